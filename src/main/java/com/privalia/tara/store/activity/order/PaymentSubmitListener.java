/*
 * Checks the bank transfer form on the Korean payment screen and, when the checks pass, copies the
 * entered values into the order and receipt and posts them to the server. The checks run in order
 * and stop at the first failure, each showing a message: first the account name, then, for a
 * receipt type other than 0, the receipt name and the receipt number. The request follows the
 * communicator's pattern of cancelling its earlier requests, showing progress and tagging the new
 * request. Its reply goes to an AccountListener built around PaymentCompleteListener.
 */
package com.privalia.tara.store.activity.order;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.api.AccountListener;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.store.model.StoreOrderReceipt;
import com.privalia.tara.util.AppPreferences;

final class PaymentSubmitListener implements android.view.View.OnClickListener {
    final StoreOrderKoreaPaymentActivity activity;

    PaymentSubmitListener(StoreOrderKoreaPaymentActivity storeorderkoreapaymentactivity) {
        activity = storeorderkoreapaymentactivity;
    }

    @Override
    public final void onClick(View view) {
        // trim() makes input of only spaces count as empty: "  " has length 0 after trimming. The
        // values stored below are the untrimmed text.
        if(activity.accountNameEdit.getText().toString().trim().length() <= 0)
            StoreOrderKoreaPaymentActivity.showMessage(activity, activity.getString(R.string.please_write_account_name));
        else
        if(activity.receiptTypeIndex != 0 && activity.receiptNameEdit.getText().toString().trim().length() <= 0)
            StoreOrderKoreaPaymentActivity.showMessage(activity, activity.getString(R.string.please_write_name));
        else
        if(activity.receiptTypeIndex != 0 && activity.receiptNumberEdit.getText().toString().trim().length() <= 0)
        {
            // Type 1 asks for a phone number and type 2 for a cash receipt card number. Any other
            // non-zero type with an empty number shows no message and does not submit.
            if(activity.receiptTypeIndex == 1)
                StoreOrderKoreaPaymentActivity.showMessage(activity, activity.getString(R.string.please_write_phone));
            else
            if(activity.receiptTypeIndex == 2)
                StoreOrderKoreaPaymentActivity.showMessage(activity, activity.getString(R.string.please_write_cash_receipt_card_number));
        } else
        {
            activity.order.setPaymentName(activity.accountNameEdit.getText().toString());
            // receiptTypeIndex picks the key sent to the server, so it must be a valid index into
            // receiptTypeKeys. That includes 0, the type that skips the receipt checks.
            activity.receipt.setReceiptType(activity.receiptTypeKeys[activity.receiptTypeIndex].toString());
            activity.receipt.setReceiptName(activity.receiptNameEdit.getText().toString());
            activity.receipt.setReceiptContent(activity.receiptNumberEdit.getText().toString());
            StoreCommunicator storecommunicator = activity.helper;
            StoreOrder storeorder = activity.order;
            StoreOrderReceipt storeorderreceipt = activity.receipt;
            PaymentCompleteListener paymentcompletelistener = new PaymentCompleteListener(this);
            // Cancels requests tagged with this communicator, so the listener of an earlier
            // request gets no reply after this submit.
            storecommunicator.requestQueue.cancelAll(storecommunicator);
            storecommunicator.showProgress();
            AccountListener accountlistener = new AccountListener(storecommunicator, paymentcompletelistener);
            Bundle bundle = new Bundle();
            // The logged-in member is read from preferences when the request is sent.
            bundle.putLong("member_seq", AppPreferences.getLoginMember(storecommunicator.context).getMemberSeq());
            bundle.putString("payment_name", storeorder.getPaymentName());
            bundle.putString("receipt_type", storeorderreceipt.getReceiptType());
            bundle.putString("receipt_name", storeorderreceipt.getReceiptName());
            bundle.putString("receipt_content", storeorderreceipt.getReceiptContent());
            RequestFactory.getInstance();
            // Example: company seq 7 and order seq 1234 give
            // "api/<prefix>/7/payment/korean/1234/payment.json", with the prefix taken from
            // ServerUrls.
            Request request = RequestFactory.newRequest(String.format("api/%s/%d/payment/korean/%d/payment.json",
                ServerUrls.appPrefix, Integer.valueOf(storeorder.getStoreCompany().getCompanySeq()), Integer.valueOf(storeorder.getOrderSeq())
            ), bundle, accountlistener, storecommunicator.errorListener);
            // The tag lets the next cancelAll on this communicator drop this request.
            request.setTag(storecommunicator);
            storecommunicator.requestQueue.add(request);
        }
    }
}
