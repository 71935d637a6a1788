/*
 * Carries one suggestion post (sequence number, title, body, registration date, author Member,
 * comment count and MediaData attachments) and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 * SuggestionDataCreator, held in CREATOR, calls that constructor when unparceling.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class SuggestionData implements Parcelable {

	private long csSeq;
	private String title;
	private String contents;
	private String regDate;
	private Member member;
	private int commentCount;
	
	/**
	 * Null until setMedias is called or the object is written. writeToParcel turns null into an
	 * empty list, and the Parcel constructor assigns a fresh ArrayList.
	 */
	private ArrayList<MediaData> medias;

	public SuggestionData() {
		super();
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getContents() {
		return contents;
	}

	public long getCsSeq() {
		return csSeq;
	}

	public ArrayList<MediaData> getMedias() {
		return medias;
	}

	public Member getMember() {
		return member;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getTitle() {
		return title;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setCsSeq(long csSeq) {
		this.csSeq = csSeq;
	}

	public void setMedias(ArrayList<MediaData> medias) {
		this.medias = medias;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor exactly. Swapping
		// two writes of the same type would silently exchange their values.
		dest.writeLong(csSeq);
		dest.writeString(title);
		dest.writeString(contents);
		dest.writeString( regDate );
		dest.writeParcelable(member, 0);
		dest.writeInt(commentCount);
		// Writing changes the object: a null list becomes an empty one, so the array write below
		// has a size to use.
		if (medias == null) {
			medias = new ArrayList<MediaData>();
		}
		// This local array has the same name as the field, which is why the list is reached
		// through this.medias.
		MediaData[] medias = new MediaData[this.medias.size()];
		dest.writeParcelableArray(this.medias.toArray(medias), flags);
	}
	
	public static final Parcelable.Creator CREATOR = new SuggestionDataCreator();

	public SuggestionData(Parcel source) {
		csSeq = source.readLong();
		title = source.readString();
		contents = source.readString();
		regDate = source.readString();
		member = source.readParcelable( Member.class.getClassLoader() );
		commentCount = source.readInt();
		
		// readParcelableArray returns Parcelable[], which cannot be cast to MediaData[].
		// Arrays.copyOf with MediaData[].class builds a typed copy of the same length.
		Parcelable[] parcels = source.readParcelableArray(MediaData.class
				.getClassLoader());
		MediaData[] medias = null;
		if (parcels != null) {
			medias = Arrays.copyOf(parcels, parcels.length,
					MediaData[].class);
		}
		this.medias = new ArrayList<MediaData>(Arrays.asList(medias));
	}
	
}
