/*
 * Shows the detail of an audio whisper, laying out its own views on top of WhisperDetailActivity.
 * Admin members go through requestWhisperUpdate and all other members through fetchWhisperDetail.
 * When the data arrives, onDataLoaded binds the whisper info, prepares audio and, if a player
 * exists, links the visualizer to it with a line renderer. onDestroy removes the renderers again.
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
import com.privalia.tara.record.visualizer.VisualizerView;
import com.privalia.tara.record.visualizer.renderer.LineRenderer;

public class WhisperDetailAudioActivity extends WhisperDetailActivity implements View.OnClickListener, UrlFormats {
	private VisualizerView visualizerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.whisper_detail_audio);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();

		if (toolbar != null) {
			TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
			// The title is left empty on this screen.
			txtTitle.setText("");

			RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
			layoutHome.setOnClickListener(new AudioCloseClickListener(this));
		}

		visualizerView = (VisualizerView) findViewById(R.id.visualizerView);

		dateView = (TextView) findViewById(R.id.txt_whisper_date);
		nameView = (TextView) findViewById(R.id.txt_whisper_name);
		headerLayout = (RelativeLayout) findViewById(R.id.whisper_location_layout);
		locationIcon = (ImageView) findViewById(R.id.img_whisper_location);

		headerLayout.setOnClickListener(this);

		// Admins take the update path; only they can open the member from the name.
		if (currentMember.isAdmin()) {
			requestWhisperUpdate();
		} else {
			fetchWhisperDetail();
		}

		if (currentMember.isAdmin()) {
			nameView.setOnClickListener(memberClickListener);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the renderers and redraws once the activity is destroyed.
		visualizerView.clearRenderers();
		visualizerView.invalidate();
	}

	@Override
	public final void onDataLoaded() {
		super.onDataLoaded();

		bindWhisperInfo();
		setupAudio();

		// The visualizer is linked only when setupAudio produced a player.
		if (audioPlayer != null) {
			visualizerView.setEnableLink(true);
			visualizerView.link(audioPlayer);
			visualizerView.addRenderer(LineRenderer.createDefault());
		}
	}
}
