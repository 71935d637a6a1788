// Stand-in for the in-app billing helper (not served): Told what the user owns.
package com.android.trivialdrivesample.util;

public interface m {
	void a(IabResult result, o inventory);
}
