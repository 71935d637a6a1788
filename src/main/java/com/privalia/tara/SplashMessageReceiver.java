/*
 * Receiver registered by SplashInitRunner for the DISPLAY_MESSAGE action; its onReceive ignores
 * every broadcast.
 */
package com.privalia.tara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SplashMessageReceiver extends BroadcastReceiver {
	final SplashInitRunner initTask;

	SplashMessageReceiver(SplashInitRunner paramSplashInitRunner) {
		initTask = paramSplashInitRunner;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
	}
}
