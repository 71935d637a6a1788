/*
 * Serializable pair holding a purchase's data string and its signature, both stored exactly as
 * given.
 */
package com.privalia.tara.data;

import java.io.Serializable;

public class BillingInfo implements Serializable {
	public String purchaseData;
	public String signature;
	
	public BillingInfo(String purchaseData, String signature) {
		this.purchaseData = purchaseData;
		this.signature = signature;
	}
}
