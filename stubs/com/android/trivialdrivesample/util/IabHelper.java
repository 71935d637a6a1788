// Stand-in for the in-app billing helper (not served; billing runs in the store app of a device):
// answers unpaid. Set-up succeeds, the inventory holds no purchase, and a purchase flow ends as
// cancelled. Only a test's own call may put a purchase in, through ownedForTest.
package com.android.trivialdrivesample.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

public final class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	/** Purchases a test puts in; the app never writes here. */
	public static final List<Purchase> ownedForTest = new ArrayList<Purchase>();

	/** Whether subscriptions can be bought. */
	public boolean e;
	/** The app's context. */
	public Context h;
	/** The billing service: it always answers that the user cancelled. */
	public a_2 i = (apiVersion, packageName, sku, type, payload) -> {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_USER_CANCELED);
		return bundle;
	};
	/** The request code, item type and listener of the purchase flow under way. */
	public int k;
	public String l;
	public k n;
	private boolean disposed;

	/**
	 * publicKey is ignored, so no signature is checked; the TrivialDrive helper keeps it to verify
	 * purchases.
	 */
	public IabHelper(Context context, String publicKey) {
		h = context.getApplicationContext();
	}

	/** Turns debug logging on. */
	public void a() {
	}

	/** Starts set-up, which succeeds. */
	public void a(l listener) {
		// Answers at once; the TrivialDrive helper binds to the billing service first and calls
		// back once connected.
		listener.a(new IabResult(0, "Setup successful."));
	}

	/** Asks what the user owns among these products. */
	public void a(List<String> skus, m listener) {
		o inventory = new o();
		for (Purchase purchase : ownedForTest) {
			if (skus == null || skus.contains(purchase.k)) {
				inventory.purchases.put(purchase.k, purchase);
			}
		}
		listener.a(new IabResult(0, "Inventory refresh successful."), inventory);
	}

	/** Consumes a purchase. */
	public void a(Purchase purchase, i listener) {
		ownedForTest.remove(purchase);
		listener.a(new IabResult(0, "Successful consume of sku " + purchase.k));
	}

	/** Takes the result of a purchase flow; false when it is not one. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		if (requestCode != k || n == null) {
			return false;
		}
		// Always cancelled, whatever resultCode and data hold; the TrivialDrive helper reports a
		// purchase when the result is OK.
		n.a(new IabResult(-1005, "User canceled."), null);
		return true;
	}

	/** Releases the helper. */
	public void b() {
		disposed = true;
	}

	/** Checks that the helper is not released. */
	public void c() {
		if (disposed) {
			throw new IllegalStateException("IabHelper was disposed of");
		}
	}

	/** Ends the asynchronous call under way. */
	public void d() {
	}

	/** Checks that set-up was done before the named call. */
	public void a(String operation) {
	}

	/** Marks the named asynchronous call as started. */
	public void b(String operation) {
	}

	/** Logs a debug message. */
	public void c(String message) {
	}

	/** Logs an error message. */
	public void d(String message) {
	}

	/** The response code in a billing bundle. */
	public int a(Bundle bundle) {
		return bundle.getInt("RESPONSE_CODE");
	}

	/** Describes a response code. */
	public static String a(int response) {
		return response == BILLING_RESPONSE_RESULT_USER_CANCELED ? "User Canceled" : "Response " + response;
	}
}
