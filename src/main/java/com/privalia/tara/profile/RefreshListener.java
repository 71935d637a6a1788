package com.privalia.tara.profile;

import android.support.v4.widget.bb;

/**
 * Pull-to-refresh hook that reloads the fragment.
 */
final class RefreshListener implements bb {

	final CommunityFragment fragment;

	RefreshListener(CommunityFragment commFragment) {
		this.fragment = commFragment;
	}

	@Override
	public final void a() {
		fragment.refresh();
	}
}
