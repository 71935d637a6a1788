/*
 * Carries a bank account holder and account number for a Korean payment and passes them between
 * Android components as a Parcel. writeToParcel and readFromParcel handle the two strings in the
 * same order.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("serial")
public class StoreOrderKoreaPayment implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public StoreOrderKoreaPayment createFromParcel(Parcel in) {
            return new StoreOrderKoreaPayment(in);
        }

        public StoreOrderKoreaPayment[] newArray(int size) {
            return new StoreOrderKoreaPayment[size];
        }
    };
	
    /**
     * The empty constructor lets callers create an instance and fill it through the setters before
     * parcelling it.
     */
    public StoreOrderKoreaPayment() {
    	
    }
    
    public StoreOrderKoreaPayment(Parcel in) {
    	readFromParcel(in);
    }
    
    private void readFromParcel(Parcel in)
    {
    	// The holder is read before the number, matching writeToParcel. Both are strings, so
    	// swapping either side would exchange the two values without raising any error.
    	setAccountHolder(in.readString());
    	setAccountNumber(in.readString());
    }
    
	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.accountHolder);
		dest.writeString(this.accountNumber);
	}
    
	/*** Property ***/
	private String accountHolder;
	private String accountNumber;
	
	/*** Getter Setter ***/
	public String getAccountHolder() {
		return accountHolder;
	}
	public void setAccountHolder(String accountHolder) {
		this.accountHolder = accountHolder;
	}
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	
}
