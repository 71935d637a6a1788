/*
 * One member's entry in a ranking, carried through a Parcel: the member, a rank position, a diff
 * value, a point count and a flag for whether a rank exists. writeToParcel writes the member first
 * and then four ints, and the Parcel constructor reads them back in the same order.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RankMember implements Parcelable{
	private Member member;
	private int rank;
	private int diff;
	private int rankPoint;
	/**
	 * Travels through the parcel as an int, 1 for true and 0 for false.
	 */
	private boolean hasRank;
	
	public RankMember(){
		
	}
	
	public RankMember(Parcel in){
		member = in.readParcelable(Member.class.getClassLoader());
		rank = in.readInt();
		diff = in.readInt();
		rankPoint = in.readInt();
		// Only the value 1 reads back as true; any other int gives false.
		hasRank = in.readInt() == 1 ? true : false;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public int getDiff() {
		return diff;
	}

	public Member getMember() {
		return member;
	}

	public int getRank() {
		return rank;
	}

	public boolean isHasRank() {
		return hasRank;
	}

	public void setDiff(int diff) {
		this.diff = diff;
	}

	public void setHasRank(boolean hasRank) {
		this.hasRank = hasRank;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(member, 0);
		dest.writeInt(rank);
		dest.writeInt(diff);
		dest.writeInt(rankPoint);
		// Written as 1 or 0 to match the comparison with 1 in the Parcel constructor.
		dest.writeInt( hasRank ? 1 : 0 );
	}
	
	//Required field : 직렬화 생성자
	public static final Creator CREATOR = new Creator() {
		
		@Override
		public RankMember[] newArray(int size) {
			return new RankMember[size];
		}
		
		@Override
		public RankMember createFromParcel(Parcel in) {
			RankMember rankMember = new RankMember( in );
			return rankMember;
		}
	};
}
