/*
 * Error handler shared by every request a StoreCommunicator sends: it hides the communicator's
 * progress indicator and shows Volley's error message in a short toast.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommunicatorErrorListener
    implements Response.ErrorListener
{

    CommunicatorErrorListener(StoreCommunicator storecommunicator)
    {
        outer = storecommunicator;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror)
    {
        // Hides the indicator first, so it does not stay on screen after a timeout or network
        // failure.
        StoreCommunicator.hideProgress(outer);
        Toast.makeText(outer.context, volleyerror.getMessage(), Toast.LENGTH_SHORT).show();
    }

    final StoreCommunicator outer;
}
