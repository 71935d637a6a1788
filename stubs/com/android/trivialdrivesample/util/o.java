// Stand-in for the in-app billing helper (not served): the products the user owns.
package com.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

public final class o {
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** The purchase of a product, or null. */
	public Purchase a(String sku) {
		return purchases.get(sku);
	}

	/** Whether the product is owned. */
	public boolean b(String sku) {
		return purchases.containsKey(sku);
	}
}
