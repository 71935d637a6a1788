/*
 * Builds the purchase completion screen from the host activity's intent extras. onAttach keeps the
 * activity as a Reloadable when it is one; onActivityCreated sets up the progress helper and
 * StoreCommunicator, sizes the image area as a square, and appends footers to the root layout: a
 * bank transfer footer only for Korean payments, then a notice footer, then a two-button footer.
 * The buttons hand off to GoToStoreClickListener and BuyListClickListener, which read the callback
 * and storeApi fields.
 */
package com.privalia.tara.store.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.profile.BaseFanFragment;
import com.privalia.tara.profile.Reloadable;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.store.model.StoreOrderKoreaPayment;
import com.privalia.tara.util.AppPreferences;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 구매완료 화면
 */
public final class StoreOrderCompleteFragment extends BaseFanFragment {
    /**
     * Progress dialog wrapper handed to storeApi; it is created and hidden in onActivityCreated
     * before storeApi is built.
     */
    private ProgressDialogHelper dataLoader;
    /**
     * Package-visible so BuyListClickListener can load the order history; null until
     * onActivityCreated runs.
     */
    StoreCommunicator storeApi;
    /**
     * Set in onAttach only when the activity implements Reloadable, otherwise null;
     * GoToStoreClickListener checks for null.
     */
    Reloadable callback;

    private StoreOrderKoreaPayment koreaPayment;
    private StoreOrder order;

    /**
     * No arguments are stored; all data comes from the host activity's intent.
     */
    public static StoreOrderCompleteFragment newInstance() {
        StoreOrderCompleteFragment fragment = new StoreOrderCompleteFragment();

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The options menu is enabled but cleared in onCreateOptionsMenu, so this screen shows no
        // menu items.
        setHasOptionsMenu(true);
        getActivity().supportInvalidateOptionsMenu();

        dataLoader = new ProgressDialogHelper(this);
        // The dialog is created and then hidden at once, so it exists for later requests without
        // showing now.
        dataLoader.createDialog();
        dataLoader.hide();
        storeApi = new StoreCommunicator(getActivity(), dataLoader);

        Intent intent = getActivity().getIntent();
        // getExtras() is used without a null check, so the intent must carry extras; a missing
        // Korea flag defaults to false.
        boolean paymentIsKorea = intent.getExtras().getBoolean("goodsstore_payment_is_korea", false);
        order = intent.getExtras().getParcelable("order");
        koreaPayment = intent.getExtras().getParcelable("order_korean_payment");
        
        LinearLayout layoutRoot = (LinearLayout) getActivity().findViewById(R.id.layoutRoot);
        LinearLayout layoutImage = (LinearLayout) getActivity().findViewById(R.id.layoutImage);
        Point screenSize = AppPreferences.getScreenSize(getActivity());
        // Width and height are both the screen width, making the image area square, e.g. 1080 by
        // 1080 on a screen 1080 pixels wide.
        layoutImage.setLayoutParams(new LinearLayout.LayoutParams(screenSize.x, screenSize.x));
        
        // The bank footer reads both the order and koreaPayment extras; either being null makes
        // the calls below throw.
        if (paymentIsKorea) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.goodsstore_order_korean_complete_footer, null, false);
            layoutRoot.addView(view);
            
            TextView textViewAmountMoney = (TextView) view.findViewById(R.id.textViewAmountMoney);
            TextView textViewKoreanBankName = (TextView) view.findViewById(R.id.textViewKoreanBankName);
            TextView textViewAccountHolder = (TextView) view.findViewById(R.id.textViewAccountHolder);
            TextView textViewAccountTerm = (TextView) view.findViewById(R.id.textViewAccountTerm);
            TextView textViewAccountName = (TextView) view.findViewById(R.id.textViewAccountName);

            // Formats the KRW amount in Korean currency style, e.g. 15000 shows as ₩15,000.
            String amountStr = NumberFormat.getCurrencyInstance(Locale.KOREA).format(order.getAmountInKrw());
            textViewAmountMoney.setText(amountStr);

            textViewKoreanBankName.setText(koreaPayment.getAccountNumber());

            textViewAccountHolder.setText(koreaPayment.getAccountHolder());
            // The due date is followed by a Korean suffix meaning "until".
            textViewAccountTerm.setText(order.getKoreaPaymentDueDate() + "까지");
            textViewAccountName.setText(order.getPaymentName());
        }

        // The notice footer is added for every payment type, after the Korean footer when that one
        // is present.
        View view = getActivity().getLayoutInflater().inflate(R.layout.goodsstore_footer_notice_without_top_margin, null, false);
        layoutRoot.addView(view);
        
        TextView textViewDeliveryNotice = (TextView) view.findViewById(R.id.textViewDeliveryNotice);
        TextView textViewLegalNotice = (TextView) view.findViewById(R.id.textViewLegalNotice);

        // Both notice texts come from stored preferences, read through the application context.
        textViewDeliveryNotice.setText(AppPreferences.getShippingNotice(getActivity().getApplicationContext()));
        textViewLegalNotice.setText(AppPreferences.getLegalNotice(getActivity().getApplicationContext()));
        
        /**
         * 2개의 버튼(스토어 메인, 구매내역 보기)이 있는 푸터 생성
         */
        view = getActivity().getLayoutInflater().inflate(R.layout.goodsstore_footer_two_button, null, false);
        layoutRoot.addView(view); 
        // 버튼 출력
        Button leftBtn = (Button) view.findViewById(R.id.btnLeft);
        Button rightBtn = (Button) view.findViewById(R.id.btnRight);
        leftBtn.setText(getString(R.string.goodsstore_main));
        rightBtn.setText(getString(R.string.goods_buy_list));
        // 버튼 클릭 이벤트 등록
        leftBtn.setOnClickListener(new GoToStoreClickListener(this));
        rightBtn.setOnClickListener(new BuyListClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast throws when the activity is not Reloadable; the exception is only logged
            // and callback stays null.
            callback = (Reloadable) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // listener comes from BaseFanFragment; the title is only set when it is present.
        if (listener != null) {
        	listener.setTitle2(getString(R.string.goods_payed));
        }
        // Inflates without a parent, so the root's layout parameters are not taken from container.
        View view = inflater.inflate(R.layout.goodsstore_order_complate_layout, null);
        return view;
    }
}
