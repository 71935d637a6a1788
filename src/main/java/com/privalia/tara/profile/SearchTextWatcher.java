/*
 * Re-filters the member list after every edit of the search field.
 */
package com.privalia.tara.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.util.Locale;

final class SearchTextWatcher implements TextWatcher {
	
	final FanSettingFragment fragment;

	SearchTextWatcher(FanSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable args0) {
		// Lower-cases the field's text with the default locale; for example, typing "ABC" filters
		// with "abc".
		String query = fragment.searchEdit.getText().toString().toLowerCase(Locale.getDefault());
		Log.d("FanSettingFragment", "--- afterTextChanged arg0 :: " + args0);
		fragment.adapter.filter(query);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence args0, int args1, int args2, int args3) {
	}
}
