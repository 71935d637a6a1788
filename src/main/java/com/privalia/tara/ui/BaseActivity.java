package com.privalia.tara.ui;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Base of the app's screens: a modal spinner while a request runs, with the screen's inline
 * SmoothProgressBar shown alongside it when the layout has one.
 */
public class BaseActivity extends AppCompatActivity {

	/** Reads and writes the server's snake_case JSON. */
	public final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
	/** The screen's toolbar, when its layout has one; setupActionBar makes it the action bar. */
	protected Toolbar toolbar;
	private Dialog loadingDialog;

	protected void setupActionBar() {
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}

	public void showLoading() {
		hideLoading();
		if (isFinishing()) {
			return;
		}
		loadingDialog = new Dialog(this, R.style.NewDialog);
		loadingDialog.setCancelable(false);
		ProgressBar progressBar = new ProgressBar(this);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_medium_holo));
		loadingDialog.addContentView(progressBar, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		loadingDialog.show();
		setInlineProgressVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		setInlineProgressVisibility(View.GONE);
	}

	private void setInlineProgressVisibility(int visibility) {
		SmoothProgressBar bar = (SmoothProgressBar) findViewById(R.id.indetermined_progressBar);
		if (bar != null) {
			bar.setVisibility(visibility);
		}
	}

	@Override
	protected void onDestroy() {
		hideLoading();
		super.onDestroy();
	}
}
