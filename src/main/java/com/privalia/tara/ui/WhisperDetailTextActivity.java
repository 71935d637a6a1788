/*
 * Shows a plain-text whisper. onCreate binds the shared header views and starts a fetch, through
 * requestWhisperUpdate for admins and fetchWhisperDetail for others. onDataLoaded then runs the
 * common binding and audio setup and fills the body with the whisper's contents.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;

public class WhisperDetailTextActivity extends WhisperDetailActivity implements View.OnClickListener, UrlFormats {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whisper_detail_text);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();

		// 액션바 세팅
		if ( toolbar != null) {
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText("");
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new TextCloseClickListener(this));
		}

		titleView = (TextView) findViewById(R.id.whisper_detail_txt);
		dateView = (TextView) findViewById(R.id.txt_whisper_date);
		nameView = (TextView) findViewById(R.id.txt_whisper_name);
		headerLayout = (RelativeLayout) findViewById(R.id.whisper_location_layout);
		locationIcon = (ImageView) findViewById(R.id.img_whisper_location);

		// No onClick is declared here, so header taps reach the one inherited from
		// WhisperDetailActivity.
		headerLayout.setOnClickListener(this);

		// 데이터 조회
		if(currentMember.isAdmin()) {
			requestWhisperUpdate();
		} else {
			fetchWhisperDetail();			
		}

		// Only admins get a click action on the author name.
		if(currentMember.isAdmin()) {
			nameView.setOnClickListener(memberClickListener);
		}
	}

	@Override
	public final void onDataLoaded() {
		super.onDataLoaded();
		bindWhisperInfo();
		setupAudio();
		// The body text comes from whisperData's contents and is set after bindWhisperInfo and
		// setupAudio.
		titleView.setText(whisperData.getContents());
	}
}
