/*
 * Holds one media item of an introduction image, its key and image URL, and parcels them as an int
 * followed by a string. The Parcel constructor must read them in that same order.
 * IntroImgMediaDataCreator calls it when an enclosing IntroImgData array is unpacked.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 해당 호스트의 매력 소개 이미지 미디어 데이터
 */
public class IntroImgMediaData implements Parcelable {

    /**
     * 매력 소개 이미지 미디어 정보 고유키
     */
    private int introImageMediaSeq;
    /**
     * 이미지 Url
     */
    private String url;

    public IntroImgMediaData(Parcel in) {
        introImageMediaSeq = in.readInt();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIntroImageMediaSeq() {
        return introImageMediaSeq;
    }

    public String getUrl() {
        return url;
    }

    public void setIntroImageMediaSeq(int introImageMediaSeq) {
        this.introImageMediaSeq = introImageMediaSeq;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(introImageMediaSeq);
        dest.writeString(url);
    }

    public static final Creator CREATOR = new IntroImgMediaDataCreator();
}
