/*
 * Stores the language list on the activity before calling loadComments, so the list is already in
 * place when the comments load.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.LangData;

import java.util.ArrayList;

/**
 * Keeps the offered languages for the language dialog, then loads the translations.
 */
final class LangListCallback implements ListCallback<LangData> {
	final TranslationActivity activity;

	LangListCallback(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded(ArrayList<LangData> langs) {
		activity.langs = langs;
		activity.loadComments();
	}
}
