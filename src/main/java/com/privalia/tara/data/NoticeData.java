/*
 * Has no setters or constructor, so values come only from deserialization; Serializable lets a
 * whole notice be put into an Intent or Bundle.
 */
package com.privalia.tara.data;

/**
 * A notice, as Gson reads it from the server.
 */
public class NoticeData implements java.io.Serializable {
	private long noticeSeq;
	private String title;
	private String regDate;
	private String contents;

	public long getNoticeSeq() {
		return noticeSeq;
	}

	public String getTitle() {
		return title;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getContents() {
		return contents;
	}
}
