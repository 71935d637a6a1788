/*
 * Handles the reply after Weibo login: parses the JSON text, reads its uid, and passes it with a
 * WeiboUserCallback to an SDK object built on the shared weiboHandler; an SDK error goes to the UI
 * thread as WeiboErrorRunnable.
 */
package com.privalia.tara.ui;

import android.util.Log;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

final class WeiboAccountCallback implements com.sina.weibo.sdk.net.f {
    final WeiboAuthListener2 owner;

    WeiboAccountCallback(WeiboAuthListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(WeiboException e) {
        owner.activity.runOnUiThread(new WeiboErrorRunnable(this, e));
    }

    @Override
    public final void a(String s) {
        Log.i("TAG", "accountAPI : " + s);
        try {
            JSONObject json = new JSONObject(s);
            // The parsed account JSON travels with WeiboUserCallback, which later reads its uid
            // again.
            new com.sina.weibo.sdk.b.a.c(SnsBaseActivity.weiboHandler).a(json.getLong("uid"), new WeiboUserCallback(this, json));
        }
        catch(JSONException e) {
            // Bad JSON or a missing uid reports onStart.
            owner.activity.weiboListener.onStart();
            e.printStackTrace();
        }
    }
}
