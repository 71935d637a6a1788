/*
 * Hides the keyboard when the search field's Done action arrives or an Enter key event arrives.
 */
package com.privalia.tara.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorListener implements TextView.OnEditorActionListener {

	final FanSettingFragment fragment;

	SearchEditorListener(FanSettingFragment searchEditor) {
		this.fragment = searchEditor;
	}

	@Override
	public final boolean onEditorAction(TextView text, int action, KeyEvent event) {

		if (action == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
			fragment.inputMethodManager.hideSoftInputFromWindow(fragment.searchEdit.getWindowToken(), 0);

		// Returns false so the default editor handling still runs. Filtering itself is driven by
		// the text watcher.
		return false;
	}
}
