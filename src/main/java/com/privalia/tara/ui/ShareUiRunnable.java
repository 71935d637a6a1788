package com.privalia.tara.ui;

/**
 * Downloads the profile bitmap and shares it to Facebook from the UI thread.
 */
final class ShareUiRunnable implements Runnable {

    final ShareBackgroundCallable owner;

    ShareUiRunnable(ShareBackgroundCallable theValue) {
        this.owner = theValue;
    }

    @Override
    public void run() {
        // The download happens here on the UI thread, blocking it while it runs.
        owner.owner.owner.activity.shareFacebookPhoto(ProfilePhotoActivity.downloadBitmap(owner.owner.owner.activity.otherMember.getProfileImageUrl()));
    }
}
