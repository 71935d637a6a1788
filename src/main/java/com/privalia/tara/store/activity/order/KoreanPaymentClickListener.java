/*
 * On click, requests Korean payment details for the order through the activity's
 * StoreCommunicator; KoreaPaymentListener handles the reply and passes it to
 * KoreanPaymentResponseListener. Earlier requests tagged with the communicator are cancelled and
 * progress is shown before the new request is queued.
 */
package com.privalia.tara.store.activity.order;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.api.KoreaPaymentListener;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.util.AppPreferences;

final class KoreanPaymentClickListener implements View.OnClickListener {
    final StoreOrderChoosePaymentActivity activity;
    KoreanPaymentClickListener(StoreOrderChoosePaymentActivity activity) {
    	this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        StoreCommunicator communicator = activity.helper;
        StoreOrder order = activity.order;
        KoreanPaymentResponseListener callback = new KoreanPaymentResponseListener(this);
        communicator.requestQueue.cancelAll(communicator);
        communicator.showProgress();
        KoreaPaymentListener responseListener = new KoreaPaymentListener(communicator, callback);
        Bundle params = new Bundle();
        // Only the member sequence is sent here, with no language parameter, unlike the PayPal and
        // Eximbay requests.
        params.putLong("member_seq", AppPreferences.getLoginMember(communicator.context).getMemberSeq());
        RequestFactory.getInstance();
        // Example: prefix "x", company 3 and order 42 give "api/x/3/payment/korean/42.json".
        Request request = RequestFactory.newRequest(String.format("api/%s/%d/payment/korean/%d.json",
                ServerUrls.appPrefix, order.getStoreCompany().getCompanySeq(),
                order.getOrderSeq()), params, responseListener, communicator.errorListener);
        // The tag lets the next cancelAll on this communicator remove the request.
        request.setTag(communicator);
        communicator.requestQueue.add(request);
    }
}
