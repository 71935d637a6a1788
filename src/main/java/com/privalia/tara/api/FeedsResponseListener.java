/*
 * Handles one page of the community feed list from CommunityApi.fetchFeeds. It hides the loading
 * indicator and treats a result or response of 0 as failure, stopping pull-to-refresh and toasting
 * the message. Otherwise it hands the hashtag switch, the tag list and the feeds to three separate
 * callbacks.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.HashTagData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 커뮤니티 피드 목록 응답 리스너
 *
 */
final class FeedsResponseListener implements Response.Listener {

    final CommunityApi owner;
    final Callback tagToggleCallback;
    final ListCallback tagsCallback;
    final ListCallback feedsCallback;
    /**
     * Only page 1 reads the hashtag fields; later pages deliver feeds alone.
     */
    final long page;

    FeedsResponseListener(CommunityApi owner, long page, Callback tagToggleCallback, ListCallback tagsCallback, ListCallback feedsCallback) {
        this.owner = owner;
        this.page = page;
        this.tagToggleCallback = tagToggleCallback;
        this.tagsCallback = tagsCallback;
        this.feedsCallback = feedsCallback;
    }

    @Override
    public final void onResponse(Object response) {
        ArrayList<HashTagData> tags;
        JSONObject object = (JSONObject)response;
        this.owner.hideLoading();
        try {
            if (object.getInt("result") == 0 || object.getInt("response") == 0) {
                if (this.owner.refreshLayout != null && this.owner.refreshLayout.isRefreshing()) {
                    this.owner.refreshLayout.setRefreshing(false);
                }
                String errors = object.getString("msg");
                if (errors == null) {
                    errors = owner.context.getString(R.string.server_error);
                }
                Toast.makeText(this.owner.context, errors, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Order matters to callers: tagToggleCallback gets use_hashtag first, tags
                    // follow only when it is true and they parse to a non-null list, and feeds
                    // come last. An exception anywhere here, including a missing tags key, skips
                    // the feed callback for this page.
                    if (this.page == 1) {
                        boolean flag = object.getBoolean("use_hashtag");
                        this.tagToggleCallback.onResult(flag);
                        if (flag) {
                            tags = (ArrayList<HashTagData>)this.owner.gson.fromJson(object.getString("tags"), new HashTagListToken(this).getType());
                            if (tags != null) {
                                this.tagsCallback.onLoaded(tags);
                            }
                        }
                    }
                    // Unlike tags, a null feed list is still passed on, so feedsCallback must
                    // handle null.
                    ArrayList<CommunityData> list = (ArrayList<CommunityData>)this.owner.gson.fromJson(object.getString("community_feeds"), new FeedListToken(this).getType());
                    this.feedsCallback.onLoaded(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
