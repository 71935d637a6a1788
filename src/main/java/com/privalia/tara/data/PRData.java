/*
 * Holds one PR entry and carries it between Android components as a Parcelable: sequence ids,
 * title, contents, registration date, a media list, a ChooseData, and link and thumbnail strings.
 * The Parcel constructor hands off to readFromParcel, which must consume values in exactly the
 * order writeToParcel produces them. writeToParcel also changes this object before writing: a null
 * regDate becomes "" and a null medias becomes an empty list, so neither comes back null after a
 * round trip.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class PRData implements Parcelable {
	private long timelineSeq;
	private long prDataSeq;
	private String title;
	private String contents;
	private String regDate;
	private ArrayList<MediaData> medias;
	/**
	 * thumbUrl is written to and read from the parcel after link.
	 */
	private String thumbUrl;
	
	//투표
	private ChooseData choose;
	private String link;
	
	/**
	 * Raw Creator that rebuilds an instance through the Parcel constructor; newArray returns an
	 * array filled with nulls.
	 */
	public static final Parcelable.Creator CREATOR =
	        new Parcelable.Creator() {
	            public PRData createFromParcel(Parcel in) {
	                return new PRData(in);
	            }

	            public PRData[] newArray(int size) {
	                return new PRData[size];
	            }
	        };
	
	public PRData() { 	}
	
	public PRData(Parcel in) {
    	readFromParcel(in);
    }
    
    /**
     * The read order must match writeToParcel: two longs, three strings, media array, choose,
     * link, thumbUrl.
     */
    private void readFromParcel(Parcel in){
    	timelineSeq = in.readLong();
    	prDataSeq = in.readLong();
    	title = in.readString();
    	contents = in.readString();
    	regDate = in.readString();
    	
    	// The media list is read as a Parcelable[] and converted with Arrays.copyOf to a
    	// MediaData[], so that Arrays.asList yields a List of MediaData. The new ArrayList makes
    	// the list resizable.
    	Parcelable[] parcelableArray = in.readParcelableArray(MediaData.class.getClassLoader());
		MediaData[] mediaArray = parcelableArray != null ? Arrays.copyOf(parcelableArray, parcelableArray.length, MediaData[].class) : null; 
		medias = new ArrayList<MediaData>(Arrays.asList(mediaArray));
    	
		// Passes ChooseData's class loader so the class can be resolved. A choose that was written
		// as null is read back as null.
		choose = in.readParcelable(ChooseData.class.getClassLoader());
		link = in.readString();
		thumbUrl = in.readString();
	}
  
    @Override
	public int describeContents() {
		return 0;
	}

	public ChooseData getChoose() {
		return choose;
	}

	public String getContents() {
		return contents;
	}

	public String getLink() {
		return link;
	}

	public ArrayList<MediaData> getMedias() {
		return medias;
	}

	public long getPrDataSeq() {
		return prDataSeq;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public long getTimelineSeq() {
		return timelineSeq;
	}

	public String getTitle() {
		return title;
	}

	public void setChoose(ChooseData choose) {
		this.choose = choose;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMedias(ArrayList<MediaData> medias) {
		this.medias = medias;
	}

	public void setPrDataSeq(long prDataSeq) {
		this.prDataSeq = prDataSeq;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setTimelineSeq(long timelineSeq) {
		this.timelineSeq = timelineSeq;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(timelineSeq);
		out.writeLong(prDataSeq);
		out.writeString(title);
		out.writeString(contents);
		
		// This changes the field itself: after a write, getRegDate returns "" instead of null, and
		// the reader also gets "". Title, contents, link and thumbUrl are written as they are,
		// nulls included.
		if(regDate == null) regDate = "";
		out.writeString(regDate);
		
		// An empty list instead of null keeps an array in the stream. For example, 2 media items
		// are written as a 2-element MediaData array.
		if(medias == null) {
			medias = new ArrayList<MediaData>();
		}
		MediaData[] mediaArray = new MediaData[medias.size()];
		out.writeParcelableArray(medias.toArray(mediaArray), flags);
		
		// choose is written with flags 0 rather than the caller's flags, right after the media
		// array, where readFromParcel expects it.
		out.writeParcelable(choose, 0);
		out.writeString(link);
		out.writeString(thumbUrl);
	}
}
