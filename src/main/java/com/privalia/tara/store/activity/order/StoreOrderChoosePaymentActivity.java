/*
 * Lets the shopper pick a payment method for an order passed in the starting intent. onCreate
 * wires the toolbar back area, shows the shipping and legal notices stored in AppPreferences, and
 * attaches a click listener to each payment row. The Korean payment row is made visible and
 * clickable only when the order enables it. The order and a StoreCommunicator bound to this
 * activity are kept in package-visible fields.
 */
package com.privalia.tara.store.activity.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

public class StoreOrderChoosePaymentActivity extends BaseActivity {

    StoreOrder order;
    StoreCommunicator helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsstore_choose_payment_list);

        // toolbar is a BaseActivity field; the null check below means a layout without a toolbar
        // view skips the title and back wiring.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            txtTitle.setText(getString(R.string.goodsstore_choose_payment));

            RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
            layoutHome.setOnClickListener(new ChoosePaymentBackListener(this));
        }

        // Requires the intent to carry extras with a StoreOrder parcelable under "order". Without
        // extras the next line throws a NullPointerException.
        Bundle extras = getIntent().getExtras();
        order = (StoreOrder) extras.getParcelable("order");
        helper = new StoreCommunicator(this, this);

        RelativeLayout paypalLayout = (RelativeLayout) findViewById(R.id.layoutPaypal);
        RelativeLayout eximbayLayout = (RelativeLayout) findViewById(R.id.layoutEximbay);
        RelativeLayout koreaPaymentLayout = (RelativeLayout) findViewById(R.id.layoutKoreaPayment);

        TextView footerShippingNoticeTextView = (TextView) findViewById(R.id.textViewDeliveryNotice);
        TextView footerLegalNoticeTextView = (TextView) findViewById(R.id.textViewLegalNotice);

        footerShippingNoticeTextView.setText(AppPreferences.getShippingNotice(getApplicationContext()));
        footerLegalNoticeTextView.setText(AppPreferences.getLegalNotice(getApplicationContext()));

        Button btnCancel = (Button) findViewById(R.id.btnOrderCancel);

        paypalLayout.setOnClickListener(new PaypalPaymentClickListener(this));
        eximbayLayout.setOnClickListener(new EximbayPaymentClickListener(this));
        // When the flag is false, the row keeps the visibility set in the layout and gets no
        // listener.
        if (order.getKoreanPaymentEnabled()) {
            koreaPaymentLayout.setVisibility(View.VISIBLE);
            koreaPaymentLayout.setOnClickListener(new KoreanPaymentClickListener(this));
        }

        btnCancel.setOnClickListener(new ChoosePaymentCloseClickListener(this));
    }

    /**
     * Any menu item, including the action bar home, finishes the screen before the base handling
     * runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
