/*
 * Plain holder for one notification entry: sequence ids, a type, a title, a registration date
 * string, a read flag and an optional x/y position. The position getters depend on alramType, so
 * that field must be set, through the constructor or setAlramType, before getxPos or getyPos is
 * called.
 */
package com.privalia.tara.data;

public class NotificationData {
	//{"alramType":"type1","title": "내 게시글 "사용자A"님이 사용자B 님을 팔로잉 하였습니다", "viewSeq": 104545, "regDate": "2014-06-13 20:10:30","alramSeq": 10000, "readed": true}
	private boolean readed;
	private String title;
	private String regDate;
	private String alramType;
	private Double xPos;
	private Double yPos;
	private long viewSeq;
	private long alramSeq;
	
	
	
	public NotificationData() { }
	
	/**
	 * Sets every field except readed, which stays false until setReaded is called.
	 */
	public NotificationData(String alramType, String title,long viewSeq, 
			String regDate, long alramSeq,Double xPos, Double yPos) {
		this.alramType = alramType;
		this.title = title;
		this.viewSeq = viewSeq;
		this.regDate = regDate;
		this.alramSeq = alramSeq;
		this.xPos = xPos;
		this.yPos = yPos;
	}

	public long getAlramSeq() {
		return alramSeq;
	}

	public String getAlramType() {
		return alramType;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getTitle() {
		return title;
	}

	public long getViewSeq() {
		return viewSeq;
	}

	// positions only apply to POSITION alarms; others are reset to 0
	public Double getxPos() {
		// equals is called on alramType, so it must not be null here, and the match is
		// case-sensitive. For any other type the stored value is overwritten. For example, type
		// "FOLLOW" with xPos 3.5 returns 0.0 and keeps 0.0 until setxPos is called again.
		if(!alramType.equals("POSITION")) xPos = 0D;
		return xPos;
	}

	public Double getyPos() {
		// Same rule and overwrite as getxPos, applied to yPos.
		if(!alramType.equals("POSITION")) yPos = 0D;
		return yPos;
	}

	public boolean isReaded() {
		return readed;
	}

	public void setAlramSeq(long alramSeq) {
		this.alramSeq = alramSeq;
	}

	public void setAlramType(String alramType) {
		this.alramType = alramType;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViewSeq(long viewSeq) {
		this.viewSeq = viewSeq;
	}

	public void setxPos(Double xPos) {
		this.xPos = xPos;
	}

	public void setyPos(Double yPos) {
		this.yPos = yPos;
	}

}
