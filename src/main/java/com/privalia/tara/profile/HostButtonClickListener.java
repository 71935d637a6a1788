/*
 * Bottom-button handler that passes the currently selected host sequence to the activity's
 * FanHostListener. The value is -1 when no host was chosen.
 */
package com.privalia.tara.profile;

import android.view.View;

import com.privalia.honeyside.R;

final class HostButtonClickListener implements View.OnClickListener {
	
	final FanSettingFragment fragment;

	HostButtonClickListener(FanSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.layoutButton:
			// Skipped when the activity does not implement FanHostListener.
			if (fragment.listener2 != null)
				fragment.listener2.onHostSelected(fragment.selectedHostSeq);
			break;
		}
	}
}
