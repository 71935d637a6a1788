/*
 * Typed Parcelable.Creator that rebuilds CandyHistoryData through its package-private parcel
 * constructor and allocates arrays of it.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class CandyHistoryDataCreator implements Parcelable.Creator<CandyHistoryData> {

    public final CandyHistoryData createFromParcel(Parcel parcel) {
        return new CandyHistoryData(parcel);
    }

    public final CandyHistoryData[] newArray(int size) {
        return new CandyHistoryData[size];
    }
}
