// Stand-in for the in-app billing helper (not served): an owned product. Nothing in the app makes
// one; only a test's own call does.
package com.android.trivialdrivesample.util;

public final class Purchase {
	/** The order id. */
	public final String b;
	/** The purchase token. */
	public final String h;
	/** The product id. */
	public final String k;

	public Purchase(String orderId, String sku, String token) {
		this.b = orderId;
		this.k = sku;
		this.h = token;
	}
}
