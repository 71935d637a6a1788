/*
 * Turns a fetched community feed item into TranslationData that carries its member, date and
 * contents. It then opens the translation screen with the move type and the feed seq.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.ui.TranslationActivity;
import com.privalia.tara.api.callback.Callback;

final class TranslationCommunityCallback
  implements Callback
{
  final ProfileUserFragment fragment;
  final String moveType;

  TranslationCommunityCallback(ProfileUserFragment fragment, String moveType)
  {
    this.fragment = fragment;
    this.moveType = moveType;
  }

  @Override
  public final void onResult(Object result)
  {
    CommunityData communityData = (CommunityData)result;
    TranslationData translationData = new TranslationData();
    translationData.setMember(communityData.getMember());
    translationData.setRegDate(communityData.getRegDate());
    translationData.setContents(communityData.getContents());
    // The data is copied before this check, so a detached fragment still reads the result but
    // starts nothing.
    if (this.fragment.getActivity() == null) {
      return;
    }
    Intent intent = new Intent(this.fragment.getActivity(), TranslationActivity.class);
    intent.putExtra("timeline.data", translationData);
    intent.putExtra("move_type", this.moveType);
    // The feed seq travels under the timeline_seq key, the same key the timeline variant uses.
    intent.putExtra("timeline_seq", communityData.getCommunityFeedSeq());
    this.fragment.getActivity().startActivity(intent);
  }
}
