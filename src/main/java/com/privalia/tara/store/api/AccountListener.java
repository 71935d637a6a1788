/*
 * Turns a server reply to an account request into a StoreOrderKoreaPayment holding the account
 * holder and account number, and passes it to the caller's callback. A "result" of "0" shows the
 * server's "msg" as a long toast and does not call the callback. Any other "result" value counts
 * as success. A missing field or any other exception prints the stack trace and shows the
 * server_error string instead.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;

import org.json.JSONObject;

public final class AccountListener implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final Callback<StoreOrderKoreaPayment> listener;

    public AccountListener(StoreCommunicator owner,
                           Callback<StoreOrderKoreaPayment> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Runs before the try, so the progress indicator is hidden on every path, including a
        // reply that fails to parse.
        StoreCommunicator.hideProgress(owner);
        try {
            String result = response.getString("result");
            if (result.equals("0")) {
                Toast.makeText(owner.context, response.getString("msg"), Toast.LENGTH_LONG).show();
            }
            else {
                StoreOrderKoreaPayment koreaPayment = new StoreOrderKoreaPayment();
                koreaPayment.setAccountHolder(response.getString("account_holder"));
                koreaPayment.setAccountNumber(response.getString("account_number"));

                // The callback runs inside the try, so an exception it throws also ends in the
                // server_error toast.
                listener.onResult(koreaPayment);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
