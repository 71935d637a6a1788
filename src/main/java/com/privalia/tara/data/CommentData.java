/*
 * Carries a timeline comment between screens as a Parcelable: the base class's fields go first,
 * then this class adds four of its own. The reply count and the member's own-reply flag can be
 * changed in place after loading.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on a timeline post, with its reply count.
 */
public class CommentData extends CommentBaseData implements Parcelable {
	private int timelineCommentSeq;
	private int timelineSeq;
	private int recommentCount;
	private boolean isRecommentChoose;

	public CommentData() {
	}

	/**
	 * Must read in the same order writeToParcel writes: CommentBaseData's fields first through
	 * super(in), then the four ints below.
	 */
	public CommentData(Parcel in) {
		super(in);
		timelineCommentSeq = in.readInt();
		timelineSeq = in.readInt();
		recommentCount = in.readInt();
		// The flag travels as an int, 1 for true and 0 for false, and any nonzero value reads as
		// true.
		isRecommentChoose = in.readInt() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(timelineCommentSeq);
		dest.writeInt(timelineSeq);
		dest.writeInt(recommentCount);
		dest.writeInt(isRecommentChoose ? 1 : 0);
	}

	public int getTimelineCommentSeq() {
		return timelineCommentSeq;
	}

	public int getTimelineSeq() {
		return timelineSeq;
	}

	public int getRecommentCount() {
		return recommentCount;
	}

	public void setRecommentCount(int recommentCount) {
		this.recommentCount = recommentCount;
	}

	public boolean isRecommentChoose() {
		return isRecommentChoose;
	}

	public void setRecommentChoose(boolean chosen) {
		this.isRecommentChoose = chosen;
	}

	public static final Parcelable.Creator<CommentData> CREATOR = new Parcelable.Creator<CommentData>() {
		@Override
		public CommentData createFromParcel(Parcel in) {
			return new CommentData(in);
		}

		@Override
		public CommentData[] newArray(int size) {
			return new CommentData[size];
		}
	};
}
