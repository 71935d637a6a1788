/*
 * Extends CommentBaseData with a recomment sequence number and carries both through a Parcel. The
 * parent's fields come first in the stream and this class's int follows. For that reason the
 * Parcel constructor calls super(in) before reading, and writeToParcel calls the parent's writer
 * before writing.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

////////////////////////////////////////
//		대댓글 데이터 vo
////////////////////////////////////////
public class ReCommentData extends CommentBaseData implements Parcelable{
	private int timelineRecommentSeq;
	
	public ReCommentData(){		
	}
	
	public ReCommentData( Parcel in ){
		// The parent must consume its own fields first so that the following readInt lands on the
		// sequence number written after super.writeToParcel.
		super( in );
		timelineRecommentSeq = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public int getTimelineRecommentSeq() {
		return timelineRecommentSeq;
	}

	public void setTimelineRecommentSeq(int timeline_recommentSeq) {
		this.timelineRecommentSeq = timeline_recommentSeq;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent fields go first to match the read order in the Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeInt(timelineRecommentSeq);
	}
	
	//Required field : 직렬화 생성자
	public static final Creator CREATOR = new Creator() {
		
		@Override
		public ReCommentData[] newArray(int size) {
			return new ReCommentData[size];
		}
		
		@Override
		public ReCommentData createFromParcel(Parcel in) {
			ReCommentData data = new ReCommentData( in );
			return data;
		}
	};
}
