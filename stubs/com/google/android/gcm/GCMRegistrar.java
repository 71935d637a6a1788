// Stand-in for the GCM helper library (not served; push needs Google's servers): keeps the
// registration id that it is given in the "com.google.android.gcm" preferences, so an app that
// was never given one has the empty id.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {
	static final String PREFERENCES = "com.google.android.gcm";
	static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** Checks the manifest; the stand-in has nothing to check. */
	public static void a(Context context) {
	}

	/** The registration id, or "" when there is none. */
	public static String c(Context context) {
		// No version check: the library also stores the app version and drops the id after an app
		// update, while here the id stays.
		return preferences(context).getString(PROPERTY_REG_ID, "");
	}

	/** Resets the retry back-off; the stand-in does not retry. */
	public static void d(Context context) {
	}

	/** Asks for a registration; the id comes back through GCMBaseIntentService. */
	public static void a(Context context, String[] senderIds) {
	}

	static void setRegistrationId(Context context, String registrationId) {
		preferences(context).edit().putString(PROPERTY_REG_ID, registrationId).apply();
	}
}
