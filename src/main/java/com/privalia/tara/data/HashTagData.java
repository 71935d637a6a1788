/*
 * Pairs a tag name with a selection flag that a list can flip through setSelected, and parcels
 * both so the choice survives being passed between screens.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hash tag of the community, and whether it is the one selected.
 */
public class HashTagData implements Parcelable {
	private String name;
	private boolean selected;

	public HashTagData(String name, boolean selected) {
		this.name = name;
		this.selected = selected;
	}

	/**
	 * Reads the name then the flag, the order writeToParcel writes them; the flag travels as 1 or
	 * 0, and any nonzero value reads as true.
	 */
	HashTagData(Parcel in) {
		name = in.readString();
		selected = in.readInt() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(selected ? 1 : 0);
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public static final Parcelable.Creator<HashTagData> CREATOR = new Parcelable.Creator<HashTagData>() {
		@Override
		public HashTagData createFromParcel(Parcel in) {
			return new HashTagData(in);
		}

		@Override
		public HashTagData[] newArray(int size) {
			return new HashTagData[size];
		}
	};
}
