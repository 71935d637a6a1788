/*
 * Shows one suggestion from the "suggestion_data" extra as recycler rows: a header row, then the
 * text, then one row per image. A tap on the reply count opens the comment screen through
 * SuggestionRepliesClickListener, and finish always returns the suggestion to the caller.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.SuggestionDetailAdapter;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.SuggestionData;
import com.privalia.tara.data.SuggestionDetailData;

import java.util.ArrayList;

/**
 * One suggestion, handed over as the "suggestion_data" extra: its title, writer and date, its
 * text and its images, a row each, and its replies, which open on the comment screen.
 */
public class SuggestionDetailActivity extends BaseActivity {

	SuggestionData suggestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion_detail);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.suggestion);
		findViewById(R.id.layoutHome).setOnClickListener(new SuggestionDetailCloseListener(this));

		// The extra is required; without it the next line has no suggestion to read.
		suggestion = getIntent().getParcelableExtra("suggestion_data");
		ArrayList<SuggestionDetailData> rows = new ArrayList<SuggestionDetailData>();
		// The header row, from title, registration date and writer, always comes first.
		rows.add(new SuggestionDetailData(suggestion.getTitle(), suggestion.getRegDate(), suggestion.getMember()));
		rows.add(new SuggestionDetailData(suggestion.getContents()));
		// A suggestion with no media list gets no image rows.
		if (suggestion.getMedias() != null) {
			for (MediaData media : suggestion.getMedias()) {
				rows.add(new SuggestionDetailData(media));
			}
		}
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new SuggestionDetailAdapter(this, rows));
		TextView replies = (TextView) findViewById(R.id.txtCommentCount);
		// For example, a "comment" string of "Comments" and a count of 3 show "Comments 3".
		replies.setText(getString(R.string.comment) + " " + suggestion.getCommentCount());
		replies.setOnClickListener(new SuggestionRepliesClickListener(this));
	}

	@Override
	public void finish() {
		// The list copies the comment count of the suggestion it gets back.
		setResult(RESULT_OK, new Intent().putExtra("params_content_data", suggestion));
		// Every way out goes through finish, including the toolbar close and the back key's
		// default finish, so the caller always gets RESULT_OK with the suggestion.
		super.finish();
	}
}
