/*
 * Wraps one image url so a list of them can ride in CommunityData's parcel; CREATOR is what
 * createTypedArrayList uses there to rebuild each item.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a community feed.
 */
public class CommunityMediaData implements Parcelable {
	public String url;

	public CommunityMediaData() {
	}

	/**
	 * Reads back the single string writeToParcel wrote, which may be null.
	 */
	CommunityMediaData(Parcel in) {
		url = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
	}

	public static final Parcelable.Creator<CommunityMediaData> CREATOR = new Parcelable.Creator<CommunityMediaData>() {
		@Override
		public CommunityMediaData createFromParcel(Parcel in) {
			return new CommunityMediaData(in);
		}

		@Override
		public CommunityMediaData[] newArray(int size) {
			return new CommunityMediaData[size];
		}
	};
}
