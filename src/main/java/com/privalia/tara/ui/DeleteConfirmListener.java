/*
 * Once the dialog button is pressed, runs the comment action for the stored position and index
 * with no content and with hide set to true. The button id passed in which is not checked.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final CommentItemListener listener;
	final int position;
	final int index;

	DeleteConfirmListener(CommentItemListener listener, int position, int index) {
		this.listener = listener;
		this.position = position;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.listener.activity.applyCommentAction(this.position, null, true, this.index);
	}
}
