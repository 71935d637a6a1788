/*
 * Dialog click handler that asks the community fragment's data loader to delete a feed. It passes
 * the stored position on to DeleteResultCallback, which removes the row.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class DeleteClickListener implements DialogInterface.OnClickListener {

	final int position;
	final long memberSeq;
	final CommunityFragment fragment;

	DeleteClickListener(CommunityFragment fragment, long memberSeq, int position) {
		this.fragment = fragment;
		this.memberSeq = memberSeq;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.dataLoader.deleteFeed(memberSeq, new DeleteResultCallback(this));
	}
}
