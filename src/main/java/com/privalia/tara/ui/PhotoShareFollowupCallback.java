/*
 * Receives the reply from recording a shared post's id. The result is ignored and nothing else
 * happens.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class PhotoShareFollowupCallback implements Callback {
    final PhotoShareCallback shareCallback;

    PhotoShareFollowupCallback(PhotoShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onResult(Object data) {
        // nothing to do
    }
}
