/*
 * Holds one entry of a whisper folder listing: sender name, country code, profile image URL,
 * gender, read flag and registration time. Besides plain accessors, it maps the gender code to one
 * of three bundled default profile drawables as a fallback image.
 */
package com.privalia.tara.data;

import com.privalia.honeyside.R;

public class WhisperFolderDetailData {
    
    String viewFlag;    // 확인여부
    long whisperSeq;    // 귓속말 순번
    String name;        // 보낸사람 닉능임
    String regDate;    // 등록일시
    String countryCode; // 국가코드
    String profileImageUrl; // 프로필 이미지 URL
    /**
     * Compared case-insensitively against "m" and "f" by getDefaultProfileResId; any other value,
     * null included, gets the neutral icon.
     */
    String gender;

    public WhisperFolderDetailData() {
    }

    /**
     * The argument order (viewFlag, name, whisperSeq, regDate, ...) differs from the field order,
     * so callers passing several strings in a row must follow this list.
     */
    public WhisperFolderDetailData(String viewFlag, String name, long whisperSeq, String regDate, String countryCode, String profileImageUrl, String gender) {
        this.viewFlag = viewFlag;
        this.name = name;
        this.whisperSeq = whisperSeq;
        this.regDate = regDate;
        this.countryCode = countryCode;
        this.profileImageUrl = profileImageUrl;
        this.gender = gender;
    }

    public String getCountryCode() {
        return countryCode;
    }
    /**
     * Calling equalsIgnoreCase on the literal keeps a null gender from throwing. For example, "M"
     * yields the male icon, while "x" or null yields the generic one.
     */
    public int getDefaultProfileResId(){
        if("m".equalsIgnoreCase(gender)){
            return R.drawable.icon_profile_default_male;
        }else if("f".equalsIgnoreCase(gender)){
            return R.drawable.icon_profile_default_female;
        }else{
            return R.drawable.icon_profile_default;
        }
    }
    public String getGender() {
        return gender;
    }

    /**
     * The accessor pair is named imageUrl but reads and writes profileImageUrl.
     */
    public String getImageUrl() {
        return profileImageUrl;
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

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageUrl(String imageUrl) {
        this.profileImageUrl = imageUrl;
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


}
