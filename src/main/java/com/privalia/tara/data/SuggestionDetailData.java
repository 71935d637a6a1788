/*
 * Holds one display row of a suggestion detail: media, a text body, or a title with a date and an
 * optional author Member. Each constructor fills only its own subset and leaves the other fields
 * null.
 */
package com.privalia.tara.data;

public class SuggestionDetailData {

	MediaData mediaData;
	private Member member; // 게시자
	String txtCSTitle;
	String txtContents;
	String txtDate;

	public SuggestionDetailData() {

	}

	// rare media
	public SuggestionDetailData(MediaData mediaData) {
		this.mediaData = mediaData;
	}

	public SuggestionDetailData(String txtContents) {
		this.txtContents = txtContents;
	}

	public SuggestionDetailData(String txtCSTitle, String txtDate) {
		this.txtCSTitle = txtCSTitle;
		this.txtDate = txtDate;
	}

	public SuggestionDetailData(String txtCSTitle, String txtDate, Member member) {
		this.txtCSTitle = txtCSTitle;
		this.txtDate = txtDate;
		this.member = member;
	}

	/**
	 * Returns "" rather than null when no media is set; otherwise returns the url field of the
	 * held MediaData.
	 */
	public String getImgUrl() {
		if (mediaData == null) {
			return "";
		}
		return mediaData.url;
	}

	public MediaData getMediaData() {
		return mediaData;
	}

	public Member getMember() {
		return member;
	}

	public String getTxtCSTitle() {
		return txtCSTitle;
	}

	public String getTxtContents() {
		return txtContents;
	}

	public String getTxtDate() {
		return txtDate;
	}

	/**
	 * Despite its name, this replaces the whole MediaData, so both getMediaData and getImgUrl
	 * change.
	 */
	public void setImgUrl(MediaData imgUrl) {
		this.mediaData = imgUrl;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setTxtCSTitle(String txtCSTitle) {
		this.txtCSTitle = txtCSTitle;
	}

	public void setTxtContents(String txtContents) {
		this.txtContents = txtContents;
	}

	public void setTxtDate(String txtDate) {
		this.txtDate = txtDate;
	}

}
