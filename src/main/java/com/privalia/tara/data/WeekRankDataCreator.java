/*
 * Rebuilds WeekRankData through its Parcel constructor and allocates typed arrays of the requested
 * size for the Parcelable framework.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class WeekRankDataCreator implements Parcelable.Creator<WeekRankData> {
	@Override
	public WeekRankData createFromParcel(Parcel source) {
		return new WeekRankData(source);
	}

	@Override
	public WeekRankData[] newArray(int size) {
		return new WeekRankData[size];
	}
}
