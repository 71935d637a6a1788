/*
 * Refreshes the five account toggles on the UI thread from the activity's current state; the sync
 * thread posts it. Listeners are detached, checked states are set, then the activity's context is
 * reattached as the listener of each toggle.
 */
package com.privalia.tara.ui;

import android.widget.CompoundButton;

import com.privalia.tara.util.AppPreferences;

final class SettingAccountRefreshRunnable implements Runnable {

	SettingAccountRefreshRunnable(SettingAccountSyncThread syncThread) {
		this.syncThread = syncThread;
	}

	@Override
	final public void run() {
		try {
			// Detach listeners so updating the checked state does not trigger them
			syncThread.activty.facebookCheck.setOnCheckedChangeListener(null);
			syncThread.activty.twitterCheck.setOnCheckedChangeListener(null);
			syncThread.activty.weiboCheck.setOnCheckedChangeListener(null);
			syncThread.activty.soundCheck.setOnCheckedChangeListener(null);
			syncThread.activty.qqCheck.setOnCheckedChangeListener(null);

			syncThread.activty.facebookCheck.setChecked(syncThread.activty.facebookOn);
			syncThread.activty.twitterCheck.setChecked(syncThread.activty.twitterOn);
			syncThread.activty.weiboCheck.setChecked(syncThread.activty.weiboOn);
			syncThread.activty.soundCheck.setChecked(syncThread.activty.soundOn);
			// Unlike the other four toggles, the QQ state comes from preferences rather than from
			// an activity field.
			syncThread.activty.qqCheck.setChecked(AppPreferences.isQqConnect(syncThread.activty));

			// The context is cast to a checked-change listener. Any exception in these steps is
			// caught and ignored, so a failure partway leaves the later steps undone.
			syncThread.activty.facebookCheck.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) syncThread.activty.context);
			syncThread.activty.twitterCheck.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) syncThread.activty.context);
			syncThread.activty.weiboCheck.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) syncThread.activty.context);
			syncThread.activty.soundCheck.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) syncThread.activty.context);
			syncThread.activty.qqCheck.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) syncThread.activty.context);
		} catch (Exception e) {}
	}

	final SettingAccountSyncThread syncThread;
}
