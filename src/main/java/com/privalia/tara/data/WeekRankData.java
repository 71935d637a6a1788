/*
 * Carries a weekly ranking, the viewer's own RankMember plus a list of ranked members, as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order, and
 * WeekRankDataCreator, held in CREATOR, builds instances through that constructor.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class WeekRankData implements Parcelable {

	private RankMember myRankMember;
	private ArrayList<RankMember> rankMembers;
	
	public WeekRankData() {
		
	}

	public RankMember getMyRankMember() {
		return myRankMember;
	}

	public ArrayList<RankMember> getRankMembers() {
		return rankMembers;
	}

	public void setMyRankMember(RankMember myRankMember) {
		this.myRankMember = myRankMember;
	}

	public void setRankMembers(ArrayList<RankMember> rankMembers) {
		this.rankMembers = rankMembers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(myRankMember, 0);
		// A null list is replaced in the field by an empty one before writing, so the array write
		// has a size to use. The local array below has the same name, hence this.rankMembers.
		if (rankMembers == null) {
			rankMembers = new ArrayList<RankMember>();
		}
		RankMember[] rankMembers = new RankMember[this.rankMembers.size()];
		dest.writeParcelableArray(this.rankMembers.toArray(rankMembers), flags);
	}
	
	public WeekRankData(Parcel source) {
		myRankMember = source.readParcelable(RankMember.class.getClassLoader());
		Parcelable[] parcels = source.readParcelableArray(RankMember.class
				.getClassLoader());
		RankMember[] rankMembers = null;
		// Copying with RankMember[].class turns the Parcelable[] read from the parcel into the
		// typed array that is wrapped in a new list below.
		if (parcels != null) {
			rankMembers = Arrays.copyOf(parcels,
					parcels.length, RankMember[].class);
		}
		this.rankMembers = new ArrayList<RankMember>(
				Arrays.asList(rankMembers));
	}
	
	public static final Parcelable.Creator CREATOR = new WeekRankDataCreator();
	
}
