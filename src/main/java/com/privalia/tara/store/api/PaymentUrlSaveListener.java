/*
 * Response handler that stores the reply's payment_url on the caller's StoreOrder and gives that
 * same order to the callback. A result of "0" shows the server's message, and a missing key shows
 * the generic server error toast.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrder;

import org.json.JSONObject;

public final class PaymentUrlSaveListener
    implements Response.Listener
{

    public PaymentUrlSaveListener(StoreCommunicator storecommunicator, StoreOrder storeorder, Callback callback)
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
            // Hidden before the reply is read, so the indicator goes away on every path.
            StoreCommunicator.hideProgress(communicator);
            if(jsonobject.getString("result").equals("0"))
            {
                Toast.makeText(communicator.context, jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
            } else
            {
                // Only payment_url is read; the order's other fields keep their values.
                String s = jsonobject.getString("payment_url");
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
