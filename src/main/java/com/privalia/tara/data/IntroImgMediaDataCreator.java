/*
 * Rebuilds IntroImgMediaData objects from a Parcel, which IntroImgData relies on when reading its
 * media array, and allocates typed arrays.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class IntroImgMediaDataCreator implements Parcelable.Creator {
    @Override
    public final IntroImgMediaData createFromParcel(final Parcel in) {
        return new IntroImgMediaData(in);
    }

    @Override
    public final IntroImgMediaData[] newArray(final int size) {
        return new IntroImgMediaData[size];
    }
}
