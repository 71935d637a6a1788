/*
 * Handles QQ SDK callbacks for the given activity. The no-argument callback and the error-argument
 * callback both show the same QQ server-error toast, and a JSON result has two of its string
 * fields forwarded to the AuthListener.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

import org.json.JSONException;
import org.json.JSONObject;

final class QqLoginListener implements com.tencent.tauth.b_2 {
    final SnsBaseActivity activity;
    final AuthListener callback;

    QqLoginListener(SnsBaseActivity activity, AuthListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void a() {
        Toast.makeText(activity, activity.getString(R.string.server_error_qq), Toast.LENGTH_LONG).show();
    }

    public final void a(com.tencent.tauth.d error) {
        Toast.makeText(activity, activity.getString(R.string.server_error_qq), Toast.LENGTH_LONG).show();
    }

    /**
     * The value must be a JSONObject. The nickname and figureurl_qq_2 values go to onSuccess in
     * that order. If either key is absent, getString throws, so onStart is called instead and the
     * stack trace is printed.
     */
    public final void a(Object value) {
        JSONObject json = (JSONObject) value;
        try {
            String qqId = json.getString("nickname");
            String authToken = json.getString("figureurl_qq_2");
            callback.onSuccess(qqId, authToken);
        } catch (JSONException e) {
            callback.onStart();
            e.printStackTrace();
        }
    }
}
