/*
 * Holds ranking data and carries it between Android components as a Parcelable: a summary, lists
 * of weekly and monthly periods, and three lists of ranked members. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: summary, weeks, months, weekly members,
 * monthly members, daily members. The platform rebuilds instances through CREATOR, which calls the
 * Parcel constructor. Getters and setters hand out and store the list objects themselves, so a
 * caller that changes a returned list also changes this object.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuFollowData implements Parcelable {
	//일일랭킹
	private ArrayList<RankMember> dailyRankMembers;
	//1month Rank
	private ArrayList<RankMember> monthlyRankMembers;
	//1week Rank
	private ArrayList<RankMember> weeklyRankMembers;
	//summary
	private RankSummary summary;
	//weeks rank list
	private ArrayList<RankMetaWeekly> weeks;
	//Months rank list
	private ArrayList<RankMetaMonthly> months;
	
	/**
	 * Raw Creator that rebuilds an instance through the Parcel constructor; newArray only
	 * allocates, so every slot starts as null.
	 */
	public static final Parcelable.Creator CREATOR =
	        new Parcelable.Creator() {
	            public MenuFollowData createFromParcel(Parcel in) {
	                return new MenuFollowData(in);
	            }

	            public MenuFollowData[] newArray(int size) {
	                return new MenuFollowData[size];
	            }
	        };
	
	public MenuFollowData() {	}
	
	/**
	 * Reads in the same order writeToParcel writes. The three RankMember arrays have the same
	 * type, so swapping two of their blocks would not fail; it would silently swap the weekly,
	 * monthly and daily lists.
	 */
	public MenuFollowData(Parcel in) {
    	summary = (RankSummary) in.readParcelable(RankSummary.class.getClassLoader());
    	
		Parcelable[] parcelableArray = in.readParcelableArray(RankMetaWeekly.class.getClassLoader());
		// readParcelableArray returns a Parcelable[], so Arrays.copyOf with a target class turns
		// it into a RankMetaWeekly[] that Arrays.asList can wrap. Wrapping the result in a new
		// ArrayList makes the list resizable.
		RankMetaWeekly[] rankMetaWeeklyArray = parcelableArray != null ? Arrays.copyOf(parcelableArray, parcelableArray.length, RankMetaWeekly[].class) : null; 
		weeks = new ArrayList<RankMetaWeekly>(Arrays.asList(rankMetaWeeklyArray));
		
		parcelableArray = in.readParcelableArray(RankMetaMonthly.class.getClassLoader());
		RankMetaMonthly[] rankMetaMonthlyArray = parcelableArray != null ? Arrays.copyOf(parcelableArray, parcelableArray.length, RankMetaMonthly[].class) : null; 
		months = new ArrayList<RankMetaMonthly>(Arrays.asList(rankMetaMonthlyArray));
		
		// The member arrays use the same conversion and arrive in weekly, monthly, daily order.
		parcelableArray = in.readParcelableArray(RankMember.class.getClassLoader());
		RankMember[] rankMemberWeeklyArray = parcelableArray != null ? Arrays.copyOf(parcelableArray, parcelableArray.length, RankMember[].class) : null; 
		weeklyRankMembers = new ArrayList<RankMember>(Arrays.asList(rankMemberWeeklyArray));
		
		parcelableArray = in.readParcelableArray(RankMember.class.getClassLoader());
		RankMember[] rankMemberMonthlyArray = parcelableArray != null ? Arrays.copyOf(parcelableArray, parcelableArray.length, RankMember[].class) : null; 
		monthlyRankMembers = new ArrayList<RankMember>(Arrays.asList(rankMemberMonthlyArray));
		
		parcelableArray = in.readParcelableArray(RankMember.class.getClassLoader());
		RankMember[] rankMemberDailyArray = parcelableArray != null ? Arrays.copyOf(parcelableArray, parcelableArray.length, RankMember[].class) : null; 
		dailyRankMembers = new ArrayList<RankMember>(Arrays.asList(rankMemberDailyArray));
		
	}
  
    @Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<RankMember> getDailyRankMembers() {
		return dailyRankMembers;
	}

	public ArrayList<RankMember> getMonthlyRankMembers() {
		return monthlyRankMembers;
	}

	public ArrayList<RankMetaMonthly> getMonths() {
		return months;
	}

	public RankSummary getSummary() {
		return summary;
	}

	public ArrayList<RankMember> getWeeklyRankMembers() {
		return weeklyRankMembers;
	}

	public ArrayList<RankMetaWeekly> getWeeks() {
		return weeks;
	}

	public void setDailyRankMembers(ArrayList<RankMember> dailyRankMembers) {
		this.dailyRankMembers = dailyRankMembers;
	}

	public void setMonthlyRankMembers(ArrayList<RankMember> monthlyRankMembers) {
		this.monthlyRankMembers = monthlyRankMembers;
	}

	public void setMonths(ArrayList<RankMetaMonthly> months) {
		this.months = months;
	}

	public void setSummary(RankSummary summary) {
		this.summary = summary;
	}

	public void setWeeklyRankMembers(ArrayList<RankMember> weeklyRankMembers) {
		this.weeklyRankMembers = weeklyRankMembers;
	}

	public void setWeeks(ArrayList<RankMetaWeekly> weeks) {
		this.weeks = weeks;
	}
 
	/**
	 * Before writing, null lists are replaced with empty ones on this object itself. After a write
	 * the getters return empty lists instead of null, and the reader always finds an array. For
	 * example, a list of 3 members is written as a 3-element array.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The summary is written with flags 0, not with the caller's flags.
		out.writeParcelable(summary, 0);
		
		if(weeks == null) {
			weeks = new ArrayList<RankMetaWeekly>();
		}
		// toArray fills this presized array, so the element type the reader's copyOf expects is
		// kept.
		RankMetaWeekly[] rankMetaWeeklyArray = new RankMetaWeekly[weeks.size()];
		out.writeParcelableArray(weeks.toArray(rankMetaWeeklyArray), flags);
		
		if(months == null) {
			months = new ArrayList<RankMetaMonthly>();
		}
		RankMetaMonthly[] rankMetaMonthlyArray = new RankMetaMonthly[months.size()];
		out.writeParcelableArray(months.toArray(rankMetaMonthlyArray), flags);
		
		if(weeklyRankMembers == null) {
			weeklyRankMembers = new ArrayList<RankMember>();
		}
		RankMember[] rankMemberWeeklyArray = new RankMember[weeklyRankMembers.size()];
		out.writeParcelableArray(weeklyRankMembers.toArray(rankMemberWeeklyArray), flags);
		
		if(monthlyRankMembers == null) {
			monthlyRankMembers = new ArrayList<RankMember>();
		}
		RankMember[] rankMemberMonthlyArray = new RankMember[monthlyRankMembers.size()];
		out.writeParcelableArray(monthlyRankMembers.toArray(rankMemberMonthlyArray), flags);
		
		if(dailyRankMembers == null) {
			dailyRankMembers = new ArrayList<RankMember>();
		}
		RankMember[] rankMemberDailyArray = new RankMember[dailyRankMembers.size()];
		out.writeParcelableArray(dailyRankMembers.toArray(rankMemberDailyArray), flags);
	}
	
	
}
