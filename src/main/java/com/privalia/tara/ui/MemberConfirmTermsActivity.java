/*
 * Shows the terms page in a WebView with an agree button and keeps the move type and SNS extras
 * from the launching intent. finish is overridden so that every close path, including the menu,
 * plays the same exit animation.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;

public class MemberConfirmTermsActivity extends BaseToolbarActivity {

	String moveType;
	ProgressBar progress;
	ProgressBar horizontalProgress;
	
	// for SNS
	String snsType;
	/**
	 * Kept as the raw JSON string; this screen does not parse it.
	 */
	String snsData;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.open_enter_actionbar, R.anim.intro_end_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_confirm_webview);

		Intent intent = getIntent();
		
		// No default is applied here, so the equals check below needs move_type to be present.
		moveType = intent.getStringExtra("move_type");
		
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setupActionBar();
		
		if(toolbar != null) {
			
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.terms_title));
			
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new TermsCloseListener(this));
		}
		
		if (moveType.equals("sns_type")) {

			this.snsType = intent.getStringExtra("sns_type");

			if (this.snsType != null && !this.snsType.equals("qq"))
				this.snsData = intent.getStringExtra("sns_data");
		}
		
		this.horizontalProgress = (ProgressBar) findViewById(R.id.horizontalProgressBar);
		this.progress = (ProgressBar) findViewById(R.id.progressBar);

		Button agreeButton = (Button) findViewById(R.id.button);
		agreeButton.setText(this.getString(R.string.agree));
		
		WebView webview = (WebView)findViewById(R.id.confirm_webview);
		// Only a chrome client is set on this WebView.
		webview.setWebChromeClient(new TermsWebChromeClient(this, (byte) 0));
		
		StringBuilder sb = new StringBuilder();
		sb.append(ServerUrls.imageBaseUrlSecondary);
		sb.append(this.getString(R.string.privacy_terms));
		webview.loadUrl(sb.toString());

		agreeButton.setOnClickListener(new TermsNextListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		// Goes through the overridden finish, so the custom animation applies.
		this.finish();

		return super.onOptionsItemSelected(item);
	}
}
