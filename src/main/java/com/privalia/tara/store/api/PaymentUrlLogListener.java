/*
 * Response handler that reads payment_url from the reply, stores it on the caller's StoreOrder and
 * passes that order to the callback. Before checking the result, it also writes the whole reply to
 * the debug log under the StoreCommunicator tag.
 */
package com.privalia.tara.store.api;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrder;

import org.json.JSONObject;

public final class PaymentUrlLogListener
    implements Response.Listener
{

    public PaymentUrlLogListener(StoreCommunicator storecommunicator, StoreOrder storeorder, Callback callback)
    {
        communicator = storecommunicator;
        order = storeorder;
        listener = callback;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        try
        {
            StoreCommunicator.hideProgress(communicator);
            // The concatenation calls the JSONObject's toString, so the full reply text is logged.
            Log.d("StoreCommunicator", "jObject = " + jsonobject);
            if(jsonobject.getString("result").equals("0"))
            {
                Toast.makeText(communicator.context, jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
            } else
            {
                String s = jsonobject.getString("payment_url");
                // The order is changed in place; the callback receives the object given to the
                // constructor.
                order.setPaymentUrl(s);
                listener.onResult(order);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Toast.makeText(communicator.context, communicator.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }

    final StoreCommunicator communicator;
    final Callback listener;
    final StoreOrder order;
}
