/*
 * Carries one translation of a content item and passes it between Android components as a
 * Parcelable. It holds content and translation sequence numbers, a content type, LangData, the
 * text, loveu and hide counters with the viewer's choices, a registration date and the author
 * Member. writeToParcel and the Parcel constructor must keep the same field order.
 * TranslationDataCreator, held in CREATOR, calls that constructor.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.tara.config.UrlUtils;

public class TranslationData implements Parcelable {

	/**
	 * There is no setter, so only the Parcel constructor fills this; objects built with the no-arg
	 * constructor keep 0.
	 */
	private int contentSeq;
	private int translateSeq;
	private String contentType;
	private LangData lang;
	private String contents;
	
	private int loveuCount;
	private int hideCount;
	private boolean loveuChoose;
	private boolean hideChoose;
	
	private String regDate;
	private Member member;

	public TranslationData() {
	}

	public int getContentSeq() {
		return contentSeq;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContents() {
		// Returns the stored text after passing it through UrlUtils.unescapeHtml. The parceled
		// value is the raw field.
		return UrlUtils.unescapeHtml(contents);
	}

	public int getHideCount() {
		return hideCount;
	}

	public LangData getLang() {
		return lang;
	}

	public int getLoveuCount() {
		return loveuCount;
	}

	public Member getMember() {
		return member;
	}

	public String getRegDate() {
		return regDate;
	}

	public int getTranslateSeq() {
		return translateSeq;
	}

	public boolean isHideChoose() {
		return hideChoose;
	}

	public boolean isLoveuChoose() {
		return loveuChoose;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setHideChoose(boolean hideChoose) {
		this.hideChoose = hideChoose;
	}

	public void setHideCount(int hideCount) {
		this.hideCount = hideCount;
	}

	public void setLang(LangData lang) {
		this.lang = lang;
	}

	public void setLoveuChoose(boolean loveuChoose) {
		this.loveuChoose = loveuChoose;
	}

	public void setLoveuCount(int loveuCount) {
		this.loveuCount = loveuCount;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setTranslateSeq(int translateSeq) {
		this.translateSeq = translateSeq;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must mirror the Parcel constructor. LangData and Member are written as nested
		// Parcelables, and either may be null.
		dest.writeInt(contentSeq);
		dest.writeInt(translateSeq);
		dest.writeString(contentType);
		dest.writeParcelable(lang, 0);
		dest.writeString(contents);
		dest.writeInt(loveuCount);
		dest.writeInt(hideCount);
		// The two choice flags travel as ints, 1 or 0, and the constructor reads them back by
		// comparing with 1.
		dest.writeInt(loveuChoose ? 1 : 0);
		dest.writeInt(hideChoose ? 1 : 0);
		dest.writeString(regDate);
		dest.writeParcelable(member, 0);
	}
	
	public static final Parcelable.Creator CREATOR = new TranslationDataCreator();
	
	public TranslationData(Parcel source) {
		contentSeq = source.readInt();
		translateSeq = source.readInt();
		contentType = source.readString();
		lang = source.readParcelable( LangData.class.getClassLoader() );
		contents = source.readString();
		loveuCount = source.readInt();
		hideCount = source.readInt();
		loveuChoose = source.readInt() == 1;
		hideChoose =  source.readInt() == 1;
		regDate = source.readString();
		member = source.readParcelable( Member.class.getClassLoader() );
	}
}
