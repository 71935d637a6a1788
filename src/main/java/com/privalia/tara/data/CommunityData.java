/*
 * Holds one community feed entry and moves it between screens as a Parcelable. The writer is a
 * nested Parcelable and the media are a typed list of CommunityMediaData, both rebuilt from the
 * parcel in the order they were written. Love and comment counts are kept twice, as ints and as
 * server-formatted strings. The love count, love choice, hide count and hidden flag have setters
 * so a screen can update an entry in place, while the rest stay as loaded.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A community feed: its writer, text and images ("I" type) or video, with love and comment
 * counts as numbers and as the text the server formats.
 */
public class CommunityData implements Parcelable {
	private int communityFeedSeq;
	private Member member;
	private String type;
	private String contents;
	private String curationType;
	private String regDate;
	private ArrayList<CommunityMediaData> mediaList;
	private boolean isVideo;
	private String videoUrl;
	private String youkuUrl;
	private int hideCount;
	private boolean isHidden;
	private int loveUcount;
	private String loveUcountStr;
	private boolean isLoveUchoose;
	private int commentCount;
	private String commentCountStr;
	private boolean isCommentChoose;

	public CommunityData() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; inserting, removing or
	 * reordering a field on one side only shifts every later read and corrupts the object.
	 */
	CommunityData(Parcel in) {
		communityFeedSeq = in.readInt();
		// Member's class loader is passed so the nested Parcelable's class can be found when the
		// parcel is read back.
		member = in.readParcelable(Member.class.getClassLoader());
		type = in.readString();
		contents = in.readString();
		curationType = in.readString();
		regDate = in.readString();
		// A null list written by writeTypedList comes back as null, not empty, so callers of
		// getMediaList must allow for null.
		mediaList = in.createTypedArrayList(CommunityMediaData.CREATOR);
		// Booleans travel as ints: writeToParcel writes 1 or 0, and any nonzero value reads as
		// true.
		isVideo = in.readInt() != 0;
		videoUrl = in.readString();
		youkuUrl = in.readString();
		hideCount = in.readInt();
		isHidden = in.readInt() != 0;
		loveUcount = in.readInt();
		loveUcountStr = in.readString();
		isLoveUchoose = in.readInt() != 0;
		commentCount = in.readInt();
		commentCountStr = in.readString();
		isCommentChoose = in.readInt() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(communityFeedSeq);
		dest.writeParcelable(member, flags);
		dest.writeString(type);
		dest.writeString(contents);
		dest.writeString(curationType);
		dest.writeString(regDate);
		dest.writeTypedList(mediaList);
		dest.writeInt(isVideo ? 1 : 0);
		dest.writeString(videoUrl);
		dest.writeString(youkuUrl);
		dest.writeInt(hideCount);
		dest.writeInt(isHidden ? 1 : 0);
		dest.writeInt(loveUcount);
		dest.writeString(loveUcountStr);
		dest.writeInt(isLoveUchoose ? 1 : 0);
		dest.writeInt(commentCount);
		dest.writeString(commentCountStr);
		dest.writeInt(isCommentChoose ? 1 : 0);
	}

	public int getCommunityFeedSeq() {
		return communityFeedSeq;
	}

	public Member getMember() {
		return member;
	}

	public String getType() {
		return type;
	}

	public String getContents() {
		return contents;
	}

	public String getCurationType() {
		return curationType;
	}

	public String getRegDate() {
		return regDate;
	}

	public ArrayList<CommunityMediaData> getMediaList() {
		return mediaList;
	}

	public boolean getIsVideo() {
		return isVideo;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getYoukuUrl() {
		return youkuUrl;
	}

	public int getHideCount() {
		return hideCount;
	}

	public void setHideCount(int hideCount) {
		this.hideCount = hideCount;
	}

	public boolean isHidden() {
		return isHidden;
	}

	public void setHidden(boolean hidden) {
		this.isHidden = hidden;
	}

	public int getLoveUcount() {
		return loveUcount;
	}

	/**
	 * Only the number changes here; the server's display string is held apart, so when the count
	 * changes set both, also through setLoveUcountStr, or the two will disagree.
	 */
	public void setLoveUcount(int count) {
		this.loveUcount = count;
	}

	public String getLoveUcountStr() {
		return loveUcountStr;
	}

	public void setLoveUcountStr(String count) {
		this.loveUcountStr = count;
	}

	public boolean isLoveUchoose() {
		return isLoveUchoose;
	}

	public void setLoveUchoose(boolean chosen) {
		this.isLoveUchoose = chosen;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getCommentCountStr() {
		return commentCountStr;
	}

	public boolean isCommentChoose() {
		return isCommentChoose;
	}

	public static final Parcelable.Creator<CommunityData> CREATOR = new Parcelable.Creator<CommunityData>() {
		@Override
		public CommunityData createFromParcel(Parcel in) {
			return new CommunityData(in);
		}

		@Override
		public CommunityData[] newArray(int size) {
			return new CommunityData[size];
		}
	};
}
