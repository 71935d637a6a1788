/*
 * Shows a read-only summary of an order before payment. The list holds the cart lines of the
 * order's single store company. Below them come three footers: one with US-dollar prices and the
 * shipping address, one with notices, and one with two buttons. The order arrives as a parcelable
 * in the starting intent, and AQuery fills the price and address text views by id. The right
 * button is relabelled as payment and handed to ConfirmToPaymentClickListener. The left button and
 * the toolbar home area use their own listeners.
 */
package com.privalia.tara.store.activity.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.privalia.honeyside.R;
import com.privalia.tara.store.adapter.StoreCartAdapter;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class StoreOrderConfirmActivity extends BaseActivity {

    StoreOrder order;
    /**
     * Bound to this activity; each id() call selects a view by resource id, and text() sets its
     * text.
     */
    private AQuery query;
    private StoreCommunicator helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsstore_common_list_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            txtTitle.setText(getString(R.string.shop_label_order_confirm));

            RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
            layoutHome.setOnClickListener(new ConfirmCloseClickListener(this));
        }

        // Requires extras holding a StoreOrder under "order"; getParcelable's generic return lets
        // the assignment skip a cast.
        Bundle extras = getIntent().getExtras();
        order = extras.getParcelable("order");
        query = new AQuery(this);
        helper = new StoreCommunicator(this, this);

        ListView orderFormList = (ListView) findViewById(R.id.order_form_list);
        // Despite its name, this view is added as the first footer. It is inflated with a null
        // parent, so the ListView supplies its layout params.
        View headerView = getLayoutInflater().inflate(R.layout.goodsstore_order_confirm_footer, null, false);
        orderFormList.addFooterView(headerView);

        View footerView = getLayoutInflater().inflate(R.layout.goodsstore_footer_notice_without_top_margin, null, false);
        orderFormList.addFooterView(footerView);

        // Footers appear in the order they are added: price and address summary, then notices,
        // then buttons.
        View footerButtonView = getLayoutInflater().inflate(R.layout.goodsstore_footer_two_button, null, false);
        orderFormList.addFooterView(footerButtonView);

        // The buttons are looked up inside the inflated button footer, which is the same layout
        // the form and Korean payment screens use.
        Button btnLeft = (Button) footerButtonView.findViewById(R.id.btnLeft);
        Button btnRight = (Button) footerButtonView.findViewById(R.id.btnRight);
        btnRight.setText(R.string.payment);

        TextView footerShippingNoticeTextView = (TextView) footerView.findViewById(R.id.textViewDeliveryNotice);
        TextView footerLegalNoticeTextView = (TextView) footerView.findViewById(R.id.textViewLegalNotice);

        footerShippingNoticeTextView.setText(AppPreferences.getShippingNotice(getApplicationContext()));
        footerLegalNoticeTextView.setText(AppPreferences.getLegalNotice(getApplicationContext()));

        // Locale.US formats with a dollar sign, grouping and two decimals, so 1234.5 becomes
        // "$1,234.50".
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
        query.id(R.id.orderPriceTextView).text(String.format(numberFormat.format(order.getProductPrice())));

        query.id(R.id.shippingFeeTextView).text(String.format(numberFormat.format(order.getShippingFee())));

        query.id(R.id.totalPriceTextView).text(String.format(numberFormat.format(order.getTotalPrice())));

        query.id(R.id.textViewCountry).text(order.getCurrentCountryName());
        query.id(R.id.textViewName).text(order.getName());
        query.id(R.id.textViewEmail).text(order.getEmail());
        query.id(R.id.textViewPhone).text(order.getPhone());
        query.id(R.id.textViewPostcode).text(order.getPostcode());
        query.id(R.id.textViewAddress).text(order.getSimpleAddress());

        btnLeft.setOnClickListener(new ConfirmBackClickListener(this));
        btnRight.setOnClickListener(new ConfirmToPaymentClickListener(this));

        // The adapter takes a list of companies, so the order's single company is wrapped in a
        // one-element list.
        ArrayList<StoreCompany> companies = new ArrayList<StoreCompany>();
        companies.add(order.getStoreCompany());

        // The adapter is set only after all footers are added, which older Android versions
        // require for footers to be shown.
        orderFormList.setAdapter(new StoreCartAdapter(this, companies));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * onResume only calls the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Nothing is added to outState; after recreation, onCreate reads the order from the intent
     * again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
