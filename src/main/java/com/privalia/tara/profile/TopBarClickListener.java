/*
 * Opens the search bar when the search field is tapped. Tapping the close icon closes the bar and
 * clears the query.
 */
package com.privalia.tara.profile;

import android.view.View;

import com.privalia.honeyside.R;

final class TopBarClickListener implements View.OnClickListener {
	
	final FanSettingFragment fragment;

	TopBarClickListener(FanSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.edit_search_title:
			String searchValue = fragment.searchEdit.getText().toString();
			if (searchValue.length() == 0) {
				fragment.searchEdit.setText("");
			}
			// showSearch runs on every tap of the field, even when the bar is already open.
			fragment.showSearch();
			break;
		case R.id.img_close_search_menu:
			fragment.closeSearch();
			break;
		}
	}
}
