/*
 * Sends a message string as an app-wide broadcast that any receiver registered for the display
 * action can pick up.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a push message to the screens that listen for DISPLAY_MESSAGE.
 */
public final class MessageBroadcaster {

	public static final String DISPLAY_MESSAGE_ACTION = "com.privalia.honeyside.DISPLAY_MESSAGE";
	public static final String EXTRA_MESSAGE = "message";

	private MessageBroadcaster() {
	}

	/**
	 * No package or component is set, so every receiver registered for the action gets it;
	 * receivers read the text under EXTRA_MESSAGE.
	 */
	public static void broadcastMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
