/*
 * Runs an order's payment in a WebView. The page is the order's payment URL with the logged-in
 * member's sequence number appended. JavaScript is enabled, and page events go to
 * PaypalChromeClient and PaypalWebViewClient. Leaving through the back key or any menu item first
 * shows a confirmation dialog, whose confirm button is handled by FinishDialogClickListener.
 */
package com.privalia.tara.store.activity.order;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.store.model.StoreOrder;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

public class StorePaypalPaymentActivity extends BaseActivity {

    StoreOrder order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_no_control_webview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupActionBar();

        if (toolbar != null) {
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            txtTitle.setText(getString(R.string.payment));

            RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
            layoutHome.setOnClickListener(new FinishClickListener(this));
        }

        Bundle extras = getIntent().getExtras();
        order = extras.getParcelable("order");

        // Requires a logged-in member, since getMemberSeq is called on the result below.
        Member member = AppPreferences.getLoginMember(this);

        WebView honeyWebView = (WebView) findViewById(R.id.honeyWebView);
        WebSettings settings = honeyWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        honeyWebView.setWebChromeClient(new PaypalChromeClient(this));
        honeyWebView.setWebViewClient(new PaypalWebViewClient(this));
        // A payment URL ending in "/pay" with member seq 42 loads ".../pay?member_seq=42". The URL
        // is expected to carry no query string of its own.
        honeyWebView.loadUrl(order.getPaymentUrl() + "?member_seq=" + member.getMemberSeq());
        // The progress bar field is assigned only after loading has started.
        progressBar = (ProgressBar) findViewById(R.id.horizontalProgressBar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back is consumed by returning true, so the activity stays open until the dialog's
        // confirm button is used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The dialog is shown, and the base handling still runs afterward.
        confirmExit();

        return super.onOptionsItemSelected(item);
    }

    ProgressBar progressBar;

    private void confirmExit() {

        // The cancel button has no listener, so it only closes the dialog and leaves the payment
        // page open.
        new AlertDialog.Builder(this).setMessage(getString(R.string.goods_alert_exit_in_payment)).setPositiveButton(getString(R.string.confirm), new FinishDialogClickListener(this)).setNegativeButton(getResources().getString(R.string.cancel), null).show();
    }

}
