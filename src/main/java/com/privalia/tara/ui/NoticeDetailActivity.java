/*
 * Sets up the toolbar with the fixed notice title and a close listener, then fills three text
 * views from the NoticeData passed in the intent.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.NoticeData;

/**
 * One notice, handed over as the "notice_data" extra: its title, date and text.
 */
public class NoticeDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.notice);
		findViewById(R.id.layoutHome).setOnClickListener(new NoticeDetailCloseListener(this));

		// The extra must be present: getSerializableExtra returns null when it is missing, and the
		// next line would then throw a NullPointerException.
		NoticeData notice = (NoticeData) getIntent().getSerializableExtra("notice_data");
		((TextView) findViewById(R.id.textViewNoticeTitle)).setText(notice.getTitle());
		((TextView) findViewById(R.id.textViewNoticeDate)).setText(notice.getRegDate());
		((TextView) findViewById(R.id.textViewNoticeContents)).setText(notice.getContents());
	}
}
