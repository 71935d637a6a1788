/*
 * Runs on the UI thread after a Weibo login. It shares the other member's profile image URL with
 * empty text, the current member and the "profile" tag, using the same arguments as the menu's
 * direct Weibo share.
 */
package com.privalia.tara.ui;

final class WeiboLoginUiRunnable implements Runnable {

    final ProfileWeiboLoginCallback listener;

    WeiboLoginUiRunnable(ProfileWeiboLoginCallback theValue) {
        this.listener = theValue;
    }

    @Override
    public void run() {
        listener.activity.shareWeibo("", listener.activity.otherMember.getProfileImageUrl(), listener.activity.currentMember, "profile", -1L, null, true);
    }
}
