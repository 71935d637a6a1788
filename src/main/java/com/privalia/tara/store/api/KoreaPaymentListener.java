/*
 * Response handler that reads the bank account for a Korean payment from the reply. It builds a
 * StoreOrderKoreaPayment from account_holder and account_number and hands it to the callback.
 * Progress is hidden before parsing, a result of "0" shows the server's message, and a missing key
 * ends in the generic server error toast.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;

import org.json.JSONObject;

public final class KoreaPaymentListener
    implements Response.Listener
{

    public KoreaPaymentListener(StoreCommunicator storecommunicator, Callback callback)
    {
        communicator = storecommunicator;
        listener = callback;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        try
        {
            // Runs before any parsing, so the indicator goes away on every path, exceptions
            // included.
            StoreCommunicator.hideProgress(communicator);
            if(jsonobject.getString("result").equals("0"))
            {
                Toast.makeText(communicator.context, jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
            } else
            {
                // Built by hand from two top-level keys rather than through Gson, so only the
                // holder and number are set.
                StoreOrderKoreaPayment storeorderkoreapayment = new StoreOrderKoreaPayment();
                storeorderkoreapayment.setAccountHolder(jsonobject.getString("account_holder"));
                storeorderkoreapayment.setAccountNumber(jsonobject.getString("account_number"));
                listener.onResult(storeorderkoreapayment);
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
}
