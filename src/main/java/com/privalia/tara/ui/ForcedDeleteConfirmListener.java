/*
 * Confirm handler of the delete dialog shown for another member's comment on a profile: calls
 * toggleReplyLike with true, where the unconfirmed path passes false.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ForcedDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CommentActionHandler owner;
    final int position;
    final int commentType;

    ForcedDeleteConfirmListener(CommentActionHandler owner, int position, int commentType) {
        this.owner = owner;
        this.position = position;
        this.commentType = commentType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.toggleReplyLike(this.position, true, this.commentType);
    }
}
