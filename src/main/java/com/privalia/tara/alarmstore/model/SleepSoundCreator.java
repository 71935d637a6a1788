/*
 * Rebuilds SleepSound objects from a Parcel for SleepSound.CREATOR, and allocates typed SleepSound
 * arrays of a requested size.
 */
package com.privalia.tara.alarmstore.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SleepSoundCreator implements Parcelable.Creator {

    @Override
    public final SleepSound createFromParcel(Parcel source) {
        return new SleepSound(source);
    }

    @Override
    public final SleepSound[] newArray(int size) {
        return new SleepSound[size];
    }

}
