/*
 * Handles a login reply from the server. When both "result" and "response" equal 1 the "member"
 * JSON is parsed with gson, stored through AppPreferences and billing setup begins; any other
 * reply hides loading, clears auto-login, sets shouldLogout and resets login state, then shows the
 * server's message or a generic error.
 */
package com.privalia.tara;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseCallback implements Callback {
	final IntroActivity introActivity;

	LoginResponseCallback(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onResult(Object paramObject) {
		JSONObject localJSONObject1 = (JSONObject) paramObject;
		try {
			if (localJSONObject1.getInt("result") == 1
					&& localJSONObject1.getInt("response") == 1) {
				String str = localJSONObject1.getString("member");
				Member localMember = introActivity.gson.fromJson(str, Member.class);
				AppPreferences.saveLoginMember(introActivity, localMember);
				IntroActivity.setupBilling(introActivity);
			} else {
				introActivity.hideLoading();
				IntroActivity.clearAutoLogin(introActivity);
				introActivity.shouldLogout = true;
				introActivity.initLoginState();
				String localStr = localJSONObject1.getString("msg");
				// Only messages longer than one character are shown; an empty or one-character msg
				// gets the server_error text instead.
				if ((localStr != null) && (localStr.length() > 1)) {
					Toast.makeText(introActivity.getApplicationContext(), localStr, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(introActivity.getApplicationContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException localJSONException) {
			// A malformed reply takes the same reset path as a rejection but shows no toast and
			// does not call hideLoading.
			localJSONException.printStackTrace();
			IntroActivity.clearAutoLogin(introActivity);
			introActivity.shouldLogout = true;
			introActivity.initLoginState();
		}
	}
}
