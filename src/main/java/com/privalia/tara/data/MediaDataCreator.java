/*
 * Typed Creator that rebuilds MediaData objects through their Parcel constructor and allocates
 * MediaData arrays.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaDataCreator implements Parcelable.Creator<MediaData> {
    @Override
    public final MediaData createFromParcel(final Parcel in) {
        return new MediaData(in);
    }

    @Override
    public final MediaData[] newArray(final int size) {
        return new MediaData[size];
    }
}
