/*
 * Gives profile fragments a toolbar host taken from the activity when the fragment attaches.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Base of the profile fragments.
 */
public class BaseFragment extends Fragment {

	/** The hosting screen's toolbar, when the activity has one to give (SlideMainActivity). */
	ToolbarHost toolbarHost;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An activity without ToolbarHost leaves the field null, so subclasses must check it
		// before use.
		if (activity instanceof ToolbarHost) {
			toolbarHost = (ToolbarHost) activity;
		}
	}
}
