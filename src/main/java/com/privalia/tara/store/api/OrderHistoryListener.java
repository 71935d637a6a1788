/*
 * Response handler for the member's order history. It parses the "orders" array into StoreHistory
 * entries, attaches the reply's bank account to the first entry, saves the legal and shipping
 * notices in preferences, then passes the list to the callback's onLoaded.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

final class OrderHistoryListener
    implements Response.Listener
{

    OrderHistoryListener(StoreCommunicator storecommunicator, ListCallback listcallback)
    {
        communicator = storecommunicator;
        listener = listcallback;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        try
        {
            StoreCommunicator.hideProgress(communicator);
            if(jsonobject.getString("result").equals("0"))
            {
                Toast.makeText(communicator.context, jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
            } else
            {
                // The type token gives ArrayList<StoreHistory> as the target type, so the elements
                // are StoreHistory objects rather than maps.
                ArrayList arraylist = (ArrayList)communicator.gson.fromJson(jsonobject.getString("orders"), (new HistoryListTypeToken(this)).getType());
                // Only the first entry gets the account holder and number. With an empty list
                // these keys are never read, and the empty list is still delivered.
                if(arraylist.size() > 0)
                {
                    ((StoreHistory)arraylist.get(0)).setAccountHolder(jsonobject.getString("account_holder"));
                    ((StoreHistory)arraylist.get(0)).setAccountNumber(jsonobject.getString("account_number"));
                }
                // Saving the notices is kept apart from the list. If either key is missing,
                // neither notice is saved, the error is logged and the list is delivered anyway.
                try
                {
                    String s = jsonobject.getString("legal_notice");
                    String s1 = jsonobject.getString("shipping_notice");
                    AppPreferences.setLegalNotice(communicator.context, s);
                    AppPreferences.setShippingNotice(communicator.context, s1);
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
                listener.onLoaded(arraylist);
            }
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
            Toast.makeText(communicator.context, communicator.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }

    final StoreCommunicator communicator;
    final ListCallback listener;
}
