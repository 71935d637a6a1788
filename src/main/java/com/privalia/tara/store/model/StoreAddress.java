package com.privalia.tara.store.model;

/**
 * The member's last shipping address, as Gson reads it from the store server.
 */
public class StoreAddress {
	private String city;
	private String countryCode;
	private String postcode;

	public String getCity() {
		return city;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getPostcode() {
		return postcode;
	}
}
