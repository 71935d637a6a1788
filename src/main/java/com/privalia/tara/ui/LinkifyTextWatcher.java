/*
 * After every edit, scans the message text and attaches link spans to web addresses and email
 * addresses so they become clickable. The other two TextWatcher callbacks do nothing.
 */
package com.privalia.tara.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;

final class LinkifyTextWatcher implements TextWatcher {
	final CommunityExportMessageActivity activity;

	LinkifyTextWatcher(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		Linkify.addLinks(s, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
