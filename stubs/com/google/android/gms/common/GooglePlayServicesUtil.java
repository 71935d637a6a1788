// Stand-in for Google Play services (not served; it runs inside the Play services app of a
// device): answers SUCCESS unless a test sets another answer.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
	public static int availability = ConnectionResult.SUCCESS;

	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(Context context) {
		return availability;
	}
}
