/*
 * After its dialog closes, turns links back on in the reply adapter and the contents text and
 * clears textSelecting.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ReplyDialogDismissListener implements DialogInterface.OnDismissListener {
    final ReCommentActivity activity;

    ReplyDialogDismissListener(ReCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.adapter.linksDisabled = false;
        activity.adapter.notifyDataSetChanged();
        activity.textSelecting = false;
        activity.contentsText.setLinksClickable(true);
        // 3 combines Linkify's web-URL and email-address flags.
        activity.contentsText.setAutoLinkMask(3);
    }
}
