/*
 * Answers WriteClickListener's cooldown check. When the result is true it opens
 * CommunityExportMessageActivity with the fragment's tags, using request code 1, which
 * CommunityFragment.onActivityResult answers by reloading from page 1.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.ui.CommunityExportMessageActivity;

final class ExportMessageCallback implements Callback {
	final WriteClickListener owner;

	ExportMessageCallback(WriteClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onResult(Object result) {
		boolean canWrite = ((Boolean) result);
		if (canWrite) {
			Intent intent = new Intent(this.owner.owner.getActivity(), CommunityExportMessageActivity.class);
			intent.putExtra("move_type", "move_timeline");
			intent.putParcelableArrayListExtra("hashTags", this.owner.owner.hashTags);

			// If the editor is already in the task, the activities above it are cleared.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.owner.owner.getActivity().startActivityForResult(intent, 1);
		}
	}
}
