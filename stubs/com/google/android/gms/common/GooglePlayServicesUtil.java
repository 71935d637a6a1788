// Stand-in for Google Play services (not served; it runs inside the Play services app of a
// device): answers SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(Context context) {
		// Fixed; the library checks the device's Play services app.
		return ConnectionResult.SUCCESS;
	}
}
