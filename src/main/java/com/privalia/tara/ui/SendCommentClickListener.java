/*
 * Checks a comment before sending and starts the send through the activity's commentLoader.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.Toast;

final class SendCommentClickListener implements View.OnClickListener {
	final CommentActivity activity;

	SendCommentClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A comment needs non-blank text or at least one image. Whitespace-only text with no
		// images just shows the write_message toast. Otherwise loadCommentCoolTime runs with the
		// activity's moveType and timelineSeq, and the send continues in SendCommentCallback.
		if (activity.inputEdit.getText().toString().trim().length() <= 0
				&& (activity.imageList == null || activity.imageList.size() <= 0)) {
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(com.privalia.honeyside.R.string.write_message), Toast.LENGTH_SHORT)
					.show();
		} else {
			activity.commentLoader.loadCommentCoolTime(activity.moveType, activity.timelineSeq,
					new SendCommentCallback(this));
		}
	}
}
