/*
 * Response handler for calls whose reply only reports success or failure. It hides progress, shows
 * the server's message when result is "0", and otherwise reports true to the callback.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

public final class BooleanResultListener
    implements Response.Listener
{

    public BooleanResultListener(StoreCommunicator storecommunicator, Callback callback)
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
            // A reply without a result key, or a failed reply without msg, throws JSONException.
            // The catch below turns it into the server error toast, and the callback is not
            // called.
            if(jsonobject.getString("result").equals("0"))
                Toast.makeText(communicator.context, jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
            else
                listener.onResult(true);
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
