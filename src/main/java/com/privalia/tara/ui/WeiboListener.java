/*
 * Reports start, or success with token, id and JSON response.
 */
package com.privalia.tara.ui;

import org.json.JSONObject;

public interface WeiboListener {
    public void onStart();

    public void onSuccess(com.sina.weibo.sdk.a.a_2 token, String id, JSONObject response);
}
