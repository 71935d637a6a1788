/*
 * Opens the suggestion detail screen for a suggestion fetched after a tap on a cs_write entry.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.SuggestionData;
import com.privalia.tara.ui.SuggestionDetailActivity;

final class SuggestionDetailCallback
  implements Callback
{
  final ProfileUserFragment fragment;

  SuggestionDetailCallback(ProfileUserFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object result)
  {
    if (this.fragment.getActivity() == null) {
      return;
    }
    SuggestionData suggestionData = (SuggestionData)result;
    Intent intent = new Intent(this.fragment.getActivity(), SuggestionDetailActivity.class);
    intent.putExtra("suggestion_data", suggestionData);
    // Started from the activity rather than the fragment, so the result for request code 18
    // reaches the activity's onActivityResult.
    this.fragment.getActivity().startActivityForResult(intent, 18);
  }
}
