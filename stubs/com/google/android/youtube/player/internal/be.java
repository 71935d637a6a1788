// Stand-in for the YouTube Android Player API (not served): intents that fix the YouTube app.
package com.google.android.youtube.player.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class be {
	private be() {
	}

	/** The YouTube app's package name. */
	public static String a(Context context) {
		return "com.google.android.youtube";
	}

	/** Opens the app's settings, where it can be enabled. */
	public static Intent a(String packageName) {
		return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
	}

	/** Opens the app's store page, to install or update it. */
	public static Intent b(String packageName) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	}
}
