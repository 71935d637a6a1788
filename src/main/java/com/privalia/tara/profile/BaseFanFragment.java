/*
 * Base fragment for the fan screens. It keeps the hosting activity as a ToolbarHost and holds a
 * progress dialog helper slot for subclasses.
 */
package com.privalia.tara.profile;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.network.ProgressDialogHelper;

public class BaseFanFragment extends Fragment implements UrlFormats {

	public ToolbarHost listener;
	protected ProgressDialogHelper controller = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the activity is not a ToolbarHost, the cast fails, the trace is printed and
			// listener stays null.
			listener = (ToolbarHost) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
