/*
 * Decodes the reply of a single-item CommentApi fetch, choosing the JSON key and target class from
 * the type string given at construction. After hiding the loading indicator it toasts the server
 * message when result is 0. Otherwise it parses timeline, feed, cs or choose with the owner's Gson
 * and passes the object to the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ChooseData;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.SuggestionData;
import com.privalia.tara.data.TimeLineData;

import org.json.JSONObject;

/**
 * 피드 조회 응답 리스너
 *
 */
final class FeedResponseListener implements Response.Listener {

    final CommentApi owner;
    /**
     * Compared case-insensitively against timeline, community, cses and pr; any other value
     * reports true.
     */
    final String type;
    final Callback callback;
    
    FeedResponseListener(CommentApi owner, String type, Callback callback) {
        this.owner = owner;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        TimeLineData tld;
        CommunityData cd;
        SuggestionData csd;
        ChooseData pd;
        JSONObject object = (JSONObject)response;
        this.owner.hideLoading();
        try {           
        	if (object.getInt("result") == 0) {
        		String errors = object.getString("msg");
        		if (errors == null) {
        			errors = owner.context.getString(R.string.server_error);
        		}
        		Toast.makeText(this.owner.context, errors, Toast.LENGTH_SHORT).show();
        	}
        	else {
    			// Each matched branch returns after its callback. An unknown type, or any
    			// exception in parsing or in the callback, falls through to onResult(true), so the
    			// callback must accept a Boolean as well as the data class.
    			try {
            		if (type.equalsIgnoreCase("timeline")) {
                        tld = owner.gson.fromJson(object.getString("timeline"), TimeLineData.class);
                        this.callback.onResult(tld);
                        return;
            		} else if (type.equalsIgnoreCase("community")){
                        cd = owner.gson.fromJson(object.getString("feed"), CommunityData.class);
                        this.callback.onResult(cd);
                        return;
            		} else if (type.equalsIgnoreCase("cses")){
                        csd = owner.gson.fromJson(object.getString("cs"), SuggestionData.class);
                        this.callback.onResult(csd);
                        return;
            		} else if (type.equalsIgnoreCase("pr")){
                        pd = owner.gson.fromJson(object.getString("choose"), ChooseData.class);
                        this.callback.onResult(pd);
                        return;
            		}
    			} catch (Exception e) {}
        		this.callback.onResult(true);
        	}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
