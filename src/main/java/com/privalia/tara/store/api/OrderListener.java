/*
 * Builds a StoreOrder from an order reply and hands it to the callback. The whole response is
 * mapped onto StoreOrder. The nested "address", when present and parseable, then supplies the
 * order's country code, postcode and city. A "result" of "0" toasts the server's "msg". A failure
 * outside the address step toasts server_error.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreAddress;
import com.privalia.tara.store.model.StoreOrder;

import org.json.JSONObject;

public final class OrderListener implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final Callback<StoreOrder> listener;

    public OrderListener(StoreCommunicator owner, Callback<StoreOrder> listener) {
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
                // Maps the entire response object rather than one sub-field, so top-level keys
                // fill the order's fields directly.
                StoreOrder order = owner.gson.fromJson(response.toString(), StoreOrder.class);
                try {
                    StoreAddress address = owner.gson.fromJson(response.getString("address"), StoreAddress.class);
                    // A null address, for example from a JSON null, leaves the three fields as the
                    // top-level mapping set them.
                    if (address != null) {
                        order.setCountryCode(address.getCountryCode());
                        order.setPostcode(address.getPostcode());
                        order.setCity(address.getCity());
                    }
                } catch(Exception e) {}

                listener.onResult(order);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
