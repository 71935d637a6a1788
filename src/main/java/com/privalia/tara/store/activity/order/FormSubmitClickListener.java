/*
 * Validates the shipping form, copies its fields into the activity's order and sends a
 * create-order request. Each required field is checked in turn; the first blank one shows a
 * message, takes focus and opens the keyboard, and nothing is sent. When productSeq is -1 a
 * company order goes through OrderCompanySaveListener and OrderConfirmOpener; otherwise a direct
 * order with product, options and quantity goes through OrderPaymentSaveListener and
 * OrderConfirmRetryOpener. Both paths cancel earlier requests tagged with the communicator and
 * show progress before queueing.
 */
package com.privalia.tara.store.activity.order;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.Member;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.api.OrderCompanySaveListener;
import com.privalia.tara.store.api.OrderPaymentSaveListener;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.util.AppPreferences;

final class FormSubmitClickListener implements View.OnClickListener {
    final StoreOrderFormActivity activity;
    FormSubmitClickListener(StoreOrderFormActivity activity) {
    	this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Trimmed length is checked, so a field of only spaces counts as empty; checks run name,
        // region, city, address, postcode, email, then phone, and only the first failure is
        // reported.
        if (activity.nameEdit.getText().toString().trim().length() <= 0) {
            StoreOrderFormActivity.showMessage(activity, activity.getString(R.string.please_write_name));
            activity.nameEdit.requestFocus();
            StoreOrderFormActivity.showKeyboard(activity);
            // Returning here skips the remaining checks and the request, so the user fixes one
            // field at a time.
            return;
        }
        if (activity.regionEdit.getText().toString().trim().length() <= 0) {
            StoreOrderFormActivity.showMessage(activity, activity.getString(R.string.please_write_region));
            activity.regionEdit.requestFocus();
            StoreOrderFormActivity.showKeyboard(activity);
            return;
        }
        if (activity.cityEdit.getText().toString().trim().length() <= 0) {
            StoreOrderFormActivity.showMessage(activity, activity.getString(R.string.please_write_city));
            activity.cityEdit.requestFocus();
            StoreOrderFormActivity.showKeyboard(activity);
            return;
        }
        if (activity.addressEdit.getText().toString().trim().length() <= 0) {
            StoreOrderFormActivity.showMessage(activity, activity.getString(R.string.please_write_address));
            activity.addressEdit.requestFocus();
            StoreOrderFormActivity.showKeyboard(activity);
            return;
        }
        if (activity.postcodeEdit.getText().toString().trim().length() <= 0) {
            StoreOrderFormActivity.showMessage(activity, activity.getString(R.string.please_write_postcode));
            activity.postcodeEdit.requestFocus();
            StoreOrderFormActivity.showKeyboard(activity);
            return;
        }
        if (activity.emailEdit.getText().toString().trim().length() <= 0) {
            StoreOrderFormActivity.showMessage(activity, activity.getString(R.string.write_email));
            activity.emailEdit.requestFocus();
            StoreOrderFormActivity.showKeyboard(activity);
            return;
        }
        if (activity.phoneEdit.getText().toString().trim().length() <= 0) {
            StoreOrderFormActivity.showMessage(activity, activity.getString(R.string.please_write_phone));
            activity.phoneEdit.requestFocus();
            StoreOrderFormActivity.showKeyboard(activity);
            return;
        }

        // The raw text is stored, not the trimmed text, so leading or trailing spaces reach the
        // order and the request parameters.
        activity.order.setName(activity.nameEdit.getText().toString());
        activity.order.setEmail(activity.emailEdit.getText().toString());
        activity.order.setPhone(activity.phoneEdit.getText().toString());
        activity.order.setPostcode(activity.postcodeEdit.getText().toString());
        activity.order.setRegion(activity.regionEdit.getText().toString());
        activity.order.setExtraAddr(activity.addressEdit.getText().toString());
        activity.order.setCity(activity.cityEdit.getText().toString());
        // A productSeq of -1 selects the company order path; any other value selects the direct
        // order path, which also sends the product, option and quantity fields.
        if (activity.productSeq == -1) {
            StoreCommunicator communicator = activity.helper;
            StoreOrder order = activity.order;
            OrderConfirmOpener callback = new OrderConfirmOpener(this);
            // Cancelling by tag first keeps only the newest submit pending if the button is
            // pressed again.
            communicator.requestQueue.cancelAll(communicator);
            communicator.showProgress();
            OrderCompanySaveListener responseListener = new OrderCompanySaveListener(communicator, order, callback);
            Bundle params = new Bundle();
            // A logged-in member is a precondition: its sequence, name and timezone are read
            // without a null check.
            Member member = AppPreferences.getLoginMember(communicator.context);
            params.putString("lang", AppPreferences.getLocaleLanguage());
            params.putLong("member_seq", member.getMemberSeq());
            params.putString("member_name", member.getName());
            // The country code is read from the order as already set; it is not among the
            // validated fields.
            params.putString("country_code", order.getCountryCode());
            params.putString("name", order.getName());
            params.putString("email", order.getEmail());
            params.putString("phone", order.getPhone());
            params.putString("postcode", order.getPostcode());
            params.putString("region", order.getRegion());
            params.putString("extra_addr", order.getExtraAddr());
            params.putString("city", order.getCity());
            params.putString("timezone", member.getTimezone());
            RequestFactory.getInstance();
            // Path example: prefix "x" and company 3 give "api/x/v2/order/3/create.json".
            Request request = RequestFactory.newRequest(String.format("api/%s/v2/order/%d/create.json",
                    ServerUrls.appPrefix, order.getStoreCompany().getCompanySeq()), params, responseListener,
                    communicator.errorListener);
            // The communicator tag lets a later cancelAll remove this request.
            request.setTag(communicator);
            communicator.requestQueue.add(request);
        } else {
            StoreCommunicator communicator = activity.helper;
            StoreOrder order = activity.order;
            int productSeq = activity.productSeq;
            int option1Seq = activity.option1Seq;
            int option2Seq = activity.option2Seq;
            int quantity = activity.quantity;
            // The direct path answers through OrderConfirmRetryOpener rather than
            // OrderConfirmOpener.
            OrderConfirmRetryOpener callback = new OrderConfirmRetryOpener(this);
            communicator.requestQueue.cancelAll(communicator);
            communicator.showProgress();
            OrderPaymentSaveListener responseListener = new OrderPaymentSaveListener(communicator, order, callback);
            Bundle params = new Bundle();
            Member member = AppPreferences.getLoginMember(communicator.context);
            params.putString("lang", AppPreferences.getLocaleLanguage());
            params.putLong("member_seq", member.getMemberSeq());
            params.putString("member_name", member.getName());
            params.putString("country_code", order.getCountryCode());
            params.putString("name", order.getName());
            params.putString("email", order.getEmail());
            params.putString("phone", order.getPhone());
            params.putString("postcode", order.getPostcode());
            params.putString("region", order.getRegion());
            params.putString("extra_addr", order.getExtraAddr());
            params.putString("city", order.getCity());
            params.putString("timezone", member.getTimezone());
            // These four integers, copied from the activity fields read above, are the only
            // parameters that differ from the company path.
            params.putInt("product_seq", productSeq);
            params.putInt("option1_seq", option1Seq);
            params.putInt("option2_seq", option2Seq);
            params.putInt("quantity", quantity);
            RequestFactory.getInstance();
            // This URL carries no company sequence, only the app prefix, e.g.
            // "api/x/v2/order/direct/create.json".
            Request request = RequestFactory.newRequest(String.format("api/%s/v2/order/direct/create.json",
                    ServerUrls.appPrefix), params, responseListener, communicator.errorListener);
            request.setTag(communicator);
            communicator.requestQueue.add(request);
        }
    }
}
