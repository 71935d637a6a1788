/*
 * Rebuilds AlarmSound objects from a Parcel for AlarmSound.CREATOR, and allocates typed AlarmSound
 * arrays of a requested size.
 */
package com.privalia.tara.alarmstore.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmSoundCreator implements Parcelable.Creator {

    @Override
    public final AlarmSound createFromParcel(Parcel source) {
        return new AlarmSound(source);
    }

    @Override
    public final AlarmSound[] newArray(int size) {
        return new AlarmSound[size];
    }

}
