package com.privalia.tara.ui;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Background step for the Facebook share: it downloads the profile bitmap and posts the share to
 * the UI thread.
 */
final class ShareBackgroundCallable implements Callable {

    final ProfileMenuItemClickListener owner;
    Bitmap bitmap;

    ShareBackgroundCallable(ProfileMenuItemClickListener theValue) {
        this.owner = theValue;
    }

    @Override
    public Object call() {
        bitmap = ProfilePhotoActivity.downloadBitmap(owner.owner.activity.otherMember.getProfileImageUrl());
        owner.owner.activity.runOnUiThread(new ShareUiRunnable(this));
        // The returned value is not used by the shown code.
        return 0;
    }
}
