package com.privalia.tara.ui;

/**
 * Shares the downloaded profile bitmap to Facebook from the UI thread.
 */
final class ShareUiRunnable implements Runnable {

    final ShareBackgroundCallable owner;

    ShareUiRunnable(ShareBackgroundCallable theValue) {
        this.owner = theValue;
    }

    @Override
    public void run() {
        owner.owner.owner.activity.shareFacebookPhoto(owner.bitmap);
    }
}
