/*
 * Lets the member write a suggestion: the toolbar home closes the screen, and the button checks
 * that title and text are filled before handing them to SuggestionClient. The activity is its own
 * click listener and server callback, so a stored suggestion ends the screen with RESULT_OK.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.SuggestionClient;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.SuggestionData;

/**
 * Writes a suggestion: a title and a text, both needed; the screen closes with RESULT_OK once the
 * server has stored it.
 */
public class SuggestionExportMessageActivity extends BaseActivity implements View.OnClickListener,
		Callback<SuggestionData> {

	EditText titleEdit;
	EditText contentsEdit;
	SuggestionClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion_write);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.suggestion);
		findViewById(R.id.layoutHome).setOnClickListener(this);
		findViewById(R.id.button).setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.editTextTitle);
		contentsEdit = (EditText) findViewById(R.id.editTextContents);
		// SuggestionClient gets this activity both as its context and as its callback holder.
		client = new SuggestionClient(this, this);
	}

	@Override
	public void onClick(View view) {
		// One listener serves both views, so anything other than home is treated as the send
		// button.
		if (view.getId() == R.id.layoutHome) {
			finish();
			return;
		}
		// Trimming makes a whitespace-only field count as empty; for example, "  " has length 0
		// and shows the toast.
		String title = titleEdit.getText().toString().trim();
		String contents = contentsEdit.getText().toString().trim();
		if (title.length() == 0 || contents.length() == 0) {
			Toast.makeText(this, R.string.suggestion_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// The request goes out asynchronously, and the screen stays open until onResult.
		client.writeSuggestion(title, contents, this);
	}

	@Override
	public void onResult(SuggestionData suggestion) {
		// The returned suggestion is not read; RESULT_OK alone tells the caller to reload.
		setResult(RESULT_OK);
		finish();
	}
}
