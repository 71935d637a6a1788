/*
 * Rebuilds a TimeLineData from a Parcel by calling its Parcel constructor; TimeLineData's CREATOR
 * holds this creator.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TimeLineDataCreator implements Parcelable.Creator {
	@Override
	public TimeLineData createFromParcel(Parcel source) {
		return new TimeLineData(source);
	}

	@Override
	public Object[] newArray(int size) {
		return null;
	}
}
