/*
 * Holds a receipt request (the receipt type, the customer's name and the receipt details) and
 * passes it between Android components as a Parcel. writeToParcel and readFromParcel handle the
 * three strings in the same order.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("serial")
public class StoreOrderReceipt implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public StoreOrderReceipt createFromParcel(Parcel in) {
            return new StoreOrderReceipt(in);
        }

        public StoreOrderReceipt[] newArray(int size) {
            return new StoreOrderReceipt[size];
        }
    };
	
    /**
     * The no-argument constructor is for building a receipt in code and setting its fields before
     * it is parcelled.
     */
    public StoreOrderReceipt() {
    	
    }
    
    public StoreOrderReceipt(Parcel in) {
    	readFromParcel(in);
    }
    
    private void readFromParcel(Parcel in)
    {
    	// The read order must mirror writeToParcel: type, then name, then content. All three are
    	// strings, so a mismatch would silently swap values rather than fail.
    	setReceiptType(in.readString());
    	setReceiptName(in.readString());
    	setReceiptContent(in.readString());
    }
    
	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.receiptType);
		dest.writeString(this.receiptName);
		dest.writeString(this.receiptContent);
	}
    
	/*** Property ***/
	private String receiptType; // 영수증 신청 수단
	private String receiptName; // 고객 성함
	private String receiptContent; // 영수증 고객 정보(현금:휴대폰번호, 세금계산서:사업자번호)
	
	
	/*** Getter Setter ***/
	public String getReceiptType() {
		return receiptType;
	}
	public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}
	public String getReceiptName() {
		return receiptName;
	}
	public void setReceiptName(String receiptName) {
		this.receiptName = receiptName;
	}
	public String getReceiptContent() {
		return receiptContent;
	}
	public void setReceiptContent(String receiptContent) {
		this.receiptContent = receiptContent;
	}
	
}
