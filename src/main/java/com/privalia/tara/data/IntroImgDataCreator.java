/*
 * Rebuilds IntroImgData objects through their Parcel constructor and allocates typed IntroImgData
 * arrays for the parceling framework.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class IntroImgDataCreator implements Parcelable.Creator {
    @Override
    public final IntroImgData createFromParcel(final Parcel in) {
        return new IntroImgData(in);
    }

    @Override
    public final IntroImgData[] newArray(final int size) {
        return new IntroImgData[size];
    }
}
