/*
 * On tap, asks the API for the write cooldown check; ExportMessageCallback opens the editor if
 * writing is allowed.
 */
package com.privalia.tara.profile;

import android.view.View;

final class WriteClickListener implements View.OnClickListener {
	final CommunityFragment owner;

	WriteClickListener(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.dataLoader.checkCooltime(new ExportMessageCallback(this));
	}
}
