/*
 * Shows one past order: its products as list rows between a header with the seller and footers
 * with prices, status, shipping details, notices and two buttons. The order and the Korean payment
 * account come from the launching intent, and the order's status code picks the status text, the
 * currency format and which buttons show. Taps on product rows, the cancel button and the back
 * controls go to the package's listener classes, which read this activity's history and
 * communicator fields directly. A confirmed cancel returns the updated order to the list with
 * result code 0.
 */
package com.privalia.tara.store.activity.history;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.store.adapter.HistoryDetailAdapter;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;
import com.privalia.tara.ui.BaseToolbarActivity;
import com.privalia.tara.util.AppPreferences;

import java.text.NumberFormat;
import java.util.Locale;

public class StoreHistoryActivity extends BaseToolbarActivity {

    /**
     * Package-visible so the product and cancel listeners can send requests through it; it is
     * created only when an order was passed in.
     */
    StoreCommunicator storeController;
    /**
     * The order on screen; the listeners read it, and after a cancel it is returned to the caller
     * with its status changed to Q.
     */
    StoreHistory history;
    /**
     * Used only for the account number on the awaiting-deposit line.
     */
    private StoreOrderKoreaPayment koreaPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.goodsstore_common_list_layout);

        // getExtras is called without a check, so the launching intent must carry extras; the list
        // screen puts history and order_korean_payment in them.
        history = getIntent().getExtras().getParcelable("history");

        // Without an order the layout is shown but nothing is bound or wired.
        if (history != null) {
            koreaPayment = (StoreOrderKoreaPayment) getIntent().getExtras().getParcelable("order_korean_payment");
            storeController = new StoreCommunicator(this, this);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setupActionBar();

            if (toolbar != null) {
                TextView titleView = (TextView) toolbar.findViewById(R.id.txtTitle);
                // One product titles the screen with its name; with several, the title uses the
                // first name plus the count of the rest, so three carts give the first name and 2.
                // With no carts the title is left as the layout sets it.
                if (history.getCarts().size() == 1) {
                    titleView.setText(history.getCarts().get(0).getProductName());
                } else if (history.getCarts().size() > 1) {

                    titleView.setText(String.format(getString(R.string.goodsstore_and_others), history.getCarts().get(0).getProductName(), history.getCarts().size() - 1).toString());
                }
                ((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new BackClickListener(this));
            }

            ListView orderListView = (ListView) findViewById(R.id.order_form_list);

            // OrderItemClickListener reads the header count to turn list positions into cart
            // indices. Adding the views before setAdapter keeps this working on older platform
            // versions, which reject headers added afterwards.
            View orderFormHeader = getLayoutInflater().inflate(R.layout.goodsstore_history_header, null, false);
            orderListView.addHeaderView(orderFormHeader);

            View orderFormFooter = getLayoutInflater().inflate(R.layout.goodsstore_history_footer, null, false);
            orderListView.addFooterView(orderFormFooter);

            // Footers show in the order they are added: order details, then notices, then the
            // buttons.
            View deliveryNoticeFooter = getLayoutInflater().inflate(R.layout.goodsstore_footer_notice_without_top_margin, null, false);
            orderListView.addFooterView(deliveryNoticeFooter);

            View buttonFooter = getLayoutInflater().inflate(R.layout.goodsstore_footer_two_button, null, false);
            orderListView.addFooterView(buttonFooter);

            orderListView.setAdapter(new HistoryDetailAdapter(this, history));
            orderListView.setOnItemClickListener(new OrderItemClickListener(this, orderListView));

            TextView seller = (TextView) orderFormHeader.findViewById(R.id.textViewSeller);

            TextView totalPrice = (TextView) orderFormFooter.findViewById(R.id.textViewTotalPrice);
            TextView shippingFee = (TextView) orderFormFooter.findViewById(R.id.textViewShippingFee);
            TextView amount = (TextView) orderFormFooter.findViewById(R.id.textViewTotalPayment);
            TextView orderNumber = (TextView) orderFormFooter.findViewById(R.id.textViewOrderNum);
            TextView orderDate = (TextView) orderFormFooter.findViewById(R.id.textViewOrderDate);
            RelativeLayout checkPaymentLayout = (RelativeLayout) orderFormFooter.findViewById(R.id.layoutCheckPayment);
            TextView tracking = (TextView) orderFormFooter.findViewById(R.id.textViewShippingStatus);
            TextView receiver = (TextView) orderFormFooter.findViewById(R.id.textViewName);
            TextView country = (TextView) orderFormFooter.findViewById(R.id.textViewCountry);
            TextView postcode = (TextView) orderFormFooter.findViewById(R.id.textViewPostcode);
            TextView email = (TextView) orderFormFooter.findViewById(R.id.textViewEmail);
            TextView contact = (TextView) orderFormFooter.findViewById(R.id.textViewPhone);

            TextView deliveryNotice = (TextView) deliveryNoticeFooter.findViewById(R.id.textViewDeliveryNotice);
            TextView legalNotice = (TextView) deliveryNoticeFooter.findViewById(R.id.textViewLegalNotice);
            deliveryNotice.setText(AppPreferences.getShippingNotice(getApplicationContext()));
            legalNotice.setText(AppPreferences.getLegalNotice(getApplicationContext()));

            // Status codes map to text: W, P, M, N and R all read as ready to ship; S is shipped,
            // C canceled, Q cancel requested, F finished, X delayed and PW awaiting deposit. The
            // comparison is case-sensitive, and status must not be null.
            String status = history.getStatus();
            String orderStatus = null;
            if (status.equals("W")) {
                orderStatus = getResources().getString(R.string.goods_ready_to_ship);

            } else if (status.equals("P")) {
                orderStatus = getResources().getString(R.string.goods_ready_to_ship);

            } else if (status.equals("M")) {
                orderStatus = getResources().getString(R.string.goods_ready_to_ship);

            } else if (status.equals("N")) {
                orderStatus = getResources().getString(R.string.goods_ready_to_ship);

            } else if (status.equals("R")) {
                orderStatus = getResources().getString(R.string.goods_ready_to_ship);

            } else if (status.equals("S")) {
                orderStatus = getResources().getString(R.string.goods_shipped);

            } else if (status.equals("C")) {
                orderStatus = getResources().getString(R.string.goods_canceled);

            } else if (status.equals("Q")) {
                orderStatus = getResources().getString(R.string.goods_cancel_request);

            } else if (status.equals("F")) {
                orderStatus = getResources().getString(R.string.goods_finished);

            } else if (status.equals("X")) {
                orderStatus = getResources().getString(R.string.goods_delayed);

            } else if (status.equals("PW")) {
                orderStatus = getResources().getString(R.string.goods_standby_deposit);

            }

            // Any other code leaves orderStatus null, so the status text is empty.
            tracking.setText(orderStatus);

            // Only shipped orders show the tracking number, in parentheses right after the status
            // text.
            if (history.getStatus().equals("S")) {
                tracking.append("(");
                tracking.append(history.getTrackingNumber());
                tracking.append(")");
            }

            // Orders paid in Korea show the KRW amounts in Korean currency format; all other
            // orders show the plain amounts formatted in US dollars.
            if (history.isKoreaPayment()) {
                NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.KOREA);

                totalPrice.setText(formatter.format(history.getOrderPriceInKrw()));
                shippingFee.setText(formatter.format(history.getShippingFeeInKrw()));
                amount.setText(formatter.format(history.getAmountInKrw()));

                // The deposit line shows only while the order awaits deposit. It joins the account
                // number from the passed payment with the KRW total, so koreaPayment must be
                // present in that case.
                if (history.getStatus().equals("PW")) {
                    checkPaymentLayout.setVisibility(View.VISIBLE);

                    TextView checkPaymentView = (TextView) orderFormFooter.findViewById(R.id.textViewCheckPayment);
                    checkPaymentView.setText(getString(R.string.goods_standby_deposit)+" ("+koreaPayment.getAccountNumber()+" / "+formatter.format(history.getAmountInKrw())+")");
                } else {
                    checkPaymentLayout.setVisibility(View.GONE);
                }
            } else {
                // The deposit line is always hidden for payments that are not Korean.
                NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                totalPrice.setText(formatter.format(history.getOrderPrice()));
                shippingFee.setText(formatter.format(history.getShippingFee()));
                amount.setText(formatter.format(history.getAmount()));
                checkPaymentLayout.setVisibility(View.GONE);
            }

            TextView address = (TextView) orderFormFooter.findViewById(R.id.textViewAddress);
            address.setText(history.getSimpleAddress());

            seller.setText(history.getCompanyName());
            orderNumber.setText(history.getOrderId());
            orderDate.setText(history.getRegDate());

            receiver.setText(history.getName());
            country.setText(history.getCountryName());
            postcode.setText(history.getPostcode());
            email.setText(history.getEmail());
            contact.setText(history.getPhone());

            Button cancel = (Button) buttonFooter.findViewById(R.id.btnLeft);

            Button doOrder = (Button) buttonFooter.findViewById(R.id.btnRight);

            cancel.setText(R.string.goods_cancel_order);
            doOrder.setText(R.string.goods_purchase_list);
            cancel.setOnClickListener(new CancelOrderClickListener(this));
            doOrder.setOnClickListener(new ReturnToListClickListener(this));

            // The cancel button stays visible only for status P, compared here without regard to
            // case.
            if (!history.getStatus().equalsIgnoreCase("P")) {
                cancel.setVisibility(View.GONE);
            }

            // Canceled or cancel-requested orders also turn the right button into a grey, disabled
            // label, so the toolbar and back controls are the way out.
            if (history.getStatus().equalsIgnoreCase("C") || history.getStatus().equalsIgnoreCase("Q")) {
                cancel.setVisibility(View.GONE);
                doOrder.setText(R.string.order_canceld);
                doOrder.setTextColor(getResources().getColor(R.color.color_bababa));
                doOrder.setEnabled(false);
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including home, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
