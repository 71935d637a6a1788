/*
 * Handles a change to the notice checkbox on the alarm settings screen. It shows loading, saves
 * the new state locally, then sends it to the server through the activity's snsHelper. The
 * callback hides loading again.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.privalia.tara.util.AppPreferences;

final class AlarmNoticeCheckListener implements CompoundButton.OnCheckedChangeListener {

	AlarmNoticeCheckListener(SettingAlramActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	final public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.showLoading();

		Bundle params = new Bundle();

		// The checkbox itself is read, not the isChecked argument. Both branches send the same
		// four parameters: the "column" is always notice_flag, and "flag" is Y when checked and N
		// otherwise.
		if (this.checkBox.isChecked()) {
			AppPreferences.setAlarmNotice(this.activity, true);
			params.putString("lang", AppPreferences.getLocaleLanguage());
			params.putString("member_seq", activity.memberSeq);
			params.putString("column", "notice_flag");
			params.putString("flag", "Y");
		} else {
			AppPreferences.setAlarmNotice(this.activity, false);
			params.putString("lang", AppPreferences.getLocaleLanguage());
			params.putString("member_seq", activity.memberSeq);
			params.putString("column", "notice_flag");
			params.putString("flag", "N");
		}

		activity.snsHelper.requestSetting(params, new AlarmNoticeCallback(this));
	}

	final SettingAlramActivity activity;
	final CheckBox checkBox;
}
