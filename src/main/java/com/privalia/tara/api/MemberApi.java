/*
 * Member account calls: point purchase, fetching a given path, e-mail or SNS login, and profile
 * update. Each public method cancels requests queued under this object and queues one Volley
 * request built by RequestFactory. purchasePoint and requestPath hand failures to retry listeners
 * that call the same method again after 3 seconds, sharing the base retryCount. login,
 * loginForToken and updateMember use a no-retry policy and send failures straight to the inherited
 * errorListener. Responses reach the caller as raw JSON through a Callback, except in
 * loginForToken, which builds a LoginTokenData.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.LoginTokenData;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

public final class MemberApi extends BaseCommentRequester {

    public MemberApi(Context context,
                     BaseActivity progressListener) {
        super(context, progressListener);
    }

    /**
     * Does not show loading; the caller's listener receives the response and, once retries run
     * out, the error.
     */
    public final void purchasePoint(int point, Bundle bundle, Bundle params,
                                    Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        requestQueue.cancelAll(this);

        // Example: point 500 gives candy/purchase/google/point/500.json.
        String url = String.format("candy/purchase/google/point/%d.json", point);
        RequestFactory.getInstance();
        ApiJsonRequest request = RequestFactory.newRequest(true, null, Request.Method.GET, url,
                bundle, params, responseListener,
                new PointPurchaseRetryListener(this, errorListener, point, bundle, params, responseListener),
                this);
        requestQueue.add(request);
    }

    /**
     * The path goes to RequestFactory unchanged; the callback gets the raw JSON, and failures are
     * retried by EmailLoginRetryListener before reaching errorListener.
     */
    public final void requestPath(final String path, final Callback<JSONObject> callback, Response.ErrorListener errorListener) {
        requestQueue.cancelAll(this);

        Response.Listener listener = new PassThroughResponseListener(this, callback);
        showLoading();

        RequestFactory.getInstance();
        ApiJsonRequest request = RequestFactory.newRequest(false, null, Request.Method.GET, path, null, null,
                listener, new EmailLoginRetryListener(this, errorListener, path, callback), this);
        requestQueue.add(request);
    }

    public final void login(String loginType,
                            String snsTypeOrEmail,
                            String snsIdOrPasswd,
                            final Callback<JSONObject> callback) {
        requestQueue.cancelAll(this);

        Bundle params = new Bundle();
        String path = ServerUrls.apiBaseUrl + "v3/auth/email.json";
        // Any loginType other than "snsType", ignoring case, is treated as e-mail login; a null
        // loginType throws here.
        if (loginType.equalsIgnoreCase("snsType")) {
            path = ServerUrls.apiBaseUrl + "v3/auth/sns.json";
            params.putString("sns_type", snsTypeOrEmail);
            params.putString("sns_id", snsIdOrPasswd);
        } else {
            params.putString("email", snsTypeOrEmail);
            params.putString("passwd", snsIdOrPasswd);
        }
        
        params.putString("lang", AppPreferences.getLocaleLanguage());

        Response.Listener listener = new JsonCallbackAdapter(this, callback);
        showLoading();

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(false, null, Request.Method.POST, path,
                null, params, listener, errorListener, this);
        // A single 10 s attempt: a timeout or error goes straight to errorListener with no resend.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
        requestQueue.add(request);
    }

    public final void updateMember(String member_seq,
                                   String name,
                                   String gender,
                                   String profileImageUrl,
                                   String birthYear,
                                   String birthMonth,
                                   String birthDay,
                                   final Callback<JSONObject> callback) {

        String path = ServerUrls.apiBaseUrl + "v3/member/update.json";

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country_code = AppPreferences.getStringPreference(context, "key.country_code");
        String timezoneID = AppPreferences.getStringPreference(context, "key.timezoneId");

        String deviceToken = AppPreferences.getDeviceToken(context);
        String imeiStr = tm.getDeviceId();
        String systemVersion = tm.getDeviceSoftwareVersion();
        String x_pos = AppPreferences.getStringPreference(context, "key.last_latitude");
        String y_pos = AppPreferences.getStringPreference(context, "key.last_longitude");

        requestQueue.cancelAll(this);

        JsonResponseHandler responseListener = new JsonResponseHandler(this, callback);

        Bundle params = new Bundle();
        // Each profile field is added only when non-null, so passing null leaves that key out of
        // the request.
        if (name != null)
            params.putString("name", name);
        if (gender != null)
            params.putString("gender", gender);
        if (profileImageUrl != null)
            params.putString("profile_image_url", profileImageUrl);
        if (birthYear != null)
            params.putString("birth_year", birthYear);
        if (birthMonth != null)
            params.putString("birth_month", birthMonth);
        if (birthDay != null)
            params.putString("birth_day", birthDay);
        // The language is sent twice, as device_lang and as lang; device_flag is always "1".
        params.putString("device_lang", AppPreferences.getLocaleLanguage());
        if (imeiStr != null)
            params.putString("device_id", imeiStr);
        if (deviceToken != null)
            params.putString("device_token", deviceToken);
        params.putString("device_flag", "1");
        if (systemVersion != null)
            params.putString("os_version", systemVersion);
        if (country_code != null)
            params.putString("country_code", country_code);
        if (timezoneID != null)
            params.putString("timezone", timezoneID);
        if (x_pos != null)
            params.putString("x_pos", x_pos);
        if (y_pos != null)
            params.putString("y_pos", y_pos);
        params.putString("lang", AppPreferences.getLocaleLanguage());

        showLoading();
        RequestFactory.getInstance();
        // member_seq fills the factory's second argument, where the other calls here pass null.
        Request request = RequestFactory.newRequest(false, member_seq, Request.Method.POST, path,
                null, params, responseListener, errorListener, this);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
        requestQueue.add(request);
    }

    /**
     * Same request as login; only the response handling differs, because
     * LoginTokenResponseListener checks the result flags and builds LoginTokenData, showing a
     * toast instead of calling back on failure.
     */
    public final void loginForToken(String loginType,
                                    String snsTypeOrEmail,
                                    String snsIdOrPasswd,
                                    final Callback<LoginTokenData> callback) {
        requestQueue.cancelAll(this);

        Bundle params = new Bundle();
        String path = ServerUrls.apiBaseUrl + "v3/auth/email.json";
        if (loginType.equalsIgnoreCase("snsType")) {
            path = ServerUrls.apiBaseUrl + "v3/auth/sns.json";
            params.putString("sns_type", snsTypeOrEmail);
            params.putString("sns_id", snsIdOrPasswd);
        } else {
            params.putString("email", snsTypeOrEmail);
            params.putString("passwd", snsIdOrPasswd);
        }
        
        params.putString("lang", AppPreferences.getLocaleLanguage());
        Response.Listener listener = new LoginTokenResponseListener(this, callback);
        showLoading();

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(false, null, Request.Method.POST, path,
                null, params, listener, errorListener, this);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
        requestQueue.add(request);
    }
}
