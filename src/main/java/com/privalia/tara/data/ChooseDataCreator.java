/*
 * Raw Parcelable.Creator that rebuilds ChooseData from a Parcel and allocates arrays of it.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChooseDataCreator implements Parcelable.Creator {
  public final ChooseData createFromParcel(Parcel parcel) {
    return new ChooseData(parcel);
  }
  
  public final ChooseData[] newArray(int size) {
    return new ChooseData[size];
  }
}
