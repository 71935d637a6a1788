/*
 * Handles the server's JSON reply for a purchase-related request and decides whether to continue
 * billing. An empty "msg" with result 1 updates the stored login member's points from the server
 * member, then calls the billing helper with the same purchase. Any other reply shows a toast and
 * returns to main.
 */
package com.privalia.tara;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseListener implements Response.Listener {
    final IntroActivity activity;
    final com.android.trivialdrivesample.util.Purchase request;

    LoginResponseListener(IntroActivity activity, com.android.trivialdrivesample.util.Purchase request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onResponse(Object response) {
        final JSONObject result = (JSONObject) response;
        // Hidden first, so every branch below, including the JSON error path, ends with it closed.
        activity.hideLoading();
        
        try {
            // getString throws JSONException when "msg" is absent, which sends control to the
            // catch block.
            final String msg = result.getString("msg");
            if (msg == null || msg.length() <= 0) {
                if (result.getInt("result") == 1) {
	                // Only the point value is taken from the server member; every other stored
	                // field of the login member is kept.
	                final Member svrMember = new GsonBuilder().setFieldNamingPolicy(
	                    FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(result.getString("member"), Member.class);
	                final Member loginMember = AppPreferences.getLoginMember(activity);
	                
	                loginMember.setPoint(svrMember.getPoint());
	                
	                AppPreferences.saveLoginMember(activity, loginMember);
	                
	                // Called only after the updated member is saved.
	                activity.billingHelper.a(request, activity.queryCallback);
	            } else {
	                Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
	                activity.goToMain();                    
            	}
            } else {
            	// A non-empty msg is shown verbatim as the toast text.
            	Toast.makeText(activity, result.getString("msg"), Toast.LENGTH_LONG).show();
            	activity.goToMain();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideLoading();
            activity.goToMain();
        }
    }
}
