/*
 * Rebuilds AlarmItemData from a Parcel and allocates arrays of it; AlarmItemData.CREATOR holds the
 * instance Android uses.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmItemDataCreator implements Parcelable.Creator {

    public final AlarmItemData createFromParcel(Parcel parcel) {
        return new AlarmItemData(parcel);
    }

    public final AlarmItemData[] newArray(int size) {
        return new AlarmItemData[size];
    }
}
