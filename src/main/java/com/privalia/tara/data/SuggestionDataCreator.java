/*
 * Rebuilds SuggestionData through its Parcel constructor and allocates typed arrays of the
 * requested size for the Parcelable framework.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SuggestionDataCreator implements Parcelable.Creator<SuggestionData> {
	@Override
	public SuggestionData createFromParcel(Parcel source) {
		return new SuggestionData(source);
	}

	@Override
	public SuggestionData[] newArray(int size) {
		return new SuggestionData[size];
	}
}
