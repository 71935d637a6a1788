/*
 * On click, sends the order's Eximbay payment request through the activity's StoreCommunicator;
 * PaymentUrlLogListener handles the reply and then calls EximbayOrderResponseListener. Pending
 * requests tagged with the communicator are cancelled and progress is shown before the new request
 * is queued.
 */
package com.privalia.tara.store.activity.order;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.Member;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.api.PaymentUrlLogListener;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.util.AppPreferences;

final class EximbayPaymentClickListener implements View.OnClickListener {
    final StoreOrderChoosePaymentActivity activity;
    EximbayPaymentClickListener(StoreOrderChoosePaymentActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        StoreCommunicator communicator = activity.helper;
        StoreOrder order = activity.order;
        EximbayOrderResponseListener callback = new EximbayOrderResponseListener(this);
        // Cancelling by the communicator tag drops any earlier request from this screen, so a
        // double tap leaves only one request pending.
        communicator.requestQueue.cancelAll(communicator);
        communicator.showProgress();
        PaymentUrlLogListener responseListener = new PaymentUrlLogListener(communicator, order, callback);
        Bundle params = new Bundle();
        Member member = AppPreferences.getLoginMember(communicator.context);
        params.putString("lang", AppPreferences.getLocaleLanguage());
        params.putLong("member_seq", member.getMemberSeq());
        RequestFactory.getInstance();
        // The path holds the app prefix, company sequence and order sequence, e.g. prefix "x",
        // company 3 and order 42 give "api/x/3/payment/eximbay/42.json".
        Request request = RequestFactory.newRequest(String.format("api/%s/%d/payment/eximbay/%d.json",
                ServerUrls.appPrefix, order.getStoreCompany().getCompanySeq(),
                order.getOrderSeq()), params, responseListener, communicator.errorListener);
        // Tagging with the communicator is what lets the next cancelAll call find this request.
        request.setTag(communicator);
        communicator.requestQueue.add(request);
    }
}
