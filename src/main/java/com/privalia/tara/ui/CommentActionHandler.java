/*
 * Implements the comment callbacks for ReCommentActivity, forwarding each to an activity method or
 * opening a screen. Long presses branch three ways on whether the comment belongs to the logged-in
 * member and on isProfile; two branches first ask for confirmation in a dialog whose confirm
 * listener makes the final call. Member taps fetch the member asynchronously, and
 * MemberInfoOpenCallback opens the profile when the fetch returns. Image taps open
 * ImageDetailActivity with the URL under the url extra.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class CommentActionHandler implements CommentActionCallback {
    final ReCommentActivity activity;

    CommentActionHandler(ReCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void toggleLoveu(int position, boolean isLoveuChosen, int type) {
        activity.reportReply(position, isLoveuChosen, type);
    }

    @Override
    public final void onCommentLongClick(long memberSeq, int position, boolean isProfile, int type) {
        // Own comment (seq equals the logged-in member's): confirm, then updateReply. Otherwise,
        // outside a profile, toggleReplyLike(position, false, type) runs at once; on a profile it
        // is confirmed first and passes true instead.
        if (memberSeq == AppPreferences.getLoginMember(activity.getApplicationContext())
                .getMemberSeq()) {
            // A null negative-button listener just closes the dialog without calling anything.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.question_delete))
                    .setPositiveButton(activity.getResources().getString(R.string.confirm),
                            new DeleteConfirmListener4(this, position, type))
                    .setNegativeButton(activity.getResources().getString(R.string.cancel), null)
                    .show();
        } else if (!isProfile) {
            activity.toggleReplyLike(position, false, type);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.question_delete))
                    .setPositiveButton(activity.getResources().getString(R.string.confirm),
                            new ForcedDeleteConfirmListener(this, position, type))
                    .setNegativeButton(activity.getResources().getString(R.string.cancel), null)
                    .show();
        }
    }

    @Override
    public final void onMemberClick(Member member) {
        activity.commentWriter.fetchMember(member.getMemberSeq(),
                new MemberInfoOpenCallback(this));
    }

    @Override
    public final void onImageClick(String url) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
