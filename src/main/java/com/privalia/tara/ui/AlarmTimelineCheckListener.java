/*
 * Handles a change to the timeline checkbox on the alarm settings screen. It shows loading, stores
 * the state through setAlarmNew, then sends it to the server through the activity's snsHelper. The
 * callback hides loading again.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.privalia.tara.util.AppPreferences;

final class AlarmTimelineCheckListener implements CompoundButton.OnCheckedChangeListener {

	AlarmTimelineCheckListener(SettingAlramActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	final public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.showLoading();

		Bundle params = new Bundle();

		// The checkbox itself is read, not the isChecked argument. Only the stored preference and
		// "flag" differ: Y when checked, N otherwise, always for the timeline_flag column.
		if (checkBox.isChecked()) {
    		AppPreferences.setAlarmNew(activity, true);
    		params.putString("lang", AppPreferences.getLocaleLanguage());
			params.putString("member_seq", activity.memberSeq);
			params.putString("column", "timeline_flag");
			params.putString("flag", "Y");
		} else {
			AppPreferences.setAlarmNew(activity, false);
			params.putString("lang", AppPreferences.getLocaleLanguage());
			params.putString("member_seq", activity.memberSeq);
			params.putString("column", "timeline_flag");
			params.putString("flag", "N");
		}

		activity.snsHelper.requestSetting(params, new AlarmTimelineCallback(this));
	}

	final SettingAlramActivity activity;
	final CheckBox checkBox;
}
