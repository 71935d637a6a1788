/*
 * Runs on the UI thread after a Weibo post succeeds. It hides the loading indicator, shows a
 * success toast and, for admin members, records the post's id against the timeline entry.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class WeiboShareSuccessRunnable implements Runnable {
    final WeiboShareCallback weiboCallback;
    final String text;

    WeiboShareSuccessRunnable(WeiboShareCallback weiboCallback, String text) {
        this.weiboCallback = weiboCallback;
        this.text = text;
    }

    @Override
    public void run() {
        weiboCallback.activity.hideLoading();
        Toast.makeText(weiboCallback.activity, weiboCallback.activity.getString(R.string.sns_post_success), Toast.LENGTH_LONG).show();
        if (weiboCallback.activity.member.isAdmin()) {
            // The id is taken from the response text with the activity's parseFacebookId and sent
            // in the second id slot of updateSnsId, with the first slot null.
            String weiboSeq = weiboCallback.activity.parseFacebookId(text);
            weiboCallback.activity.loveUService.updateSnsId(weiboCallback.activity.contentData.getTimelineSeq(), null, weiboSeq, new WeiboShareReplyCallback(this));
        }
    }
}
