package com.privalia.tara.ui;

import java.util.concurrent.Callable;

/**
 * Background step for the Facebook share; it only posts the work to the UI thread.
 */
final class ShareBackgroundCallable implements Callable {

    final ProfileMenuItemClickListener owner;

    ShareBackgroundCallable(ProfileMenuItemClickListener theValue) {
        this.owner = theValue;
    }

    @Override
    public Object call() {
        owner.owner.activity.runOnUiThread(new ShareUiRunnable(this));
        // The returned value is not used by the shown code.
        return 0;
    }
}
