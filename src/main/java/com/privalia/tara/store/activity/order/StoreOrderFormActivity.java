/*
 * Collects shipping details for an order. The destination country is picked from a dialog, and
 * name, e-mail, phone, postcode, city, region and address are typed into edit fields. onCreate
 * reads the order and the product selection from the intent, binds the views, and wires the
 * toolbar, the country row and two footer buttons to listeners. showCountryDialog marks the
 * order's current country through countryIndex. Its item, confirm and cancel listeners each
 * receive this activity. The soft keyboard is hidden whenever the screen pauses.
 */
package com.privalia.tara.store.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.store.model.StoreShippingCountry;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

public class StoreOrderFormActivity extends BaseActivity {

    TextView countryText;
    EditText nameEdit;
    EditText emailEdit;
    EditText phoneEdit;
    EditText postcodeEdit;
    EditText cityEdit;
    EditText regionEdit;
    EditText addressEdit;

    StoreOrder order;
    /**
     * Stays -1 when no product_seq extra is supplied; quantity and both option seqs fall back to 0
     * when missing.
     */
    int productSeq = -1;
    int quantity;
    int option1Seq;
    int option2Seq;

    StoreCommunicator helper;
    /**
     * Position of the order's country in order.getCountries(), and the row the dialog opens
     * checked. It stays -1 until a match is found, and pendingIndex also starts at -1.
     */
    int countryIndex = -1;
    int pendingIndex = -1;

    /**
     * Does nothing when the order's country list is null or empty.
     */
    static void showCountryDialog(StoreOrderFormActivity activity) {
        if (activity.order.getCountries() != null && activity.order.getCountries().size() > 0) {
            ArrayList<String> countryNames = new ArrayList<String>();
            for (StoreShippingCountry country : activity.order.getCountries()) {
                countryNames.add(country.getCountry());
                // Codes are compared ignoring case. If several entries share the code, the last
                // one's position is kept. With no match, countryIndex keeps its earlier value; on
                // first use that is -1, so no row is checked.
                if (country.getCountryCode().equalsIgnoreCase(activity.order.getCountryCode())) {
                    activity.countryIndex = activity.order.getCountries().indexOf(country);
                }
            }
            // Item taps go to CountryIndexListener, the confirm button to CountryPickListener and
            // the cancel button to CountryConfirmListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.goods_country))
                    .setSingleChoiceItems(countryNames.toArray(new String[countryNames.size()]), activity.countryIndex,
                            new CountryIndexListener(activity))
                    .setPositiveButton(activity.getString(R.string.confirm), new CountryPickListener(activity))
                    .setNegativeButton(activity.getString(R.string.cancel), new CountryConfirmListener(activity));
            AlertDialog dialog = builder.create();
            dialog.show();
            // Width wraps the content. Height is the dialog_height dimension, truncated from float
            // to whole pixels, and is set on the shown dialog's window.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    (int) activity.getResources().getDimension(R.dimen.dialog_height));
        }
    }

    /**
     * Builds a plain message dialog whose only button, confirm, is handled by
     * CancelDialogListener.
     */
    static void showMessage(StoreOrderFormActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message).setPositiveButton(activity.getString(R.string.confirm), new CancelDialogListener(activity));
        builder.create().show();
    }

    // Shows or hides the soft keyboard.
    final void setKeyboardVisible(final boolean visible) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (visible) {
            // toggleSoftInput flips the keyboard's state rather than forcing it on, so a call
            // while the keyboard is already up can hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else if (imm.isActive()) {
            // Hiding uses the decor view's window token and runs only when the input method
            // manager reports a view as active.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    /**
     * Static wrapper that shows the keyboard, taking the activity as a parameter like the other
     * static helpers.
     */
    static void showKeyboard(StoreOrderFormActivity activity) {
        activity.setKeyboardVisible(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsstore_order_form_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            txtTitle.setText(getString(R.string.shipping_info));

            RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
            layoutHome.setOnClickListener(new FormCloseClickListener(this));
        }

        // Extras must be present and hold the order.
        Bundle extras = getIntent().getExtras();
        order = extras.getParcelable("order");
        productSeq = extras.getInt("product_seq", -1);
        quantity = extras.getInt("quantity");
        option1Seq = extras.getInt("option1_seq");
        option2Seq = extras.getInt("option2_seq");

        helper = new StoreCommunicator(this, this);

        countryText = (TextView) findViewById(R.id.textViewCountry);
        LinearLayout countryLayout = (LinearLayout) findViewById(R.id.layoutCountry);
        nameEdit = (EditText) findViewById(R.id.editTxtName);
        emailEdit = (EditText) findViewById(R.id.editTxtEmail);
        phoneEdit = (EditText) findViewById(R.id.editTxtPhone);
        postcodeEdit = (EditText) findViewById(R.id.editTxtPostcode);
        cityEdit = (EditText) findViewById(R.id.editTextCity);
        regionEdit = (EditText) findViewById(R.id.editTextRegion);
        addressEdit = (EditText) findViewById(R.id.editTextAddress);

        // The country row starts with the order's current country name; taps on it go to
        // FormConfirmClickListener.
        countryText.setText(order.getCurrentCountryName());
        countryLayout.setOnClickListener(new FormConfirmClickListener(this));

        // Both footers are appended after the root layout's existing form children.
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.layoutRoot);
        View footerView = getLayoutInflater().inflate(R.layout.goodsstore_footer_notice_without_top_margin, null, false);
        rootLayout.addView(footerView);

        View footerButtonView = getLayoutInflater().inflate(R.layout.goodsstore_footer_two_button, null, false);
        rootLayout.addView(footerButtonView);

        TextView footerShippingNoticeTextView = (TextView) footerView.findViewById(R.id.textViewDeliveryNotice);
        TextView footerLegalNoticeTextView = (TextView) footerView.findViewById(R.id.textViewLegalNotice);

        footerShippingNoticeTextView.setText(AppPreferences.getShippingNotice(getApplicationContext()));
        footerLegalNoticeTextView.setText(AppPreferences.getLegalNotice(getApplicationContext()));

        Button btnLeft = (Button) footerButtonView.findViewById(R.id.btnLeft);
        Button btnRight = (Button) footerButtonView.findViewById(R.id.btnRight);
        // The right button is relabelled as input complete and submits through
        // FormSubmitClickListener; the left button goes to FormCancelClickListener.
        btnRight.setText(R.string.shop_label_input_complete);

        btnLeft.setOnClickListener(new FormCancelClickListener(this));
        btnRight.setOnClickListener(new FormSubmitClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hiding the keyboard before the base pause keeps it from staying up once this screen is left.
     */
    @Override
    protected void onPause() {
        setKeyboardVisible(false);
        super.onPause();
    }

    /**
     * countryIndex and the intent values are not saved; onCreate rereads the intent after
     * recreation, and views with ids restore their own text through the base call.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
