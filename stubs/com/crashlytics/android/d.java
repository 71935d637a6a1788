// Stand-in for Crashlytics (not served): starting it does nothing else.
package com.crashlytics.android;

import android.content.Context;

public final class d {
	private d() {
	}

	/** Starts crash reporting. */
	public static void a(Context context) {
	}
}
