/*
 * Factory reached through StoreHistory.CREATOR that rebuilds StoreHistory objects from a Parcel
 * and allocates typed arrays of them.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StoreHistoryCreator implements Parcelable.Creator<StoreHistory> {
  @Override
  public final StoreHistory createFromParcel(Parcel in) {
    return new StoreHistory(in);
  }

  @Override
  public final StoreHistory[] newArray(int size) {
    return new StoreHistory[size];
  }
}
