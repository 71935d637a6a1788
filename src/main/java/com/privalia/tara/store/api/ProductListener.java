/*
 * Parses a single product from the reply's "product" field and delivers it to the callback. A
 * "result" of "0" toasts the server's "msg". Any exception toasts server_error. Both paths return
 * early, so the callback runs only after a successful parse.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.Product;

import org.json.JSONObject;

final class ProductListener implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final Callback<Product> listener;


    ProductListener(StoreCommunicator owner, Callback<Product> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Declared before the try so the parsed value can be delivered after it; every path out of
        // the try without an assignment returns.
        Product result2;
        try {
            StoreCommunicator.hideProgress(owner);
            String result = response.getString("result");
            if (result.equals("0")) {
                Toast.makeText(owner.context, response.getString("msg"), Toast.LENGTH_LONG).show();
                return;
            }
            result2 = owner.gson.fromJson(response.getString("product"), Product.class);
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
            return;
        }
        // Outside the try, so an exception from the callback propagates instead of becoming a
        // toast.
        listener.onResult(result2);
    }
}
