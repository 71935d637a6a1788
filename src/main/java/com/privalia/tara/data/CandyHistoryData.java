/*
 * Parcelable record of one candy history entry: a type, a sequence number, a registration date
 * string, an amount and an extra amount. The parcel constructor reads type, date, sequence, amount
 * and extra amount. That is the order writeToParcel writes, which differs from the field
 * declaration order, so the two methods must change together. The parcel constructor is
 * package-private and is reached through CandyHistoryDataCreator in the same package via CREATOR.
 */
package com.privalia.tara.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CandyHistoryData implements Parcelable {

  private String type;
  private long candyHistorySeq;
  private String regDate;
  private int amount;
  private int extraAmount;

  public static final Parcelable.Creator<CandyHistoryData> CREATOR = new CandyHistoryDataCreator();

  CandyHistoryData(final Parcel parcel) {
      this.type = parcel.readString();
      this.regDate = parcel.readString();
      this.candyHistorySeq = parcel.readLong();
      this.amount = parcel.readInt();
      this.extraAmount = parcel.readInt();
  }

  public CandyHistoryData() {
  }

  public CandyHistoryData(String type, long seq, String regDate, int amount, int extraAmount) {
    this.type = type;
    this.candyHistorySeq = seq;
    this.regDate = regDate;
    this.amount = amount;
    this.extraAmount = extraAmount;
  }

  public int describeContents() {
      return 0;
  }

  public int getAmount() {
    return amount;
  }

  public long getCandyHistorySeq() {
    return candyHistorySeq;
  }

  public int getExtraAmount() {
    return extraAmount;
  }

  public String getRegDate() {
    return regDate;
  }

  public String getType() {
    return type;
  }

  public void setAmount(int price) {
    this.amount = price;
  }

  public void setCandyHistorySeq(long candySeq) {
    this.candyHistorySeq = candySeq;
  }

  public void setExtraAmount(int bonus) {
    this.extraAmount = bonus;
  }

  public void setRegDate(String regDate) {
    this.regDate = regDate;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Identifies the entry by sequence number alone; the other fields are left out.
   */
  @Override
  public String toString() {
      return "[ShopPurchaseData - " + candyHistorySeq + "] ";
  }

  /**
   * The date is written before the sequence number, matching the read order in the parcel
   * constructor.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(type);
    parcel.writeString(regDate);
    parcel.writeLong(candyHistorySeq);
    parcel.writeInt(amount);
    parcel.writeInt(extraAmount);
  }
}
