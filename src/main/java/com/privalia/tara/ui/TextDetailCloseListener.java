/*
 * Click handler that closes CommunityDetailTextActivity by calling finish(); it keeps no state
 * besides that activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class TextDetailCloseListener implements View.OnClickListener {
	final CommunityDetailTextActivity activity;
	
	TextDetailCloseListener(CommunityDetailTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
