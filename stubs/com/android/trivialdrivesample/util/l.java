// Stand-in for the in-app billing helper (not served): Told how set-up ended.
package com.android.trivialdrivesample.util;

public interface l {
	void a(IabResult result);
}
