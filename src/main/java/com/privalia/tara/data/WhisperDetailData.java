/*
 * Holds one whisper's full detail (sender, text, position, media URLs and audio) and carries it
 * between Android components as a Parcelable. writeToParcel and readFromParcel exchange the fields
 * in one fixed order that differs from the declaration order. The two lists must stay in step, or
 * every field after the first mismatch is read from the wrong slot. Getters return fields as
 * stored, with two exceptions: getAudioUrl turns null into an empty string, and getContents passes
 * the stored text through UrlUtils.unescapeHtml.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.tara.config.UrlUtils;

public class WhisperDetailData implements Parcelable{
    
    private long whisperSeq;                // 귓속말 순번
    private long memberSeq;                 // 회원 순번
    private String whisperType;             // 귓속말 타입
    private String contents;                // 귓속말 내용
    private String regDate;                // 등록일시
    private double xPos;                    // 등록위치 X좌표
    private double yPos;                    // 등록위치 Y좌표
    private String address;                 // 등록위치 명칭    
    private String viewFlag;                // 열람여부
    private String mediaCount;              // 미디어 파일 개수
    private String audioUrl;                // 미디오 오디오 URL
    private long audioDuration;             // 미디어 오디오 재생길이
    /**
     * Travels through the parcel as one string array, written with writeStringArray and rebuilt
     * with createStringArray.
     */
    private String[] mediaUrl;              // 미디어 이미지 URL
    private String name;                    // 보낸 사람 닉네임

    public WhisperDetailData() {
    }

    /**
     * Used by CREATOR to rebuild an instance; every field is filled straight from the parcel.
     */
    public WhisperDetailData(Parcel src) {
        readFromParcel(src);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no special content flag is reported.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: mediaUrl comes before mediaCount, and
     * regDate after them, not where these fields are declared. A new field must be added at the
     * same position in both methods.
     */
    private void readFromParcel(Parcel src) {
        this.whisperSeq = src.readLong();
        this.memberSeq = src.readLong();
        this.whisperType = src.readString();
        this.contents = src.readString();
        this.xPos = src.readDouble();
        this.yPos = src.readDouble();
        this.address = src.readString();
        this.viewFlag = src.readString();
        this.mediaUrl = src.createStringArray();
        this.mediaCount = src.readString();
        this.regDate = src.readString();
        this.audioUrl = src.readString();
        this.audioDuration = src.readLong();
        this.name = src.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel; each call
     * goes through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public WhisperDetailData createFromParcel(Parcel src) {
            return new WhisperDetailData(src);
        }

        @Override
        public Object[] newArray(int size) {
            return null;
        }

    };
    
    public String getAddress() {
        return address;
    }
    public long getAudioDuration() {
        return audioDuration;
    }
    public String getAudioUrl() {
        // A null URL becomes an empty string, so callers can test isEmpty without a null check.
        return (audioUrl == null) ? "" : audioUrl;
    }
    public String getContents() {
        // The field keeps the text as set or parceled, and the conversion runs on every read, so
        // the unconverted value is what writeToParcel sends.
        return UrlUtils.unescapeHtml(contents);
    }

    public String getMediaCount() {
        return mediaCount;
    }
    public String[] getMediaUrl() {
        return mediaUrl;
    }
    public long getMemberSeq() {
        return memberSeq;
    }
    public String getName() {
        return name;
    }
    public String getRegDate() {
        return regDate;
    }
    public String getViewFlag() {
        return viewFlag;
    }
    public long getWhisperSeq() {
        return whisperSeq;
    }
    public String getWhisperType() {
        return whisperType;
    }
    public double getxPos() {
        return xPos;
    }

    public double getyPos() {
        return yPos;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setMediaCount(String mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setMediaUrl(String[] mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMemberSeq(long memberSeq) {
        this.memberSeq = memberSeq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public void setWhisperSeq(long whisperSeq) {
        this.whisperSeq = whisperSeq;
    }

    public void setWhisperType(String whisperType) {
        this.whisperType = whisperType;
    }

    public void setxPos(double xPos) {
        this.xPos = xPos;
    }

    public void setyPos(double yPos) {
        this.yPos = yPos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that readFromParcel reads back; flags is not consulted.
        dest.writeLong(this.whisperSeq);
        dest.writeLong(this.memberSeq);
        dest.writeString(this.whisperType);
        dest.writeString(this.contents);
        dest.writeDouble(this.xPos);
        dest.writeDouble(this.yPos);
        dest.writeString(this.address);
        dest.writeString(this.viewFlag);
        dest.writeStringArray(this.mediaUrl);
        dest.writeString(this.mediaCount);
        dest.writeString(this.regDate);
        dest.writeString(this.audioUrl);
        dest.writeLong(this.audioDuration);
        dest.writeString(this.name);
    }
}
