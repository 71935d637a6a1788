package com.privalia.tara.data;

/**
 * A notice, as Gson reads it from the server.
 */
public class NoticeData {
	private long noticeSeq;
	private String title;
	private String regDate;

	public long getNoticeSeq() {
		return noticeSeq;
	}

	public String getTitle() {
		return title;
	}

	public String getRegDate() {
		return regDate;
	}
}
