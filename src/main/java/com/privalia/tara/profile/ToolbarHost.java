/*
 * Lets a fragment talk back to its activity without knowing its class; BaseFragment picks it up in
 * onAttach when the activity implements it.
 */
package com.privalia.tara.profile;

import android.support.v7.widget.Toolbar;

/**
 * The screen that hosts the fan fragments: its toolbar and title, its loading indicators, and the
 * member a fragment picks.
 */
public interface ToolbarHost {

	Toolbar getToolbar();

	void setTitle(CharSequence title);

	void setTitle2(String title);

	/** Shows the toolbar's loading bar while a list loads. */
	void setListLoading(boolean loading);

	/** Shows or hides the modal spinner. */
	void showProgress(boolean show);

	void setLoading(boolean loading);

	/** Receives the member's seq. */
	void onMemberSelected(long memberSeq);
}
