/*
 * Factory reached through StoreCompany.CREATOR that rebuilds StoreCompany objects from a Parcel
 * and allocates typed arrays of them.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StoreCompanyCreator implements Parcelable.Creator<StoreCompany> {
  @Override
  public final StoreCompany createFromParcel(Parcel in) {
    return new StoreCompany(in);
  }

  @Override
  public final StoreCompany[] newArray(int size) {
    return new StoreCompany[size];
  }
}
