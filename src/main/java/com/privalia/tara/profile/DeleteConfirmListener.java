/*
 * Dialog button handler that sends a feed action through CommunityFragment when pressed. It uses a
 * null tag, the flag true and the values captured at construction.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final int position;
	final long memberSeq;
	final FeedActionHandler parent;

	DeleteConfirmListener(FeedActionHandler feedActionHandler, long memberSeq, int position) {
		this.parent = feedActionHandler;
		this.memberSeq = memberSeq;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommunityFragment.sendFeedAction(parent.fragment, memberSeq, null, true, position);
	}
}
