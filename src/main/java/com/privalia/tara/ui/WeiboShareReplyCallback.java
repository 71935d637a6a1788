/*
 * Receives the reply from recording a Weibo post's id on the timeline entry. The result is
 * ignored.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class WeiboShareReplyCallback implements Callback {
    final WeiboShareSuccessRunnable replyOwner;

    WeiboShareReplyCallback(WeiboShareSuccessRunnable replyOwner) {
        this.replyOwner = replyOwner;
    }

    @Override
    public void onResult(Object data) {
        // nothing to do
    }
}
