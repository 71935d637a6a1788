/*
 * Plain holder for one member's point-history entry: points, history type, a count, sequence ids,
 * description, name, country, registration date, profile image URL and gender. Besides its field
 * accessors, it maps the gender code to one of three default profile drawables from the app's
 * resources.
 */
package com.privalia.tara.data;

import com.privalia.honeyside.R;

public class OppaHistoryData {
	//{"point":5,"historyType":"Enjoy", 
	//"memberSeq":10000086,"count":2147483647, "description":"인기있는 오빠로 등록되셨습니다.",
	//"name":"하하하","historySeq":2147483647,"timelineSeq":10000048,"countryCode":"KR",
	//"regDate":"2014-06-24 20:22:20","imgUrl":"", "gender":"f"}
	//[] = {"point":5,"historyType":"Enjoy", 
	//		"description":"인기있는 오빠로 등록되셨습니다.",
	//		"name":"하핳","imgUrl":"", "gender":"f"}
	
	//type별 description
	//Share:공유, Favorite : 좋아요, Like : 하하해, SNS : 연동,
	//Tour :여행코스, Top : 인기, Enjoy:즐거움, Add : 친추, Follow:펄로우
	private long point;// 5
	private String historyType;// "Enjoy"
	private long memberSeq;// 10000086
	/**
	 * This is an int, while the other numeric fields here are long. The sample value 2147483647 is
	 * Integer.MAX_VALUE, the largest value it can hold.
	 */
	private int count;// 2147483647
	private String description;// "인기있는 오빠로 등록되셨습니다."
	private String name;// "하하하"
	private long historySeq;// 2147483647
	private long timelineSeq;// 10000048
	private String countryCode;// "KR"
	private String regDate;// "2014-06-24 20:22:20"
	/**
	 * Set through the constructor's imgUrl argument and through getImgUrl and setImgUrl; no
	 * accessor carries this field's own name.
	 */
	private String profileImageUrl;// ""
	private String gender;// "f"
	
	public OppaHistoryData() { }
	
	/**
	 * Sets all twelve fields; imgUrl is stored in profileImageUrl.
	 */
	public OppaHistoryData(long point, String historyType, long memberSeq,
			int count, String description, String name, long historySeq,
			long timelineSeq, String countryCode, String regDate,
			String imgUrl, String gender) {
		this.point = point;
		this.historyType = historyType;
		this.memberSeq = memberSeq;
		this.count = count;
		this.description = description;
		this.name = name;
		this.historySeq = historySeq;
		this.timelineSeq = timelineSeq;
		this.countryCode = countryCode;
		this.regDate = regDate;
		this.profileImageUrl = imgUrl;
		this.gender = gender;
	}

	public int getCount() {
		return count;
	}

	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * equalsIgnoreCase is called on the literal, so a null gender gives the neutral icon instead
	 * of an exception. "M" or "m" gives the male icon, "F" or "f" the female icon, and anything
	 * else, such as "x" or "", the neutral one.
	 */
	public int getDefaultProfileResId() {
		if("m".equalsIgnoreCase(gender)) return R.drawable.icon_profile_default_male;
		else if("f".equalsIgnoreCase(gender)) return R.drawable.icon_profile_default_female;
		else return R.drawable.icon_profile_default;
	}
	
	public String getDescription() {
		return description;
	}

	public String getGender() {
		return gender;
	}

	public long getHistorySeq() {
		return historySeq;
	}

	public String getHistoryType() {
		return historyType;
	}

	public String getImgUrl() {
		return profileImageUrl;
	}

	public long getMemberSeq() {
		return memberSeq;
	}

	public String getName() {
		return name;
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

	public void setCount(int count) {
		this.count = count;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHistorySeq(long historySeq) {
		this.historySeq = historySeq;
	}

	public void setHistoryType(String historyType) {
		this.historyType = historyType;
	}

	public void setImgUrl(String imgUrl) {
		this.profileImageUrl = imgUrl;
	}

	public void setMemberSeq(long memberSeq) {
		this.memberSeq = memberSeq;
	}

	public void setName(String name) {
		this.name = name;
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
