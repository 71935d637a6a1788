/*
 * Shows the Korean bank-transfer payment step for an order. The list holds the cart lines,
 * followed by a footer with bank account details, KRW prices and cash receipt controls, a notice
 * footer and two buttons. The order and an optional StoreOrderKoreaPayment come from the intent.
 * Choosing a receipt type is spread across listeners: showReceiptTypeDialog opens a single-choice
 * list checked at receiptTypeIndex, and CashReceiptChoiceListener keeps each tap in
 * pendingReceiptType. The confirm listener then copies that value into receiptTypeIndex and
 * updates the fields, while cancel resets the pending value.
 */
package com.privalia.tara.store.activity.order;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.privalia.honeyside.R;
import com.privalia.tara.store.adapter.StoreCartAdapter;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;
import com.privalia.tara.store.model.StoreOrderReceipt;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class StoreOrderKoreaPaymentActivity extends BaseActivity {

    StoreOrder order;
    StoreCommunicator helper;

    private AQuery query;
    private StoreOrderKoreaPayment koreaPayment;

    /**
     * receiptTypeLabels must already be filled, which onCreate does first. The list opens with the
     * applied type checked.
     */
    static void showReceiptTypeDialog(StoreOrderKoreaPaymentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.goodsstore_publish_cash_receipt))
                .setSingleChoiceItems(activity.receiptTypeLabels, activity.receiptTypeIndex, new CashReceiptChoiceListener(activity))
                .setPositiveButton(activity.getString(R.string.confirm), new CashReceiptConfirmListener(activity))
                .setNegativeButton(activity.getString(R.string.cancel), new CashReceiptCancelListener(activity));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Width wraps the content, and height is the dialog_height dimension truncated to whole
        // pixels.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                (int) activity.getResources().getDimension(R.dimen.dialog_height));
    }

    /**
     * Simple message dialog whose confirm button only dismisses it.
     */
    static void showMessage(StoreOrderKoreaPaymentActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message).setPositiveButton(activity.getString(R.string.confirm), new MessageDismissListener(activity));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsstore_common_list_layout);

        // Labels are filled by index before any view or listener exists, so the dialog never shows
        // the null entries of the new array. Positions line up with receiptTypeKeys.
        receiptTypeLabels[0] = getString(R.string.goodsstore_cash_receipt_not_publish);
        receiptTypeLabels[1] = getString(R.string.goodsstore_cash_receipt_phone);
        receiptTypeLabels[2] = getString(R.string.goodsstore_cash_receipt_card);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            txtTitle.setText(getString(R.string.goodsstore_payment_korea));

            RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
            layoutHome.setOnClickListener(new PaymentCloseListener(this));
        }

        query = new AQuery(this);

        Bundle extras = getIntent().getExtras();
        order = extras.getParcelable("order");
        // May be null; the account details below are then left as the layout shows them.
        koreaPayment = extras.getParcelable("order_korean_payment");

        helper = new StoreCommunicator(this, this);


        ListView orderFormList = (ListView) findViewById(R.id.order_form_list);

        View headerView = getLayoutInflater().inflate(R.layout.goodsstore_order_korean_confirm_footer, null, false);
        orderFormList.addFooterView(headerView);

        View footerView = getLayoutInflater().inflate(R.layout.goodsstore_footer_notice_without_top_margin, null, false);
        orderFormList.addFooterView(footerView);

        View footerButtonView = getLayoutInflater().inflate(R.layout.goodsstore_footer_two_button, null, false);
        orderFormList.addFooterView(footerButtonView);

        Button btnLeft = (Button) footerButtonView.findViewById(R.id.btnLeft);
        Button btnRight = (Button) footerButtonView.findViewById(R.id.btnRight);
        btnRight.setText(R.string.payment);

        TextView koreanBankNameTextView = (TextView) headerView.findViewById(R.id.textViewKoreanBankName);
        TextView accountHolderTextView = (TextView) headerView.findViewById(R.id.textViewAccountHolder);
        TextView accountTermTextView = (TextView) headerView.findViewById(R.id.textViewAccountTerm);
        // The account name field and the receipt views found below all live in the first footer,
        // not in the activity layout.
        accountNameEdit = (EditText) headerView.findViewById(R.id.editTextAccountName);

        if (koreaPayment != null) {
            koreanBankNameTextView.setText(koreaPayment.getAccountNumber());
            accountHolderTextView.setText(koreaPayment.getAccountHolder());
            // The due date is followed by a Korean suffix meaning "until".
            accountTermTextView.setText(order.getKoreaPaymentDueDate() + "까지");
        }

        TextView footerShippingNoticeTextView = (TextView) footerView.findViewById(R.id.textViewDeliveryNotice);
        TextView footerLegalNoticeTextView = (TextView) footerView.findViewById(R.id.textViewLegalNotice);

        footerShippingNoticeTextView.setText(AppPreferences.getShippingNotice(getApplicationContext()));
        footerLegalNoticeTextView.setText(AppPreferences.getLegalNotice(getApplicationContext()));

        RelativeLayout koreanReceiptLayout = (RelativeLayout) headerView.findViewById(R.id.layoutKoreanReceipt);
        receiptNameLayout = (RelativeLayout) headerView.findViewById(R.id.layoutReceiptName);
        receiptNumberLayout = (RelativeLayout) headerView.findViewById(R.id.layoutReceiptNumber);
        receiptTypeText = (TextView) headerView.findViewById(R.id.textViewKoreanReceiptType);
        receiptNameEdit = (EditText) headerView.findViewById(R.id.editTextKoreanReceiptName);
        receiptNumberLabel = (TextView) headerView.findViewById(R.id.koreanReceiptNumberLabel);
        receiptNumberEdit = (EditText) headerView.findViewById(R.id.editTextKoreanReceiptNumber);

        // Locale.KOREA formats won amounts with grouping and no decimal places, so 15000 appears
        // as 15,000 with the won sign.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.KOREA);

        // Prices here come from the order's KRW amounts, not the dollar prices shown on the
        // confirm screen.
        query.id(R.id.orderPriceTextView).text(numberFormat.format(order.getOrderPriceInKrw()));
        query.id(R.id.shippingFeeTextView).text(numberFormat.format(order.getShippingFeeInKrw()));
        query.id(R.id.totalPriceTextView).text(numberFormat.format(order.getAmountInKrw()));

        // Taps on the receipt type row go to PaymentConfirmClickListener; the left and right
        // buttons go to PaymentBackListener and PaymentSubmitListener.
        koreanReceiptLayout.setOnClickListener(new PaymentConfirmClickListener(this));

        btnLeft.setOnClickListener(new PaymentBackListener(this));
        btnRight.setOnClickListener(new PaymentSubmitListener(this));

        ArrayList<StoreCompany> companies = new ArrayList<StoreCompany>();
        companies.add(order.getStoreCompany());

        // Set after every footer is added, which older Android versions require for footers to be
        // shown.
        orderFormList.setAdapter(new StoreCartAdapter(this, companies));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parallel arrays indexed by receipt type: 0 is none, 1 is phone, 2 is card. The labels are
     * the localized strings filled in onCreate.
     */
    String[] receiptTypeKeys = new String[]{"none", "phone", "card"};
    String[] receiptTypeLabels = new String[3];
    /**
     * Applied receipt type; 0 keeps the name and number fields hidden.
     */
    int receiptTypeIndex = 0;
    /**
     * Dialog choice not yet applied. It stays -1 until a row is tapped, or until cancel copies the
     * applied type into it.
     */
    int pendingReceiptType = -1;

    EditText accountNameEdit;
    EditText receiptNameEdit;
    EditText receiptNumberEdit;

    TextView receiptTypeText;
    TextView receiptNumberLabel;
    RelativeLayout receiptNameLayout;
    RelativeLayout receiptNumberLayout;

    /**
     * Receipt model created empty along with the activity.
     */
    StoreOrderReceipt receipt = new StoreOrderReceipt();
}
