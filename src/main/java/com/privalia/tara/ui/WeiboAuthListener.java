/*
 * Receives the Weibo authorization result and keeps every constructor argument, then hands itself
 * to WeiboAuthDoneRunnable on the UI thread once a token arrives. Only the Bundle callback acts;
 * the other two do nothing.
 */
package com.privalia.tara.ui;

import android.os.Bundle;

import com.privalia.tara.data.Member;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;

final class WeiboAuthListener implements com.sina.weibo.sdk.a.d {
    final com.sina.weibo.sdk.net.f callback;
    final String description;
    final SnsBaseActivity activity;
    final boolean closeOnSuccess;
    final long whisperSeq;
    final String shareUrl;
    final String title;
    final Member member;

    WeiboAuthListener(SnsBaseActivity activity, String title, String description, Member member, String shareUrl, long whisperSeq, com.sina.weibo.sdk.net.f callback, boolean closeOnSuccess) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.member = member;
        this.shareUrl = shareUrl;
        this.whisperSeq = whisperSeq;
        this.callback = callback;
        this.closeOnSuccess = closeOnSuccess;
    }

    @Override
    public final void a(WeiboException e) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(Bundle bundle) {
        // Reads access_token and expires_in from the bundle and stores a new handler object in the
        // static SnsBaseActivity.weiboHandler. It persists that object with AccessTokenKeeper
        // before posting the follow-up runnable, so the token is saved before that runnable runs.
        String token = bundle.getString("access_token");
        String userId = bundle.getString("expires_in");
        SnsBaseActivity.weiboHandler = new com.sina.weibo.sdk.a.a_2(token, userId);
        AccessTokenKeeper.writeAccessToken(activity, SnsBaseActivity.weiboHandler);
        activity.runOnUiThread(new WeiboAuthDoneRunnable(this));
    }
}
