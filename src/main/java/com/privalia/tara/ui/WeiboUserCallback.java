/*
 * Final Weibo step: parses the reply text and gives weiboListener the shared token, the uid from
 * the earlier account JSON, and this reply.
 */
package com.privalia.tara.ui;

import android.util.Log;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

final class WeiboUserCallback implements com.sina.weibo.sdk.net.f {
    private final JSONObject account;
    private final WeiboAccountCallback owner;

    WeiboUserCallback(WeiboAccountCallback owner, JSONObject account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final void a(WeiboException e) {
        // A request error reports onStart.
        owner.owner.activity.weiboListener.onStart();
    }

    @Override
    public final void a(String s) {
        Log.i("TAG", "userAPI : " + s);
        try {
            JSONObject json = new JSONObject(s);
            owner.owner.activity.weiboListener.onSuccess(SnsBaseActivity.weiboHandler, account.getString("uid"), json);
        } catch(JSONException e) {
            // Bad reply JSON or a missing uid is only printed; the listener hears nothing.
            e.printStackTrace();
        }
    }
}
