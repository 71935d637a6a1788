/*
 * Opens the suggestion writing screen with request code 1, reusing an existing instance through
 * CLEAR_TOP and SINGLE_TOP; SuggestionFragment reloads page 1 when that screen returns RESULT_OK.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.ui.SuggestionExportMessageActivity;

final class WriteButtonClickListener implements View.OnClickListener
{
	final SuggestionFragment fragment;
	
	WriteButtonClickListener(SuggestionFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view)
	{
			Intent intent = new Intent(fragment.getActivity(), SuggestionExportMessageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			fragment.getActivity().startActivityForResult(intent, 1);
	}
}
