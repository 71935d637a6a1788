/*
 * Carries one timeline feed entry and passes it between Android components as a Parcelable. The
 * entry holds the author, text, location, original and converted media lists, reaction and share
 * counters, audio and video links, and comment state. readFromParcel, called only from the Parcel
 * constructor, reads the fields in exactly the order writeToParcel writes them.
 * TimeLineDataCreator, held in CREATOR, calls that constructor. Several getters normalise values
 * on read: "" for a null address or audio URL, 0 for NaN coordinates, HTML-unescaped contents, and
 * a media list that falls back to the original media.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.tara.config.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class TimeLineData implements Parcelable {

	private long regMemberSeq;
	private long timelineSeq;
	private String address;
	private String contents;
	private String regDate;
	/**
	 * May hold NaN. getXpos and getYpos report NaN as 0, and hasAddress tests only the x value.
	 */
	private double xPos;
	private double yPos;
	private String oppaCount;
	private String oppaCountStr;
	private String timelineType;
	private String blindFlag;

	private ArrayList<MediaData> mediaList; // 원본미디어
	/**
	 * getMediaUrl fills this from mediaList when it is empty, so the two lists can hold the same
	 * MediaData objects.
	 */
	private ArrayList<MediaData> mediaUrl; // 변환미디어
	private int[] mediaCount; // 미디어 순 카운트
	// 0:이미지뷰, 1:음성뷰, 2:비디오뷰

	private int[] oppaChoose;

	private boolean commentChoose; // 코멘트 참여여부
	private int commentCount; // 코멘트 전체 카운트

	private String curationType;
	/**
	 * Boxed and nullable. writeToParcel sends null as 0, so a null comes back as false after a
	 * round trip.
	 */
	private Boolean isVideo;
	private String videoUrl;
	private String youkuUrl;

	/**
	 * Stored as setAudioDuration gives it and parceled unchanged; only getAudioDuration scales it.
	 */
	private long audioDuration;
	private String audioThumbUrl;
	private String audioUrl;

	private String posThumbUrl;

	private boolean useLivere;
	private String commentCountStr;

	private String shareCountStr;
	private int shareCount;

	private Member member;

	public TimeLineData() {
	}

	public TimeLineData(Parcel source) {
		readFromParcel(source);
	}

	/**
	 * Each read must line up with the matching write in writeToParcel. A new field has to be added
	 * at the same position in both methods.
	 */
	private void readFromParcel(Parcel source) {
		regMemberSeq = source.readLong();
		address = source.readString();
		contents = source.readString();
		regDate = source.readString();
		xPos = source.readDouble();
		yPos = source.readDouble();
		oppaCount = source.readString();
		timelineType = source.readString();
		blindFlag = source.readString();

		Parcelable[] parcels = source.readParcelableArray(MediaData.class
				.getClassLoader());
		MediaData[] medias = null;
		if (parcels != null) {
			// The parceled array comes back as Parcelable[]. Copying it with MediaData[].class
			// gives the typed array that Arrays.asList wraps into a new list.
			medias = Arrays.copyOf(parcels, parcels.length, MediaData[].class);
		}
		mediaList = new ArrayList<MediaData>(Arrays.asList(medias));

		parcels = source.readParcelableArray(MediaData.class.getClassLoader());
		medias = null;
		if (parcels != null) {
			medias = Arrays.copyOf(parcels, parcels.length, MediaData[].class);
		}
		mediaUrl = new ArrayList<MediaData>(Arrays.asList(medias));

		// createIntArray returns null when writeIntArray was given null, so mediaCount and
		// oppaChoose stay null across a round trip.
		mediaCount = source.createIntArray();
		oppaChoose = source.createIntArray();

		timelineSeq = source.readLong();

		audioUrl = source.readString();
		audioThumbUrl = source.readString();
		audioDuration = source.readLong();

		posThumbUrl = source.readString();

		// Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel.
		commentChoose = source.readInt() == 1;
		commentCount = source.readInt();

		member = source.readParcelable(Member.class.getClassLoader());
		curationType = source.readString();

		isVideo = source.readInt() == 1;
		videoUrl = source.readString();
		youkuUrl = source.readString();

		useLivere = source.readInt() == 1;
		commentCountStr = source.readString();
		oppaCountStr = source.readString();
		shareCountStr = source.readString();

		shareCount = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address == null ? "" : address;
	}

	public long getAudioDuration() {
		// Returns the stored value multiplied by 1000, so 7 becomes 7000. The field and the parcel
		// keep the unscaled value.
		return audioDuration * 1000;
	}

	public String getAudioThumbUrl() {
		return audioThumbUrl;
	}

	public String getAudioUrl() {
		if (audioUrl == null) {
			audioUrl = "";
		} else {
			return audioUrl.replace("https://", "http://");
		}
		return audioUrl;
	}

	public String getBlindFlag() {
		return blindFlag;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getCommentCountStr() {
		return commentCountStr;
	}

	public String getContents() {
		// setContents stores the raw text and writeToParcel sends it; only this getter unescapes
		// it through UrlUtils.unescapeHtml.
		return UrlUtils.unescapeHtml(contents);
	}

	public String getCurationType() {
		return curationType;
	}

	public Boolean getIsVideo() {
		return isVideo;
	}

	public int[] getMediaCount() {
		return mediaCount;
	}

	public ArrayList<MediaData> getMediaUrl() {
		// Creates the list on first use and, when it is empty, copies in every item of mediaList.
		// The field keeps those items, so later calls and writeToParcel see them. For example, an
		// empty mediaUrl and two originals give a two-item list.
		if (mediaUrl == null) {
			mediaUrl = new ArrayList<MediaData>();
		}
		if (mediaUrl.size() <= 0) {
			if (mediaList != null && mediaList.size() > 0) {
				mediaUrl.addAll(mediaList);
			}
		}
		return mediaUrl;
	}

	public long getMemberSeq() {
		return regMemberSeq;
	}

	public int[] getOppaChoose() {
		return oppaChoose;
	}

	public String getOppaCount() {
		return oppaCount;
	}

	public String getOppaCountStr() {
		return oppaCountStr;
	}

	public String getPosThumbUrl() {
		return posThumbUrl;
	}

	public String getRegDate() {
		return regDate;
	}

	public Member getRegMember() {
		return member;
	}

	public int getShareCount() {
		return shareCount;
	}

	public String getShareCountStr() {
		return shareCountStr;
	}

	public long getTimelineSeq() {
		return timelineSeq;
	}

	public String getTimelineType() {
		return timelineType;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public double getXpos() {
		// Reports NaN as 0, so callers and hasAddress never see NaN; the field itself keeps NaN.
		return Double.isNaN(xPos) ? 0 : xPos;
	}

	public String getYoukuUrl() {
		return youkuUrl;
	}

	public double getYpos() {
		return Double.isNaN(yPos) ? 0 : yPos;
	}

	public boolean hasAddress() {
		// Only the x coordinate decides, so an x of 0 counts as no address whatever y holds.
		return getXpos() != 0;
	}

	public boolean isChooseOppa() {
		// Needs at least one element when the array is non-null. Returns true when the first
		// element is above 0.
		return oppaChoose != null && oppaChoose[0] > 0;
	}

	public boolean isCommentChoose() {
		return commentChoose;
	}

	public boolean isCurationFeed() {
		// True for any non-null, non-empty curation type string.
		return getCurationType() != null && getCurationType().length() > 0;
	}

	public boolean isUseLivere() {
		return useLivere;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAudioDuration(long audioDuration) {
		this.audioDuration = audioDuration;
	}

	public void setAudioThumbUrl(String audioThumbUrl) {
		this.audioThumbUrl = audioThumbUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setBlindFlag(String blindFlag) {
		this.blindFlag = blindFlag;
	}

	public void setCommentChoose(boolean commentChoose) {
		this.commentChoose = commentChoose;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCommentCountStr(String commentCountStr) {
		this.commentCountStr = commentCountStr;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setCurationType(String curationType) {
		this.curationType = curationType;
	}

	public void setIsVideo(Boolean isVideo) {
		this.isVideo = isVideo;
	}

	public void setMediaCount(int[] mediaCount) {
		this.mediaCount = mediaCount;
	}

	public void setMediaUrl(ArrayList<MediaData> mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setMemberSeq(long memberSeq) {
		this.regMemberSeq = memberSeq;
	}

	public void setOppaChoose(int[] oppaChoose) {
		this.oppaChoose = oppaChoose;
	}

	public void setOppaCount(String oppaCount) {
		this.oppaCount = oppaCount;
	}

	public void setOppaCountStr(String oppaCountStr) {
		this.oppaCountStr = oppaCountStr;
	}

	public void setPosThumbUrl(String posThumbUrl) {
		this.posThumbUrl = posThumbUrl;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setRegMember(Member regMember) {
		this.member = regMember;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setShareCountStr(String shareCountStr) {
		this.shareCountStr = shareCountStr;
	}

	public void setTimelineSeq(long timelineSeq) {
		this.timelineSeq = timelineSeq;
	}

	public void setTimelineType(String timelineType) {
		this.timelineType = timelineType;
	}

	public void setUseLivere(boolean useLivere) {
		this.useLivere = useLivere;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setXpos(double xPos) {
		this.xPos = xPos;
	}

	public void setYoukuUrl(String youkuUrl) {
		this.youkuUrl = youkuUrl;
	}

	public void setYpos(double yPos) {
		this.yPos = yPos;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(regMemberSeq);
		dest.writeString(address);
		dest.writeString(contents);
		dest.writeString(regDate);
		dest.writeDouble(xPos);
		dest.writeDouble(yPos);
		dest.writeString(oppaCount);
		dest.writeString(timelineType);
		dest.writeString(blindFlag);

		// As with mediaUrl below, a null list is replaced in the field by an empty one before
		// writing, so parceling changes the object.
		if (mediaList == null) {
			mediaList = new ArrayList<MediaData>();
		}
		// The local arrays share the field names, hence the explicit this. when reading the lists.
		MediaData[] mediaList = new MediaData[this.mediaList.size()];
		dest.writeParcelableArray(this.mediaList.toArray(mediaList), flags);

		if (mediaUrl == null) {
			mediaUrl = new ArrayList<MediaData>();
		}
		MediaData[] mediaUrl = new MediaData[this.mediaUrl.size()];
		dest.writeParcelableArray(this.mediaUrl.toArray(mediaUrl), flags);

		dest.writeIntArray(mediaCount);
		dest.writeIntArray(oppaChoose);

		dest.writeLong(timelineSeq);

		dest.writeString(audioUrl);
		dest.writeString(audioThumbUrl);
		dest.writeLong(audioDuration);

		dest.writeString(posThumbUrl);

		dest.writeInt(commentChoose ? 1 : 0);
		dest.writeInt(commentCount);

		dest.writeParcelable(member, 0);
		dest.writeString(curationType);

		// A null isVideo is written as 0, the same as false.
		dest.writeInt(isVideo != null && isVideo ? 1 : 0);
		dest.writeString(videoUrl);
		dest.writeString(youkuUrl);

		dest.writeInt(useLivere ? 1 : 0);
		dest.writeString(commentCountStr);
		dest.writeString(oppaCountStr);
		dest.writeString(shareCountStr);
		dest.writeInt(shareCount);
	}

	public static final Parcelable.Creator CREATOR = new TimeLineDataCreator();

}
