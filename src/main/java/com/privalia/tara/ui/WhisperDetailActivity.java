/*
 * Shared base for whisper detail screens. onCreate reads the logged-in member and the
 * "whisper_seq" extra and builds one WhisperApi. A subclass then calls fetchWhisperDetail or
 * requestWhisperUpdate, whose WhisperDataCallback stores whisperData and calls onDataLoaded; from
 * then on, bindWhisperInfo and setupAudio can use the data. The activity is its own click listener
 * for the audio button and the header, and it releases the player in onDestroy.
 */
package com.privalia.tara.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.privalia.honeyside.R;
import com.privalia.tara.api.WhisperApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.WhisperDetailData;
import com.privalia.tara.util.AppPreferences;

import java.io.IOException;

/**
 * Base of the whisper detail screens (text, image, audio and place): loads the whisper named by
 * the "whisper_seq" extra, binds its sender, date, place and sound, and deletes it from the menu.
 */
public class WhisperDetailActivity extends BaseActivity implements View.OnClickListener {

	protected AQuery query;
	Member currentMember;
	/**
	 * -1 when the extra is missing; detailParams sends it to the server as text.
	 */
	long whisperSeq;
	WhisperApi loader;
	WhisperDetailData whisperData;
	MediaPlayer audioPlayer;
	/**
	 * One sender-tap listener per activity; it reads whisperData at tap time, so it can be
	 * attached before loading ends.
	 */
	final View.OnClickListener memberClickListener = new WhisperMemberClickListener(this);

	TextView titleView;
	TextView dateView;
	TextView nameView;
	RelativeLayout headerLayout;
	ImageView locationIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		query = new AQuery(this);
		currentMember = AppPreferences.getLoginMember(this);
		whisperSeq = getIntent().getLongExtra("whisper_seq", -1L);
		loader = new WhisperApi(this, this, null);
	}

	/**
	 * Both fetches send the same three values; a whisperSeq of 42 goes as the string "42".
	 */
	private Bundle detailParams() {
		Bundle bundle = new Bundle();
		bundle.putString("lang", AppPreferences.getLocaleLanguage());
		bundle.putLong("member_seq", currentMember.getMemberSeq());
		bundle.putString("whisper_seq", Long.toString(whisperSeq));
		return bundle;
	}

	/** Members read the whispers they sent. */
	protected final void fetchWhisperDetail() {
		loader.fetchWhisperDetail(detailParams(), new WhisperDataCallback(this));
	}

	/** A host reads a whisper sent to them, which marks it read. */
	protected final void requestWhisperUpdate() {
		loader.fetchHoneyDetail(detailParams(), new WhisperDataCallback(this));
	}

	/** Called once whisperData holds the loaded whisper. */
	public void onDataLoaded() {
		// hideLoading is called only here, so an override should call super.
		hideLoading();
	}

	protected final void bindWhisperInfo() {
		// titleView is optional; the date, name and location icon views must be assigned, and
		// whisperData loaded, before this runs.
		if (titleView != null) {
			titleView.setText(whisperData.getContents());
		}
		dateView.setText(whisperData.getRegDate());
		nameView.setText(whisperData.getName());
		// Null and empty addresses both hide the icon.
		boolean hasAddress = whisperData.getAddress() != null && whisperData.getAddress().length() > 0;
		locationIcon.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
	}

	/** Prepares a player for the whisper's sound, when it has one, behind the audio button. */
	protected final void setupAudio() {
		View audioButton = findViewById(R.id.buttonAudio);
		// A URL of length 0 or 1 counts as no sound.
		if (whisperData.getAudioUrl() == null || whisperData.getAudioUrl().length() <= 1) {
			if (audioButton != null) {
				audioButton.setVisibility(View.GONE);
			}
			return;
		}
		audioPlayer = new MediaPlayer();
		try {
			audioPlayer.setDataSource(whisperData.getAudioUrl());
			// Prepares in the background, so the call returns before the player is ready.
			audioPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (audioButton != null) {
			audioButton.setVisibility(View.VISIBLE);
			audioButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		// The audio button toggles between pause and start; audioPlayer is null when setupAudio
		// found no sound, and after onDestroy.
		if (view.getId() == R.id.buttonAudio && audioPlayer != null) {
			if (audioPlayer.isPlaying()) {
				audioPlayer.pause();
			} else {
				audioPlayer.start();
			}
		} else if (view == headerLayout && whisperData != null && whisperData.getAddress() != null) {
			// Reached only for headerLayout itself, and only once an address is loaded.
			Toast.makeText(this, whisperData.getAddress(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_whisper_menu, menu);
		menu.findItem(R.id.btn_done).setVisible(false);
		// Delete shows only for members who are not admins.
		menu.findItem(R.id.btn_del).setVisible(!currentMember.isAdmin());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.btn_del) {
			return super.onOptionsItemSelected(item);
		}
		// Deletion waits for confirmation; WhisperSubmitClickListener handles yes and
		// CancelClickListener handles no.
		new AlertDialog.Builder(this).setMessage(R.string.whisper_content_delete)
				.setPositiveButton(R.string.yes, new WhisperSubmitClickListener(this))
				.setNegativeButton(R.string.no, new CancelClickListener(this)).show();
		return true;
	}

	@Override
	protected void onDestroy() {
		if (audioPlayer != null) {
			audioPlayer.release();
			// Cleared after release, so later onClick calls skip the released player.
			audioPlayer = null;
		}
		super.onDestroy();
	}
}
