/*
 * Turns a HostMemberApi reply into a Member for the callback. After hiding the loading indicator,
 * it rejects a null reply. It also rejects a reply whose "result" or "response" string is "0",
 * showing "msg" or the server_error text. Otherwise the "member" field, read as a JSON string, is
 * parsed by Gson into a Member and passed to callback.onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

import org.json.JSONObject;

final class MemberOrResultListener implements Response.Listener {

    final Callback callback;
    final HostMemberApi api;

    MemberOrResultListener(HostMemberApi hostMemberApi, Callback callback)
    {
        this.api = hostMemberApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object objResponse)
    {
         JSONObject json = (JSONObject)objResponse;
         try {
                     this.api.hideLoading();
                     if (json == null) {
                            Toast.makeText(this.api.context, R.string.server_error, Toast.LENGTH_SHORT).show();
                            return;
                   }

                         // The || short-circuits. When "result" is "0", "response" is not read;
                         // when it is not, a missing "response" throws and ends in the long toast.
                         if ((json.getString("result").equals("0")) || (json.getString("response").equals("0"))) {
                                  String strMsg = json.getString("msg");
                                 if (strMsg == null) {
                                        strMsg = this.api.context.getString(R.string.server_error);}
                                        Toast.makeText(this.api.context, strMsg, Toast.LENGTH_SHORT).show();
                                      return;
                                   }

                               Member member = this.api.gson.fromJson(json.getString("member"), Member.class);
                                this.callback.onResult(member);
                                return;

                 } catch (Exception e) {
                     e.printStackTrace();
                }

        Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();

    }

}
