/*
 * Plain holder for one emoticon history entry: points, a type, three media arrays, sequence ids, a
 * registration date and a description. mediaType, mediaURL and mediaCount are parallel arrays,
 * with seven entries each in the sample, so index i in each array refers to the same media item.
 * Their lengths stay equal only if whoever fills them keeps them equal.
 */
package com.privalia.tara.data;

public class ProfileEmoticonData {
	//{"point":1,
	//"historyType" : "Emoticon",
	//"mediaType":["img","img","img","img","img","img","img"], 
	//"mediaURL":["http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~"],
	//"mediaCount":[0,0,0,0,0,0,0], 
	//"historySeq":2147483647,
	//"timelineSeq":10000022,
	//"regDate":"1970-01-01 09:00:00",
	//"description":"인기있는 오빠로 등록되셨습니다."}
	
	//type별 description
	//Share:공유, Favorite : 좋아요, Like : 하하해, SNS : 연동,
	//Tour :여행코스, Top : 인기, Enjoy:즐거움, Add : 친추, Follow:펄로우
	
	private long point;//1
	private String historyType;//"Emoticon"
	private String[] mediaType;//["img","img","img","img","img","img","img"]
	private String[] mediaURL;//["http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~","http://media.example~~~"]
	private int[] mediaCount;//[0,0,0,0,0,0,0]
	private long historySeq;//2147483647
	private long timelineSeq;//10000022
	private String regDate;//"1970-01-01 09:00:00"
	private String description;//"인기있는 오빠로 등록되셨습니다."
	
	public ProfileEmoticonData() { }

	/**
	 * Stores the three arrays by reference without copying them, so later changes made by the
	 * caller show through the getters.
	 */
	public ProfileEmoticonData(long point, String historyType,
			String[] mediaType, String[] mediaURL, int[] mediaCount,
			long historySeq, long timelineSeq, String regDate,
			String description) {
		this.point = point;
		this.historyType = historyType;
		this.mediaType = mediaType;
		this.mediaURL = mediaURL;
		this.mediaCount = mediaCount;
		this.historySeq = historySeq;
		this.timelineSeq = timelineSeq;
		this.regDate = regDate;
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

	/**
	 * Returns the stored array itself, so writing into it changes this object; the same holds for
	 * getMediaType and getMediaURL.
	 */
	public int[] getMediaCount() {
		return mediaCount;
	}

	public String[] getMediaType() {
		return mediaType;
	}

	public String[] getMediaURL() {
		return mediaURL;
	}

	public long getPoint() {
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

	public void setMediaCount(int[] mediaCount) {
		this.mediaCount = mediaCount;
	}

	public void setMediaType(String[] mediaType) {
		this.mediaType = mediaType;
	}

	public void setMediaURL(String[] mediaURL) {
		this.mediaURL = mediaURL;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setTimelineSeq(long timelineSeq) {
		this.timelineSeq = timelineSeq;
	}
	
	
}
