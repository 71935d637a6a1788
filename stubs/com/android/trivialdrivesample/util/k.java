// Stand-in for the in-app billing helper (not served): Told how a purchase flow ended.
package com.android.trivialdrivesample.util;

public interface k {
	void a(IabResult result, Purchase purchase);
}
