/*
 * Rebuilds HostMember objects from a Parcel by delegating to its Parcel constructor, and allocates
 * typed HostMember arrays.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class HostMemberCreator implements Parcelable.Creator {
    @Override
    public final HostMember createFromParcel(final Parcel in) {
        return new HostMember(in);
    }

    @Override
    public final HostMember[] newArray(final int size) {
        return new HostMember[size];
    }
}
