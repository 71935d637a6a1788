/*
 * Holds one set of ranking results and moves it through an Android Parcel: a summary, lists of
 * weekly and monthly ranking periods, and weekly, monthly and daily member lists. writeToParcel
 * writes the summary and then five parcelable arrays in a fixed order. The Parcel constructor
 * reads them back in exactly that order, so the two must change together. Before writing, each
 * null list is replaced with an empty one, so writing also alters the object. CREATOR is the hook
 * Parcel uses to rebuild instances from that stream.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class RankData implements Parcelable{
	
	/**
	 * Written with writeParcelable, which records a null summary as null, so readParcelable can
	 * hand back null here.
	 */
	private RankSummary summary;
	private ArrayList<RankMetaWeekly>  weeks;
	private ArrayList<RankMetaMonthly>  months;
	
	private ArrayList<RankMember> weeklyRankMembers;
	private ArrayList<RankMember> monthlyRankMembers;
	private ArrayList<RankMember> dailyRankMembers;
	
	public RankData(){
		
	}
	
	public RankData(Parcel in ){
		// Reads follow the write order in writeToParcel: summary, weeks, months, then weekly,
		// monthly and daily members.
		summary = in.readParcelable(RankSummary.class.getClassLoader());
		Parcelable[] parcels = in.readParcelableArray(RankMetaWeekly.class.getClassLoader());
		// readParcelableArray returns a plain Parcelable[], so it is copied into a typed array of
		// the same length before being wrapped in a list.
		RankMetaWeekly[] weeksArray = parcels != null
				? Arrays.copyOf(parcels, parcels.length, RankMetaWeekly[].class) : null;
		// Arrays.asList gives a fixed-size view; copying it into a new ArrayList gives a list that
		// can grow.
		weeks = new ArrayList<RankMetaWeekly>(Arrays.asList( weeksArray ));
		
		parcels = in.readParcelableArray(RankMetaMonthly.class.getClassLoader());
		RankMetaMonthly[] months_array = parcels != null
				? Arrays.copyOf(parcels, parcels.length, RankMetaMonthly[].class) : null;
		months = new ArrayList<RankMetaMonthly>(Arrays.asList( months_array ));
		
		// All three member arrays have the same element type, so only their position in the stream
		// tells weekly, monthly and daily apart.
		parcels = in.readParcelableArray(RankMember.class.getClassLoader());
		RankMember[] array1 = parcels != null
				? Arrays.copyOf(parcels, parcels.length, RankMember[].class) : null;
		weeklyRankMembers = new ArrayList<RankMember>(Arrays.asList( array1 ));
		
		parcels = in.readParcelableArray(RankMember.class.getClassLoader());
		array1 = parcels != null
				? Arrays.copyOf(parcels, parcels.length, RankMember[].class) : null;
		monthlyRankMembers = new ArrayList<RankMember>(Arrays.asList( array1 ));
		
		parcels = in.readParcelableArray(RankMember.class.getClassLoader());
		array1 = parcels != null
				? Arrays.copyOf(parcels, parcels.length, RankMember[].class) : null;
		dailyRankMembers = new ArrayList<RankMember>(Arrays.asList( array1 ));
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

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The summary is written with flags 0, while the arrays below pass the caller's flags on.
		dest.writeParcelable(summary, 0);
		// A null list is replaced in the field itself, so after writing, getWeeks returns an empty
		// list rather than null, and a zero-length array is written.
		if(weeks == null) weeks = new ArrayList<RankMetaWeekly>();
		// toArray fills the presized array; for example, three weeks give a RankMetaWeekly[3]
		// holding those three entries.
		RankMetaWeekly[] arr = new RankMetaWeekly[weeks.size()];
		dest.writeParcelableArray(weeks.toArray(arr), flags);
		
		if(months == null) months = new ArrayList<RankMetaMonthly>();
		RankMetaMonthly[] monthsArr = new RankMetaMonthly[months.size()];
		dest.writeParcelableArray(months.toArray(monthsArr), flags);
		
		if(weeklyRankMembers == null) weeklyRankMembers = new ArrayList<RankMember>();
		RankMember[] arr_RankMember = new RankMember[weeklyRankMembers.size()];
		dest.writeParcelableArray(weeklyRankMembers.toArray(arr_RankMember), flags);
		
		if(monthlyRankMembers == null) monthlyRankMembers = new ArrayList<RankMember>();
		arr_RankMember = new RankMember[monthlyRankMembers.size()];
		dest.writeParcelableArray(monthlyRankMembers.toArray(arr_RankMember), flags);
		
		if(dailyRankMembers == null) dailyRankMembers = new ArrayList<RankMember>();
		arr_RankMember = new RankMember[dailyRankMembers.size()];
		dest.writeParcelableArray(dailyRankMembers.toArray(arr_RankMember), flags);
	}

	//Required field : 직렬화 생성자
	public static final Creator CREATOR = new Creator() {
		
		@Override
		public RankData[] newArray(int size) {
			return new RankData[size];
		}
		
		@Override
		public RankData createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which consumes the fields in write order.
			RankData data = new RankData( in );
			return data;
		}
	};
	
}
