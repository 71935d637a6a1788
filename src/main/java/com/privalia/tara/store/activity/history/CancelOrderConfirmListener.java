/*
 * Sends the cancel request for the order shown in the detail activity once the user confirms it.
 * It reaches the activity through the click listener that opened the dialog and builds a request
 * carrying the locale language and the logged-in member's sequence. A success result goes to a
 * callback that marks the order as cancel-requested and closes the screen, and errors go to the
 * communicator's shared error listener.
 */
package com.privalia.tara.store.activity.history;

import android.content.DialogInterface;
import android.os.Bundle;

import com.android.volley.Request;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.Member;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.api.BooleanResultListener;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.util.AppPreferences;

final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener cancelListener;

    CancelOrderConfirmListener(CancelOrderClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StoreCommunicator communicator = this.cancelListener.activity.storeController;
        StoreHistory history = this.cancelListener.activity.history;
        CancelOrderResultCallback callback = new CancelOrderResultCallback(this);
        // Drops any requests still queued under this communicator's tag before the new one is
        // added, so responses to those earlier requests are not delivered.
        communicator.requestQueue.cancelAll(communicator);
        communicator.showProgress();
        BooleanResultListener resultListener = new BooleanResultListener(communicator, callback);
        Member member = AppPreferences.getLoginMember(communicator.context);
        Bundle bundle = new Bundle();
        bundle.putString("lang", AppPreferences.getLocaleLanguage());
        bundle.putLong("member_seq", member.getMemberSeq());
        RequestFactory.getInstance();
        // The order sequence fills the path; for order 42 it reads api/, then the app prefix, then
        // /order/42/cancel.json.
        Request request = RequestFactory.newRequest(String.format("api/%s/order/%d/cancel.json",
                ServerUrls.appPrefix, history.getOrderSeq()), bundle, resultListener, communicator.errorListener);
        // Tagged with the communicator so its pending requests can be cancelled together.
        request.setTag(communicator);
        communicator.requestQueue.add(request);
    }
}
