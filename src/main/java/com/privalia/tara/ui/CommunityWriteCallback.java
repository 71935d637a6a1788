/*
 * Server callback for both writing and editing a feed; it ignores the result and ends the writing
 * screen through onWritten.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * Closes the writing screen once the server holds the feed.
 */
final class CommunityWriteCallback implements Callback {
	final CommunityExportMessageActivity activity;

	CommunityWriteCallback(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		activity.onWritten();
	}
}
