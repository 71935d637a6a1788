/*
 * Runnable that, when run, passes the JSON held at construction to IntroActivity.loginWithSns
 * under the "weibo" provider tag.
 */
package com.privalia.tara;

import org.json.JSONObject;

final class WeiboLoginRunnable implements Runnable {
    final JSONObject json;
    final WeiboLoginListener owner;
    
    WeiboLoginRunnable(final WeiboLoginListener owner, final JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
    
    @Override
    public final void run() {
        IntroActivity.loginWithSns(owner.activity, "weibo", json);
    }
}
