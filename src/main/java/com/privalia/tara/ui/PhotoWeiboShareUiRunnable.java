/*
 * Runs the single-image share for the owning activity, after being posted to the UI thread by the
 * Weibo login callback.
 */
package com.privalia.tara.ui;

final class PhotoWeiboShareUiRunnable implements Runnable {
    final PhotoWeiboShareCallback callback;

    PhotoWeiboShareUiRunnable(PhotoWeiboShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PRDetailImageActivity.shareCurrentImage(callback.activity);
    }
}
