/*
 * Forwards any click to TranslationActivity.showLangDialog without passing on which view was
 * clicked.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Joining the translation starts with choosing its language.
 */
final class ParticipationClickListener implements View.OnClickListener {
	final TranslationActivity activity;

	ParticipationClickListener(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showLangDialog();
	}
}
