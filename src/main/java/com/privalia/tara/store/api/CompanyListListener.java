/*
 * Parses a company-list reply into StoreCompany objects with the owner's gson and hands them to
 * the list callback's onLoaded. A "result" of "0" toasts the server's "msg" and loads nothing. Any
 * exception, including a missing "companies" field, prints the stack trace and toasts
 * server_error.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.store.model.StoreCompany;

import java.util.ArrayList;

import org.json.JSONObject;

final class CompanyListListener implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final ListCallback<StoreCompany> listener;

    CompanyListListener(StoreCommunicator owner, ListCallback<StoreCompany> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // Inside the try, so the indicator is hidden before any branch runs.
            StoreCommunicator.hideProgress(owner);
            String result = response.getString("result");
            if (result.equals("0")) {
                Toast.makeText(owner.context, response.getString("msg"), Toast.LENGTH_LONG).show();
            }
            else {
                // The "companies" text is parsed as JSON, and CompanyListTypeToken supplies the
                // full ArrayList<StoreCompany> type so that each element becomes a StoreCompany.
                ArrayList<StoreCompany> result2 = owner.gson.fromJson(response.getString("companies"), new CompanyListTypeToken(this).getType());

                listener.onLoaded(result2);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
