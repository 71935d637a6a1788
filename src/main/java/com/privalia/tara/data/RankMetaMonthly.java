/*
 * Describes one monthly ranking period and carries it through a Parcel. It holds a sequence
 * number, a year-month string and a registration date string. writeToParcel writes the int and
 * then the two strings, and the Parcel constructor reads them back in that same order.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RankMetaMonthly implements Parcelable  {
	private int rankMonthlySeq;
	private String yearMonth;
	private String regDate;
	
	public RankMetaMonthly(){
		
	}
	
	public RankMetaMonthly(Parcel in){
		// Order must match writeToParcel: sequence, then yearMonth, then regDate; swapping the two
		// string reads would exchange their values without any error.
		rankMonthlySeq = in.readInt();
		yearMonth = in.readString();
		regDate = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public int getRankMonthlySeq() {
		return rankMonthlySeq;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setRankMonthlySeq(int rank_monthly_seq) {
		this.rankMonthlySeq = rank_monthly_seq;
	}

	public void setRegDate(String reg_date) {
		this.regDate = reg_date;
	}

	public void setYearMonth(String year_month) {
		this.yearMonth = year_month;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt( rankMonthlySeq );
		dest.writeString( yearMonth );
		dest.writeString( regDate );
	}
	
	//Required field : 직렬화 생성자
	public static final Creator CREATOR = new Creator() {
		
		@Override
		public RankMetaMonthly[] newArray(int size) {
			return new RankMetaMonthly[size];
		}
		
		@Override
		public RankMetaMonthly createFromParcel(Parcel in) {
			RankMetaMonthly rankMonthly = new RankMetaMonthly( in );
			return rankMonthly;
		}
	};
}
