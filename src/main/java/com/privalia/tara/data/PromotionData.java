/*
 * Holds a promotion's image list and uploader name and carries them as a Parcelable. writeToParcel
 * writes the uploader first and then the image array. readFromParcel, called from the Parcel
 * constructor, reads them back in that same order. A null imgs is replaced with an empty list
 * before writing, so a round trip gives an empty list rather than null.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class PromotionData implements Parcelable {
	// imgs : [{"mediaType":"img","mediaURL":"http://media.example"},...]
	// uploader : "업로더 이름"
	private ArrayList<MediaData> imgs;
	/**
	 * Package-private, so other classes in com.privalia.tara.data can read it without calling
	 * getUploader.
	 */
	String uploader;
	
	/**
	 * Unlike the raw Creators in the other Parcelable holders here, this one is typed, so
	 * createFromParcel returns PromotionData without a cast.
	 */
	public static final Parcelable.Creator<PromotionData> CREATOR =
	        new Parcelable.Creator<PromotionData>() {
	            public PromotionData createFromParcel(Parcel in) {
	                return new PromotionData(in);
	            }

	            public PromotionData[] newArray(int size) {
	                return new PromotionData[size];
	            }
	        };
	
	public PromotionData() { 	}
	
	public PromotionData(Parcel in) {
    	readFromParcel(in);
    }
    
    private void readFromParcel(Parcel in){
    	uploader = in.readString();
    	
    	Parcelable[] parcelableArray = in.readParcelableArray(MediaData.class.getClassLoader());
		// Converts the Parcelable[] to a MediaData[] so that Arrays.asList yields a List of
		// MediaData; the new ArrayList makes it resizable.
		MediaData[] mediaArray = parcelableArray != null ? Arrays.copyOf(parcelableArray, parcelableArray.length, MediaData[].class) : null; 
		imgs = new ArrayList<MediaData>(Arrays.asList(mediaArray));
	}
    
	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<MediaData> getImgs() {
		return imgs;
	}

	public String getUploader() {
		return uploader;
	}

	public void setImgs(ArrayList<MediaData> imgs) {
		this.imgs = imgs;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(uploader);
		// This changes the field itself: after a write, getImgs returns an empty list instead of
		// null.
		if(imgs == null) {
			imgs = new ArrayList<MediaData>();
		}
		MediaData[] mediaArray = new MediaData[imgs.size()];
		out.writeParcelableArray(imgs.toArray(mediaArray), flags);
	}
	

}
