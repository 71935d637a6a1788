/*
 * Receives the Weibo auth bundle, builds the shared weiboHandler token from access_token and
 * expires_in, and, when that token's a() check passes, starts a request whose reply goes to
 * WeiboAccountCallback. The no-argument a, a failed check and an exception all report
 * weiboListener.onStart.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboAuthListener2 implements com.sina.weibo.sdk.a.d {
    final SnsBaseActivity activity;

    private WeiboAuthListener2(SnsBaseActivity activity) {
        this.activity = activity;
    }

    WeiboAuthListener2(SnsBaseActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void a() {
        activity.weiboListener.onStart();
    }

    @Override
    public final void a(Bundle bundle) {
        String accessToken = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");
        // weiboHandler is static, so this token is the one WeiboAccountCallback and
        // WeiboUserCallback later read.
        SnsBaseActivity.weiboHandler = new com.sina.weibo.sdk.a.a_2(accessToken, expiresIn);
        if (!SnsBaseActivity.weiboHandler.a()) {
            String code = bundle.getString("code");
            // A non-empty code is added on a second line of the toast.
            String message = !TextUtils.isEmpty(code) ? "auth failed\nObtained the code: " + code : "auth failed";
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            activity.weiboListener.onStart();
        } else {
            new com.sina.weibo.sdk.b.a.a_2(SnsBaseActivity.weiboHandler).a(new WeiboAccountCallback(this));
        }
    }

    @Override
    public final void a(WeiboException e) {
        e.printStackTrace();
        activity.weiboListener.onStart();
    }
}
