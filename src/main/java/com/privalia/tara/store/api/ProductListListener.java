/*
 * Parses a product-list reply from its "products" field into Product objects and passes them to
 * the list callback's onLoaded. A "result" of "0" toasts the server's "msg" and delivers nothing.
 * A missing field, a parse error or an exception thrown by the callback toasts server_error after
 * printing the stack trace.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.store.model.Product;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ProductListListener implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final ListCallback<Product> listener;

    public ProductListListener(StoreCommunicator owner, ListCallback<Product> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            StoreCommunicator.hideProgress(owner);
            String result = response.getString("result");
            if (result.equals("0")) {
                Toast.makeText(owner.context, response.getString("msg"), Toast.LENGTH_LONG).show();
            }
            else {
                // The type token keeps the element type, so gson builds Product instances instead
                // of untyped maps.
                ArrayList<Product> result2 = owner.gson.fromJson(response.getString("products"), new ProductListTypeToken(this).getType());

                listener.onLoaded(result2);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
