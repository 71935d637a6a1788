/*
 * Opens the detail screen for a tapped suggestion with the item as a parcelable extra; request
 * code 18 is the one SuggestionFragment.onActivityResult uses to copy the returned comment count
 * into the list.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.adapter.OnSuggestionClickListener;
import com.privalia.tara.data.SuggestionData;
import com.privalia.tara.ui.SuggestionDetailActivity;

final class SuggestionItemListener implements OnSuggestionClickListener 
{
	final SuggestionFragment fragment;
	
	SuggestionItemListener(SuggestionFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onSuggestionClick(SuggestionData item)
	{
		Intent intentSuggestion = new Intent(fragment.getActivity(), SuggestionDetailActivity.class);
		intentSuggestion.putExtra("suggestion_data", item);
		
		fragment.getActivity().startActivityForResult(intentSuggestion, 18);
	}
}
