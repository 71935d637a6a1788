/*
 * Bundles a login token, the member's language code and the member record into one Parcelable.
 * Reading goes through readFromParcel, which expects the token, then lang, then a nested Member,
 * in the order writeToParcel produces them.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginTokenData implements Parcelable {

    /**
     * token
     */
    private String token;
    /**
     * 해당 회원 언어
     */
    private String lang;
    /**
     * 해당 회원 정보
     */
    private Member member;

    public LoginTokenData() {
        super();
    }

    /**
     * Delegates to readFromParcel, whose read sequence must mirror writeToParcel field for field.
     */
    public LoginTokenData(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Member getMember() {
        return member;
    }

    public String getToken() {
        return token;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // Static field used to regenerate object, individually or as arrays
    public static final Parcelable.Creator CREATOR = new LoginTokenDataCreator();

    private void readFromParcel(Parcel in) {
        token = in.readString();
        lang = in.readString();
        // Member's class loader lets the nested Parcelable be resolved. A member that was null
        // when written comes back as null.
        member = in.readParcelable(Member.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(lang);
        dest.writeParcelable(member, 0);
    }

}
