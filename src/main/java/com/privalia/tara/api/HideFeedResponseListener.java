/*
 * Handles the reply to CommunityApi.hideFeed. It hides the loading indicator and toasts an error
 * for a null reply or a result or response of 0. Otherwise it parses community_feed into
 * CommunityData for the listener.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;

import org.json.JSONObject;

/**
 * 커뮤니티 피드 숨김 리스너
 *
 */
final class HideFeedResponseListener implements Response.Listener {

    final CommunityApi owner;
    final Callback listener;

    HideFeedResponseListener(CommunityApi owner, Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            this.owner.hideLoading();
            if (jsonObject == null) {
                Toast.makeText(this.owner.context, R.string.server_error, Toast.LENGTH_SHORT).show();
            } else if (jsonObject.getString("result").equals("0") ||
                        jsonObject.getString("response").equals("0")) {
                String errors = jsonObject.getString("msg");
                if (errors == null) {
                    errors = owner.context.getString(R.string.server_error);
                }
                Toast.makeText(this.owner.context, errors, Toast.LENGTH_SHORT).show();
            } else if (jsonObject.getString("community_feed") == null) {
                Toast.makeText(this.owner.context, R.string.server_error, Toast.LENGTH_SHORT).show();
            } else {
                CommunityData item = owner.gson.fromJson(jsonObject.getString("community_feed"), CommunityData.class);
                this.listener.onResult(item);
            }
        } catch (Exception e) {
            // Any exception, including a missing key or a Gson failure, ends in a long
            // server_error toast instead of a callback.
            e.printStackTrace();
            Toast.makeText(this.owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
