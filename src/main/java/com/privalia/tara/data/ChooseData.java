/*
 * Parcelable holding two counts and two chosen flags, with each boolean sent as an int where 1
 * means true. The only constructor reads from a Parcel, so instances come from CREATOR, and its
 * read order must match writeToParcel.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseData implements Parcelable {
  private int oppaCount;
  private int commentCount;
  
  private boolean oppaChoose;
  private boolean commentChoose;
  
  public static final Creator CREATOR = new ChooseDataCreator();
  
  public ChooseData(final Parcel parcel) {
      this.oppaCount = parcel.readInt();
      this.commentCount = parcel.readInt();
      this.oppaChoose = parcel.readInt() == 1;
      this.commentChoose = parcel.readInt() == 1;
  }
  
  public int describeContents() {
    return 0;
  }

  public int getCommentCount() {
    return commentCount;
  }

  public int getOppaCount() {
    return oppaCount;
  }

  public boolean isCommentChoose() {
    return commentChoose;
  }

  public boolean isOppaChoose() {
    return oppaChoose;
  }

  public void setCommentChoose(boolean commentChoose) {
    this.commentChoose = commentChoose;
  }

  public void setCommentCount(int commentCount) {
    this.commentCount = commentCount;
  }

  public void setOppaChoose(boolean oppaChoose) {
    this.oppaChoose = oppaChoose;
  }

  public void setOppaCount(int oppaCount) {
    this.oppaCount = oppaCount;
  }

  /**
   * Written as two ints and then two flags; any other order would swap values when read back by
   * the constructor.
   */
  public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.oppaCount);
      parcel.writeInt(this.commentCount);
      parcel.writeInt(this.oppaChoose ? 1 : 0);
      parcel.writeInt(this.commentChoose ? 1 : 0);
  }
}
