/*
 * Describes one weekly ranking period and carries it through a Parcel. It holds a sequence number,
 * a year-week string, start and end date strings and a registration date. The Parcel constructor
 * reads one int and then four strings in exactly the order writeToParcel writes them. Because all
 * four strings share a type, a misordered read silently swaps values instead of failing.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RankMetaWeekly implements Parcelable  {
	private int rankWeeklySeq;
	private String yearWeek;
	private String startDate;
	private String endDate;
	private String regDate;
	
	public RankMetaWeekly(){
		
	}
	
	public RankMetaWeekly(Parcel in){
		// Read order: sequence, yearWeek, startDate, endDate, regDate, the same order as in
		// writeToParcel.
		rankWeeklySeq = in.readInt();
		yearWeek = in.readString();
		startDate = in.readString();
		endDate = in.readString();
		regDate = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getRankWeeklySeq() {
		return rankWeeklySeq;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getYearWeek() {
		return yearWeek;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setRankWeeklySeq(int rank_weekly_seq) {
		this.rankWeeklySeq = rank_weekly_seq;
	}

	public void setRegDate(String reg_date) {
		this.regDate = reg_date;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setYearWeek(String year_week) {
		this.yearWeek = year_week;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any field added here needs a read at the same position in the Parcel constructor.
		dest.writeInt(rankWeeklySeq);
		dest.writeString( yearWeek );
		dest.writeString( startDate );
		dest.writeString( endDate );
		dest.writeString( regDate );
	}
	
	//Required field : 직렬화 생성자
	public static final Creator CREATOR = new Creator() {
		
		@Override
		public RankMetaWeekly[] newArray(int size) {
			return new RankMetaWeekly[size];
		}
		
		@Override
		public RankMetaWeekly createFromParcel(Parcel in) {
			RankMetaWeekly ranksWeekly = new RankMetaWeekly( in );
			return ranksWeekly;
		}
	};
}
