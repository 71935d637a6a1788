/*
 * Response handler that turns a ready-order reply into a StoreOrder, fills in the country,
 * postcode and city from the reply's nested address, then hands the order to the callback. It
 * hides the progress indicator first. A result of "0" shows the server's message instead, and any
 * parse error shows a generic server error toast.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreAddress;
import com.privalia.tara.store.model.StoreOrder;

import org.json.JSONObject;

public final class AddressOrderListener
    implements Response.Listener
{

    public AddressOrderListener(StoreCommunicator storecommunicator, Callback callback)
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
            StoreCommunicator.hideProgress(communicator);
            // Any result other than "0" counts as success; a reply without a result key throws and
            // ends in the server error toast.
            if(jsonobject.getString("result").equals("0"))
                Toast.makeText(communicator.context, jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
            else
            {
                // The communicator's Gson maps snake_case keys to camelCase fields, so
                // country_code fills countryCode.
                StoreOrder storeorder = communicator.gson.fromJson(jsonobject.toString(), StoreOrder.class);
                try
                {
                    // The address is read as a JSON string and parsed separately. The empty catch
                    // ignores a missing or unparsable address, so the order is still delivered
                    // with the values parsed above.
                    StoreAddress storeaddress = communicator.gson.fromJson(jsonobject.getString("address"), StoreAddress.class);
                    // Gson gives null for a JSON null; the order's address fields then keep their
                    // parsed values.
                    if(storeaddress != null)
                    {
                        storeorder.setCountryCode(storeaddress.getCountryCode());
                        storeorder.setPostcode(storeaddress.getPostcode());
                        storeorder.setCity(storeaddress.getCity());
                    }
                }
                catch(Exception exception) { }
                listener.onResult(storeorder);
            }
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
            Toast.makeText(communicator.context, communicator.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }

    final StoreCommunicator communicator;
    final Callback listener;
}
