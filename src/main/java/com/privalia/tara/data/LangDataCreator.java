/*
 * Rebuilds LangData objects through their Parcel constructor and allocates typed LangData arrays
 * on request.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class LangDataCreator implements Parcelable.Creator {
    @Override
    public final LangData createFromParcel(final Parcel in) {
        return new LangData(in);
    }

    @Override
    public final LangData[] newArray(final int size) {
        return new LangData[size];
    }
}
