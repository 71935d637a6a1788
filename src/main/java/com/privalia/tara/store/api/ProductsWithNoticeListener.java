/*
 * Loads a product list and also stores the reply's legal and shipping notices in AppPreferences.
 * The notices are saved first, in their own try, so a missing notice only prints a stack trace and
 * the products still load. The list comes from "products" through ProductsWithNoticeTypeToken and
 * goes to onLoaded. A "result" of "0" or any other failure toasts as in the other listeners.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.store.model.Product;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

final class ProductsWithNoticeListener implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final ListCallback<Product> listener;

    ProductsWithNoticeListener(StoreCommunicator owner, ListCallback<Product> listener) {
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
                try {
                    // Both strings are read before either is saved, so if "shipping_notice" is
                    // missing neither notice is stored.
                    String legalNotice = response.getString("legal_notice");
                    String shippingNotice = response.getString("shipping_notice");
                    AppPreferences.setLegalNotice(owner.context, legalNotice);
                    AppPreferences.setShippingNotice(owner.context, shippingNotice);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                // Runs after the notice step whether or not that step succeeded.
                ArrayList<Product> result2 = owner.gson.fromJson(response.getString("products"), new ProductsWithNoticeTypeToken(this).getType());

                listener.onLoaded(result2);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
