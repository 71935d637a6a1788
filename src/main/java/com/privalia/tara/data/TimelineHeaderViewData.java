/*
 * Public-field holder for timeline header data. It stores sns, timezone, country and image URL
 * strings for the My, Honey and BestFan groups, plus position pairs for Honey and BestFan, with no
 * logic or validation.
 */
package com.privalia.tara.data;

public class TimelineHeaderViewData {

	// 최애 정보(email, B612)
	public String mMySns;
	public String mMyTimezone;
	public String mMyCountry;
	public String mMyImgUrl;

	// 최애 정보(honey, B612)
	public String mHoneySns;
	public String mHoneyTimezone;
	public String mHoneyCountry;
	public String mHoneyImgUrl;
	public double mHoneyPosX;
	public double mHoneyPosY;

	// 최애 정보(bestFan, B612)
	public String mBestFanSns;
	public String mBestFanTimezone;
	public String mBestFanCountry;
	public String mBestFanGender;
	public String mBestFanImgUrl;
	public double mBestFanPosX;
	public double mBestFanPosY;
	
	public int isAccount;
}
