/*
 * Rebuilds LoginTokenData objects from a Parcel by calling the constructor that delegates to
 * readFromParcel.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class LoginTokenDataCreator implements Parcelable.Creator {
    @Override
    public final LoginTokenData createFromParcel(final Parcel in) {
        return new LoginTokenData(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return null;
    }
}
