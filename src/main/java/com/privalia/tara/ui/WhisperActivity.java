package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.profile.ToolbarHost;
import com.privalia.tara.profile.WhisperFragment;
import com.privalia.tara.util.AppPreferences;

/**
 * Hosts a WhisperFragment; admins see the "get" title, everyone else the "send" title.
 */
public class WhisperActivity extends BaseToolbarActivity implements ToolbarHost {
	private WhisperFragment whisperFragment;

	/**
	 * Results are passed on to the fragment by hand, since it is only kept in this field.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (whisperFragment != null) {
			whisperFragment.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_activity_fragment);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();

		if (AppPreferences.getLoginMember(this).isAdmin()) {
			setTitle2(getString(R.string.get_whisper));
		} else {
			setTitle2(getString(R.string.send_whisper));
		}

		RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
		layoutHome.setOnClickListener(new WhisperCloseClickListener(this));

		// Adds the fragment only on a fresh start; after recreation the manager restores it and
		// this field is pointed at the restored instance so results are still forwarded.
		if (savedInstanceState == null) {
			whisperFragment = new WhisperFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, whisperFragment).commit();
		} else {
			whisperFragment = (WhisperFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		}
	}

	/** The fragment shows its host member on this toolbar and clears it when it closes. */
	@Override
	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public void setListLoading(boolean loading) {
	}

	@Override
	public void showProgress(boolean show) {
	}

	@Override
	public void setLoading(boolean loading) {
	}

	@Override
	public void onMemberSelected(long memberSeq) {
	}
}
