/*
 * Member and host-member calls against the server, built on the request queue, loading dialog and
 * Gson instance of BaseCommentRequester. Most public methods cancel requests queued under this
 * object, show loading and queue one Volley request whose listener reports back through a Callback
 * or ListCallback. Host lists are cached in AppPreferences: loadHostMembers serves the cached copy
 * while it is under 30 minutes old and otherwise falls through to fetchHostMembers. Plain calls
 * send failures to errorListener4, while host-list, member and e-mail-check failures go to their
 * own retry listeners.
 */
package com.privalia.tara.api;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.HostMember;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HostMemberApi extends BaseCommentRequester {
    /**
     * Optional hook, told onResult(true) when createSnsMember starts; it stays null unless a
     * caller assigns it.
     */
    public BooleanCallback2 progressDialog;

    public HostMemberApi(Context context,
                         ProgressDialogHelper progressListener) {
        super(context, progressListener);
    }

    public HostMemberApi(Context context,
                         BaseActivity progressListener) {
        super(context, progressListener);
    }

    // Shows a message with a single confirm button
    static void showMessageDialog(HostMemberApi api, Context context, String message) {
        // AlertDialog needs a Context that can show windows, normally an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setPositiveButton(context.getString(R.string.confirm), new DismissDialogListener(api));
        builder.create().show();
    }

    /**
     * Network half of loadHostMembers; it neither cancels pending requests nor shows loading, and
     * relies on its caller for both.
     */
    final void fetchHostMembers(ListCallback<HostMember> callback) {
        Response.Listener listener = new HostListResponseListener(this, callback);

        Bundle params = new Bundle();
        // Unlike most calls here, the lang bundle goes in the second bundle slot of newRequest.
        params.putString("lang", AppPreferences.getLocaleLanguage());

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(true, null, Request.Method.GET, "v2/member/host/list.json",
                null, params, listener,
                new HostListRetryListener(this, callback), this);
        requestQueue.add(request);
    }

    public final void fetchMember(long memberSeq, final Callback<Member> callback) {
        requestQueue.cancelAll(this);

        // Example: memberSeq 42 with language "en" gives /v3/member/42.json?lang=en appended to
        // the base URL.
        String path = ServerUrls.apiBaseUrl + String.format("/v3/member/%d.json?lang=%s",
                memberSeq, AppPreferences.getLocaleLanguage());
        // The token is read on every call, so a login that happened after construction is picked
        // up.
        String deviceKey = AppPreferences.getLoginToken(context);
        Response.Listener listener = new MemberResponseListener2(this, callback);
        ApiJsonRequest request = new ApiJsonRequest(deviceKey, Request.Method.GET, path, null,
                listener, new NoticeRetryListener(this, memberSeq, callback));
        requestQueue.add(request);
    }

    // Create Member
    public final void addMember(Bundle bundles, Bundle params,
                                final Response.Listener<JSONObject> memberResponseListener) {
        RequestFactory.getInstance();
        // The caller's listener receives the raw JSONObject; failures go straight to
        // errorListener4 with no retry listener.
        Request request = RequestFactory.newRequest(true, null, Request.Method.POST, "member/add.json?",
                bundles, params, memberResponseListener, errorListener4, this);
        requestQueue.add(request);
    }

    // create SNS member
    public final void createSnsMember(Bundle bundles, Bundle params, final Callback<Boolean> callback) {
        requestQueue.cancelAll(this);

        ProgressResultListener listener = new ProgressResultListener(this, callback);

        showLoading();
        // The hook is told the call started before the request is queued.
        if (progressDialog != null)
            progressDialog.onResult(true);

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(true, null, Request.Method.POST,
                "v2/member/sns/create.json", bundles, params, listener, errorListener4, this);
        requestQueue.add(request);
    }

    public final void loadHostMembers(final ListCallback<HostMember> callback) {
        requestQueue.cancelAll(this);
        showLoading();

        JSONObject hostMember = null;
        // Reading the cached JSON may throw; the cache is then cleared so later calls do not hit
        // the same bad entry, and hostMember stays null.
        try {
            hostMember = AppPreferences.getHostMember(context);
        } catch (Exception e) {
            AppPreferences.saveHostMember(context, (JSONObject) null);
        }

        // No usable cache means a network fetch, with the loading dialog still showing.
        if (hostMember == null) {
            fetchHostMembers(callback);
            return;
        }

        try {
            long curTime = System.currentTimeMillis();
            // The cached object's "hosts" field is itself a JSON string decoded into a list; a
            // missing field throws JSONException and also falls back to the network.
            ArrayList<HostMember> listData = gson.fromJson(hostMember.getString("hosts"),
                    new HostMemberListType(this).getType());
            if (listData != null) {
                // A save time of 0 or less means the age is unknown, so the cache is not trusted.
                if (AppPreferences.getHostMemberSaveTime(context) > 0) {
                    long savedTime = AppPreferences.getHostMemberSaveTime(context);
                    // Age in whole minutes, truncated: 29 min 59 s gives 29 and the cache is used,
                    // while 30 min gives 30 and the list is fetched again.
                    long diffTime = (curTime - savedTime) / 1000 / 60;
                    if (diffTime >= 30) {
                        fetchHostMembers(callback);
                    } else {
                        // Only a cache hit hides loading here; the fetch paths leave it showing
                        // for the network request.
                        hideLoading();
                        callback.onLoaded(listData);
                    }
                } else {
                    fetchHostMembers(callback);
                }
            } else {
                fetchHostMembers(callback);
            }
        } catch (JSONException e) {
            fetchHostMembers(callback);
        }


    }

    public final void checkEmailAvailable(String email, final Callback<Boolean> callback) {
        requestQueue.cancelAll(this);

        showLoading();

        Response.Listener listener = new ActionResultListener2(this, callback);

        Bundle params = new Bundle();
        params.putString("lang", AppPreferences.getLocaleLanguage());
        params.putString("email", email);

        RequestFactory.getInstance();
        // The retry listener receives the email and callback, so a failed check can be issued
        // again with the same input.
        Request request = RequestFactory.newRequest(true, null, Request.Method.GET,
                "member/email_check.json", params, null, listener,
                new MemberRetryListener(this, email, callback), this);
        requestQueue.add(request);
    }

    /**
     * Shared failure handler for the calls in this class that have no retry listener.
     */
    protected Response.ErrorListener errorListener4 = new ErrorRefreshListener(this);

    public final void fetchMainHost(long memberSeq, final Callback<Member> callback) {
        requestQueue.cancelAll(this);
        showLoading();

        // Example: memberSeq 7 gives v3/member/main_host/7.json after the base URL;
        // update_follow=true is passed as the request's params map.
        String url = ServerUrls.apiBaseUrl + String.format("v3/member/main_host/%d.json", memberSeq);
        Map<String, String> params = new HashMap<>();
        params.put("update_follow", "true");

        MemberOrResultListener listener = new MemberOrResultListener(this, callback);
        String deviceKey = AppPreferences.getLoginToken(context);
        Request request = new ApiJsonRequest(deviceKey, Request.Method.POST, url, params,
                listener, errorListener4);
        // One attempt with a 10 s timeout, so Volley does not resend this POST.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
        requestQueue.add(request);
    }

    public final void requestPasswordReset(String email, final Callback<Boolean> callback) {
        requestQueue.cancelAll(this);
        showLoading();

        Response.Listener listener = new ActionResultListener(this, callback);

        Bundle params = new Bundle();
        params.putString("lang", AppPreferences.getLocaleLanguage());
        params.putString("email", email);

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(true, null, Request.Method.POST,
                "member/passwd_reset.json", params, null, listener, errorListener4, this);
        requestQueue.add(request);
    }

    public final void logout(long host_member_seq, final Callback<Boolean> callback) {
        requestQueue.cancelAll(this);
        showLoading();

        Response.Listener listener = new ToastResultListener(this, callback);

        Bundle params = new Bundle();
        params.putString("lang", AppPreferences.getLocaleLanguage());
        // The member sequence is sent as a long under member_seq, next to the language.
        params.putLong("member_seq", host_member_seq);

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(true, null, Request.Method.POST,
                "member/logout.json", params, null, listener, errorListener4, this);
        requestQueue.add(request);
    }

    public final void deleteMember(long host_member_seq, final Callback<Boolean> callback) {
        requestQueue.cancelAll(this);
        showLoading();

        Response.Listener listener = new SimpleResultListener(this, callback);

        Bundle params = new Bundle();
        params.putString("lang", AppPreferences.getLocaleLanguage());
        // Same parameters as logout; only the endpoint and the result listener differ.
        params.putLong("member_seq", host_member_seq);

        RequestFactory.getInstance();
        Request request = RequestFactory.newRequest(true, null, Request.Method.POST,
                "member/del.json", params, null, listener, errorListener4, this);
        requestQueue.add(request);
    }
}
