/*
 * Delivers the hashtag list for CommunityApi.fetchTags. It hides the loading indicator and treats
 * a result or response of 0 as failure, stopping pull-to-refresh and toasting the message.
 * Otherwise it parses the tags array with the owner's Gson and passes it to the list callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.HashTagData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * #태그 목록 응답 리스너
 * 
 *
 */
final class TagsResponseListener implements Response.Listener {

    final CommunityApi owner;
    final ListCallback callback;

    TagsResponseListener(CommunityApi owner, ListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        this.owner.hideLoading();
        try {
            if (jsonObject.getInt("result") == 0 || jsonObject.getInt("response") == 0) {
                // Only the failure path stops a running pull-to-refresh; the success path leaves
                // the refresh state untouched.
                if (this.owner.refreshLayout != null && this.owner.refreshLayout.isRefreshing()) {
                   this.owner.refreshLayout.setRefreshing(false);
                }
                String errors = jsonObject.getString("msg");
                if (errors == null) {
                    errors = owner.context.getString(R.string.server_error);
                }
                Toast.makeText(this.owner.context, errors, Toast.LENGTH_SHORT).show();
            } else {                
                try {                  
                    ArrayList<HashTagData> list = (ArrayList<HashTagData>) owner.gson.fromJson(jsonObject.getString("tags"), 
                    		new TagListToken(this).getType());
                    // A null list, as when tags is JSON null, is not delivered, so the callback is
                    // never called in that case; a Gson error is only logged.
                    if (list != null) {
                        this.callback.onLoaded(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
