/*
 * Factory that Android reaches through StoreCart.CREATOR to rebuild StoreCart objects from a
 * Parcel and to allocate typed arrays of them.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StoreCartCreator implements Parcelable.Creator<StoreCart> {
  @Override
  public final StoreCart createFromParcel(Parcel in) {
    return new StoreCart(in);
  }

  @Override
  public final StoreCart[] newArray(int size) {
    return new StoreCart[size];
  }
}
