/*
 * Describes one timeline media item with its URLs, order and pixel size, as public fields parceled
 * through a private readFromParcel. The parcel holds status, url, url_320, width and height, in
 * that order.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaData implements Parcelable {

    public long timelineMediaSeq; // 미디어 고유 ID
    public String status; // 구분
    public String url; // 미디어 url
    public String url_320; // 320 size url
    public int orderIdx; // 미디어의 순서
    public int width; // 미디어의 가로 size
    public int height; // 미디어의 세로 size



    public MediaData(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Sets only url; every other field keeps its default of null or 0.
     */
    public MediaData(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(url);
        dest.writeString(url_320);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<MediaData> CREATOR = new MediaDataCreator();

    /**
     * Must read the five values in exactly the order writeToParcel writes them: three strings,
     * then two ints.
     */
    private void readFromParcel(Parcel in) {
        status = in.readString();
        url = in.readString();
        url_320 = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

}
