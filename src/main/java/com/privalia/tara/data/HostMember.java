/*
 * Holds one host member's profile, location and block details as an Android Parcelable so the
 * object can be passed between components in an Intent or Bundle. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and HostMemberCreator rebuilds instances
 * through that constructor. HostMemberAll builds a stand-alone entry that represents the whole
 * member list. getDefaultProfileResId picks a placeholder avatar from the gender code.
 */
package com.privalia.tara.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.honeyside.R;

public class HostMember implements Parcelable {

    /**
     * 회원 고유키
     */
    private long memberSeq;
    /**
     * 회원 이름
     */
    private String name;
    /**
     * 성별 - m/f
     */
    private String gender;
    /**
     * 회원 프로필 이미지
     */
    private String profileImageUrl;
    /**
     * 국가 코드
     */
    private String countryCode;
    /**
     * 마지막 접속 날짜
     */
    private String lastAccessDate;
    /**
     * 국가 X축 좌표 위치
     */
    private String xPos;
    /**
     * 국가 Y축 좌표 위치
     */
    private String yPos;
    /**
     * 차단 여부
     */
    private String blockFlag;

    private String timezone;

    /**
     * Selection flag for list UI. It is public and is also exposed through isCheck and setCheck.
     * It is not written to the parcel, so a rebuilt copy always starts as false.
     */
    public boolean isCheck;

    /**
     * 전체 항목을 처리하기 위한 멤버<br/>
     * hostMemberSeq : -1 로 항상 고정
     * hostMemberName : 멤버 전체 설정
     *
     * @param context
     */
    public static HostMember HostMemberAll(Context context) {
        // This entry leaves every other field null, so callers should not expect gender, country
        // or image data on it. Its name comes from the string resource for the current locale.
        HostMember member = new HostMember();
        member.setMemberSeq(-1);
        member.setName(context.getResources().getString(R.string.member_all));

        return member;
    }

    public HostMember() {
        super();
    }

    /**
     * Must read the same ten fields in the same order as writeToParcel: one long, then nine
     * strings. Adding or reordering a field on only one side shifts every later value.
     */
    public HostMember(Parcel in) {
        memberSeq = in.readLong();
        name = in.readString();
        gender = in.readString();
        profileImageUrl = in.readString();
        countryCode = in.readString();
        lastAccessDate = in.readString();
        xPos = in.readString();
        yPos = in.readString();
        blockFlag = in.readString();
        timezone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(memberSeq);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(profileImageUrl);
        dest.writeString(countryCode);
        dest.writeString(lastAccessDate);
        dest.writeString(xPos);
        dest.writeString(yPos);
        dest.writeString(blockFlag);
        dest.writeString(timezone);
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild HostMember objects
     * from a parcel.
     */
    public static final Creator CREATOR = new HostMemberCreator();

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getBlockFlag() {
        return blockFlag;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 성별에 따른 기본 이미지 셋팅
     */
    public int getDefaultProfileResId() {
        // equalsIgnoreCase returns false for a null gender, so null or any value other than m or f
        // falls through to the neutral icon. For example, "F" yields the female icon.
        if ("m".equalsIgnoreCase(gender)) {
            return R.drawable.icon_profile_default_male;
        } else if ("f".equalsIgnoreCase(gender)) {
            return R.drawable.icon_profile_default_female;
        } else {
            return R.drawable.icon_profile_default;
        }
    }

    public String getGender() {
        return gender;
    }

    public String getLastAccessDate() {
        return lastAccessDate;
    }

    public long getMemberSeq() {
        return memberSeq;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getxPos() {
        return xPos;
    }

    public String getyPos() {
        return yPos;
    }

    public void setBlockFlag(String blockFlag) {
        this.blockFlag = blockFlag;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastAccessDate(String lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public void setMemberSeq(long memberSeq) {
        this.memberSeq = memberSeq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setxPos(String xPos) {
        this.xPos = xPos;
    }

    public void setyPos(String yPos) {
        this.yPos = yPos;
    }

    @Override
    public String toString() {
        // Example: with seq 7, name "A", country "KR" and no image, this returns "[Member-7]
        // A,countryCode = KR, profile = null".
        return "[Member-" + memberSeq + "] " + name + ",countryCode = " + countryCode + ", profile = " + profileImageUrl;
    }

}
