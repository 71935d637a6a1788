// Stand-in for the in-app billing helper (not served): Told that a purchase was consumed.
package com.android.trivialdrivesample.util;

public interface i {
	void a(IabResult result);
}
