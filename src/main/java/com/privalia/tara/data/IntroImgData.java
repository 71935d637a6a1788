/*
 * Carries one introduction image entry: its key plus a list of media items, packed into a Parcel
 * as an int followed by a Parcelable array. writeToParcel turns the list into an array, and the
 * Parcel constructor turns the array back into an ArrayList through a typed copy.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 해당 호스트의 매력 소개 이미지 데이터
 */
public class IntroImgData implements Parcelable {

    /**
     * 매력 소개 이미지 고유키
     */
    private int introImageSeq;
    /**
     * 매력 소개 이미지 미디어 정보
     */
    private ArrayList<IntroImgMediaData> medias;

    public IntroImgData(Parcel in) {
        introImageSeq = in.readInt();
        // 이미지 목록
        IntroImgMediaData[] type = null;
        // The class loader of IntroImgMediaData lets the parcel find each element's CREATOR. The
        // result comes back typed as Parcelable[] and is copied into an IntroImgMediaData[] before
        // use.
        final Parcelable[] data = in.readParcelableArray(IntroImgMediaData.class
                .getClassLoader());
        if (data != null) {
            type = Arrays.copyOf(data, data.length, IntroImgMediaData[].class);
        }
        // If the parcel held no array, medias stays null. The list from Arrays.asList is
        // fixed-size, so it is wrapped in a new ArrayList to allow changes.
        if (type != null) {
            final List<IntroImgMediaData> list = Arrays.asList(type);
            medias = new ArrayList<IntroImgMediaData>(list);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIntroImageSeq() {
        return introImageSeq;
    }

    public ArrayList<IntroImgMediaData> getIntroImgMediaDatas() {
        return medias;
    }

    public void setIntroImageSeq(int introImageSeq) {
        this.introImageSeq = introImageSeq;
    }

    public void setIntroImgMediaDatas(ArrayList<IntroImgMediaData> medias) {
        this.medias = medias;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(introImageSeq);
        // A null list is replaced in place with an empty one. Writing therefore leaves medias
        // non-null, and the reader receives an empty array rather than null.
        if (medias == null) {
            medias = new ArrayList<IntroImgMediaData>();
        }

        // 이미지 목록
        final IntroImgMediaData[] data = new IntroImgMediaData[this.medias
                .size()];
        this.medias.toArray(data);
        dest.writeParcelableArray(data, flags);
    }

    public static final Creator CREATOR = new IntroImgDataCreator();
}
