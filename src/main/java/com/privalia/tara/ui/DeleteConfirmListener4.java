/*
 * Confirm-button handler of the own-comment delete dialog: calls updateReply on the activity with
 * the row position and comment type captured when the dialog was built.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DeleteConfirmListener4 implements DialogInterface.OnClickListener {
    final CommentActionHandler owner;
    final int position;
    final int commentType;

    DeleteConfirmListener4(CommentActionHandler owner, int position, int commentType) {
        this.owner = owner;
        this.position = position;
        this.commentType = commentType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.updateReply(this.position, this.commentType);
    }
}
