/*
 * When the dialog closes, turns link handling in the comment adapter back on and redraws the rows.
 * This undoes what CommentLongClickListener sets before it shows the copy dialog.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class CommentDialogDismissListener implements DialogInterface.OnDismissListener {
	final CommentActivity activity;

	CommentDialogDismissListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.activity.adapter.linksDisabled = false;
		this.activity.adapter.notifyDataSetChanged();
	}
}
