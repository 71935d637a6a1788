/*
 * Describes one tile in a post's image picker and is passed between screens as a Parcelable. The
 * type is fixed at construction, while paths, urls, the filter flag and the sort number are filled
 * in as the image is picked, filtered or sent. The thumbnail id and data are written with the rest
 * so they survive the trip.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image chosen for a post: from the album, the camera or the server, or the tile that adds
 * one, with the filtered copy when a filter was applied.
 */
public class FeedImageData implements Parcelable {

	public enum Type {
		SERVER, ALBUM, CAMERA, CAMERAADD, ADD
	}

	private final Type type;
	public String filePath;
	public String filterFilePath;
	public boolean isFilter;
	public String serverUrl;
	private int sortNum = -1;
	private String thumbsId;
	private String thumbsData;

	public FeedImageData(Type type) {
		this.type = type;
	}

	FeedImageData(Parcel in) {
		// The type travels as its constant's name and comes back through valueOf, so writing needs
		// a non-null type and both sides must share the same enum constants.
		type = Type.valueOf(in.readString());
		filePath = in.readString();
		filterFilePath = in.readString();
		isFilter = in.readInt() != 0;
		serverUrl = in.readString();
		// Read back in the same place writeToParcel puts it, after serverUrl; the field order must
		// match on both sides.
		sortNum = in.readInt();
		thumbsId = in.readString();
		thumbsData = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type.name());
		dest.writeString(filePath);
		dest.writeString(filterFilePath);
		dest.writeInt(isFilter ? 1 : 0);
		dest.writeString(serverUrl);
		dest.writeInt(sortNum);
		dest.writeString(thumbsId);
		dest.writeString(thumbsData);
	}

	public Type getType() {
		return type;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	/** The place of a server image in its post; -1 for images not yet sent. */
	public int getSortNum() {
		return sortNum;
	}

	public void setSortNum(int sortNum) {
		this.sortNum = sortNum;
	}

	public void setThumbsId(String thumbsId) {
		this.thumbsId = thumbsId;
	}

	public void setThumbsData(String thumbsData) {
		this.thumbsData = thumbsData;
	}

	public static final Parcelable.Creator<FeedImageData> CREATOR = new Parcelable.Creator<FeedImageData>() {
		@Override
		public FeedImageData createFromParcel(Parcel in) {
			return new FeedImageData(in);
		}

		@Override
		public FeedImageData[] newArray(int size) {
			return new FeedImageData[size];
		}
	};
}
