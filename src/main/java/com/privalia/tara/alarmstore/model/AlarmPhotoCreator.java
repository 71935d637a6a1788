/*
 * Rebuilds AlarmPhoto objects from a Parcel for AlarmPhoto.CREATOR, and allocates typed AlarmPhoto
 * arrays of a requested size.
 */
package com.privalia.tara.alarmstore.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmPhotoCreator implements Parcelable.Creator {

    @Override
    public final AlarmPhoto createFromParcel(Parcel source) {
        return new AlarmPhoto(source);
    }

    @Override
    public final AlarmPhoto[] newArray(int size) {
        return new AlarmPhoto[size];
    }

}
