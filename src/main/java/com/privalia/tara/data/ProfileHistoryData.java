/*
 * Plain holder for one profile history entry: type, history and timeline sequence ids,
 * registration date, points and description. A constructor sets all six fields, and each field has
 * a getter and a setter.
 */
package com.privalia.tara.data;

public class ProfileHistoryData {
	//"historyType":"타입명", "historySeq":"13000" ,"timelineSeq":1300, "regDate":"날짜",  "point" : 20:200
	
	//타입명
	//Share 공유 , Favorite : 좋아요, Like : 하하해, SNS : 연동, Tour :여행코스공유, Top : 인기, Enjoy:즐거움, Add : 친추, Follow:펄로우
	private String historyType;
	private long historySeq;
	private long timelineSeq;
	private String regDate;
	/**
	 * This is an int, while OppaHistoryData and ProfileEmoticonData keep point as a long, so
	 * values above 2147483647 do not fit here.
	 */
	private int point;
	private String description;
	
	public ProfileHistoryData() { }

	public ProfileHistoryData(String historyType, long historySeq,
			long timelineSeq, String regDate, int point, String description) {
		this.historyType = historyType;
		this.historySeq = historySeq;
		this.timelineSeq = timelineSeq;
		this.regDate = regDate;
		this.point = point;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public long getHistorySeq() {
		return historySeq;
	}

	public String getHistoryType() {
		return historyType;
	}

	public int getPoint() {
		return point;
	}

	public String getRegDate() {
		return regDate;
	}

	public long getTimelineSeq() {
		return timelineSeq;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHistorySeq(long historySeq) {
		this.historySeq = historySeq;
	}

	public void setHistoryType(String historyType) {
		this.historyType = historyType;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setTimelineSeq(long timelineSeq) {
		this.timelineSeq = timelineSeq;
	}
	
	
}
