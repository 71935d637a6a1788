// Stand-in for the YouTube Android Player API (not served): the error dialog's texts.
package com.google.android.youtube.player.internal;

import android.content.Context;

public final class ak {
	public final String b = "YouTube is missing";
	public final String c = "This app needs the YouTube app, which is not on this device.";
	public final String d = "Get YouTube";
	public final String e = "YouTube is disabled";
	public final String f = "This app needs the YouTube app, which is disabled.";
	public final String g = "Enable YouTube";
	public final String h = "Update YouTube";
	public final String i = "This app needs a newer version of the YouTube app.";
	public final String j = "Update";

	/**
	 * The context is ignored and the texts stay English, unlike the library's localised ones.
	 */
	public ak(Context context) {
	}
}
