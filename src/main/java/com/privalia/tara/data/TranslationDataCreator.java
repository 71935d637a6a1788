/*
 * Rebuilds TranslationData through its Parcel constructor and allocates typed arrays of the
 * requested size for the Parcelable framework.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TranslationDataCreator implements Parcelable.Creator<TranslationData> {
	@Override
	public TranslationData createFromParcel(Parcel source) {
		return new TranslationData(source);
	}

	@Override
	public TranslationData[] newArray(int size) {
		return new TranslationData[size];
	}
}
