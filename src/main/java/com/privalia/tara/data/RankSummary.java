/*
 * Summarizes one member's ranking across weekly, monthly and daily periods and carries it through
 * a Parcel. For each period it keeps a rank, a has-rank flag and a diff value, plus the member's
 * sequence number. All ten values travel as ints in a fixed order: member sequence, three ranks,
 * three flags, three diffs. writeToParcel and the Parcel constructor share that order.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RankSummary implements Parcelable  {
	private int memberSeq;
	private int weeklyRank;
	private int monthlyRank;
	private int dailyRank;
	
	/**
	 * Each flag travels through the parcel as an int, 1 for true and 0 for false.
	 */
	private boolean hasWeeklyRank;
	private boolean hasMonthlyRank;
	private boolean hasDailyRank;
	
	private int weeklyDiff;
	private int monthlyDiff;
	private int dailyDiff;
	
	public RankSummary(){
		
	}
	
	public RankSummary(Parcel in){
		// All ten values are ints, so a read out of order gives wrong values with no error; keep
		// this sequence identical to writeToParcel.
		memberSeq = in.readInt();
		weeklyRank = in.readInt();
		monthlyRank = in.readInt();
		dailyRank = in.readInt();
		// Only 1 maps to true; any other stored int reads as false.
		hasWeeklyRank = in.readInt() == 1 ? true : false;
		hasMonthlyRank = in.readInt() == 1 ? true : false;
		hasDailyRank = in.readInt() == 1 ? true : false;
		weeklyDiff = in.readInt();
		monthlyDiff = in.readInt();
		dailyDiff = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public int getDailyDiff() {
		return dailyDiff;
	}

	public int getDailyRank() {
		return dailyRank;
	}

	public int getMemberSeq() {
		return memberSeq;
	}

	public int getMonthlyDiff() {
		return monthlyDiff;
	}

	public int getMonthlyRank() {
		return monthlyRank;
	}

	public int getWeeklyDiff() {
		return weeklyDiff;
	}

	public int getWeeklyRank() {
		return weeklyRank;
	}

	public boolean isHasDailyRank() {
		return hasDailyRank;
	}

	public boolean isHasMonthlyRank() {
		return hasMonthlyRank;
	}

	public boolean isHasWeeklyRank() {
		return hasWeeklyRank;
	}

	public void setDailyDiff(int dailyDiff) {
		this.dailyDiff = dailyDiff;
	}

	public void setDailyRank(int daily_rank) {
		this.dailyRank = daily_rank;
	}

	public void setHasDailyRank(boolean hasDailyRank) {
		this.hasDailyRank = hasDailyRank;
	}

	public void setHasMonthlyRank(boolean hasMonthlyRank) {
		this.hasMonthlyRank = hasMonthlyRank;
	}

	public void setHasWeeklyRank(boolean hasWeeklyRank) {
		this.hasWeeklyRank = hasWeeklyRank;
	}

	public void setMemberSeq(int member_seq) {
		this.memberSeq = member_seq;
	}

	public void setMonthlyDiff(int monthlyDiff) {
		this.monthlyDiff = monthlyDiff;
	}

	public void setMonthlyRank(int monthly_rank) {
		this.monthlyRank = monthly_rank;
	}

	public void setWeeklyDiff(int weeklyDiff) {
		this.weeklyDiff = weeklyDiff;
	}

	public void setWeeklyRank(int weeklyRank) {
		this.weeklyRank = weeklyRank;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(memberSeq);
		dest.writeInt(weeklyRank);
		dest.writeInt(monthlyRank);
		dest.writeInt(dailyRank);
		// Booleans are written as 1 or 0 because the reader compares against 1.
		dest.writeInt(hasWeeklyRank ? 1 : 0);
		dest.writeInt(hasMonthlyRank ? 1 : 0);
		dest.writeInt(hasDailyRank ? 1 : 0);
		dest.writeInt(weeklyDiff);
		dest.writeInt(monthlyDiff);
		dest.writeInt(dailyDiff);
	}
	
	//Required field : 직렬화 생성자
	public static final Creator CREATOR = new Creator() {
		
		@Override
		public RankSummary[] newArray(int size) {
			return new RankSummary[size];
		}
		
		@Override
		public RankSummary createFromParcel(Parcel in) {
			RankSummary rank = new RankSummary( in );
			return rank;
		}
	};
}
