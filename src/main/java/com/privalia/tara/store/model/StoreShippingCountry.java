/*
 * Describes one country an order can ship to (its code, zone, delivery days and display name),
 * filled from JSON by Jackson or rebuilt from a Parcel. Jackson ignores unknown JSON properties,
 * and the annotated setters map snake_case keys onto the fields. StoreOrder carries a list of
 * these and matches its own country code against them.
 */
package com.privalia.tara.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
@SuppressWarnings("serial")
public class StoreShippingCountry implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public StoreShippingCountry createFromParcel(Parcel in) {
            return new StoreShippingCountry(in);
        }

        public StoreShippingCountry[] newArray(int size) {
            return new StoreShippingCountry[size];
        }
    };
	
    /**
     * Jackson needs this no-argument constructor to create an instance before it calls the
     * setters.
     */
    public StoreShippingCountry() {
    	
    }
    
    public StoreShippingCountry(Parcel in) {
    	readFromParcel(in);
    }
    
    public StoreShippingCountry(String countryCode, String zoneCode, String currency, String countrySymbol, int deliveryDay, String country) {
    	setCountryCode(countryCode);
    	setZoneCode(zoneCode);
    	setDeliveryDay(deliveryDay);
    	setCountry(country);
    }
    
    /**
     * The read order (string, string, int, string) mirrors writeToParcel, and any mismatch would
     * misalign every read that follows.
     */
    private void readFromParcel(Parcel in)
    {
    	setCountryCode(in.readString());
    	setZoneCode(in.readString());
    	setDeliveryDay(in.readInt());
    	setCountry(in.readString());
    }
    
	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.countryCode);
		dest.writeString(this.zoneCode);
		dest.writeInt(this.deliveryDay);
		dest.writeString(this.country);
	}
	
	/*** Property ***/
	private String countryCode;
	private String zoneCode;
	private String country;
	private int deliveryDay;

	/*** Getter Setter ***/
	public String getCountry() {
		return country;
	}

	public String getCountryCode() {
		return countryCode;
	}
	
	@JsonProperty("reg_date")
	public int getDeliveryDay() {
		return deliveryDay;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Jackson fills countryCode from the JSON key country_code. delivery_day and zone_code are
	 * mapped the same way on their setters, while country uses its own name.
	 */
	@JsonProperty("country_code")
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	@JsonProperty("delivery_day")
	public void setDeliveryDay(int deliveryDay) {
		this.deliveryDay = deliveryDay;
	}

	@JsonProperty("zone_code")
	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}
}
