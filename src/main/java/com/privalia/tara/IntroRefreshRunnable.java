/*
 * Runnable that, when run, hides the loading indicator on the activity of its WeiboLoginListener
 * owner.
 */
package com.privalia.tara;

final class IntroRefreshRunnable implements Runnable {
    final WeiboLoginListener owner;
    
    IntroRefreshRunnable(final WeiboLoginListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        owner.activity.hideLoading();
    }    
}
