/*
 * Pairs a language code with its display name and parcels them as two strings, code first. The
 * Parcel constructor reads them back in the same order, so adding a field means changing both
 * writeToParcel and that constructor together. LangDataCreator rebuilds instances through it.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 언어 정보
 */
public class LangData implements Parcelable {
    /**
     * 언어 코드
     */
    private String lang;
    /**
     * 언어 표시 이름
     */
    private String displayName;

    public LangData(Parcel in) {
        lang = in.readString();
        displayName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLang() {
        return lang;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lang);
        dest.writeString(displayName);

    }

    public static final Creator CREATOR = new LangDataCreator();

}
