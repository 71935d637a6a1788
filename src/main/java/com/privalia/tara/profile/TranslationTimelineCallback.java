/*
 * Turns a fetched timeline post into TranslationData that carries its author, date and contents.
 * It then opens the translation screen with the move type and timeline seq, unless the fragment
 * has left its activity.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.ui.TranslationActivity;

final class TranslationTimelineCallback
  implements Callback
{
  final ProfileUserFragment fragment;
  final String moveType;

  TranslationTimelineCallback(ProfileUserFragment fragment, String moveType)
  {
    this.fragment = fragment;
    this.moveType = moveType;
  }

  @Override
  public final void onResult(Object result)
  {
    if (this.fragment.getActivity() == null) {
      return;
    }
    TimeLineData timeLineData = (TimeLineData)result;
    TranslationData translationData = new TranslationData();
    translationData.setMember(timeLineData.getRegMember());
    translationData.setRegDate(timeLineData.getRegDate());
    translationData.setContents(timeLineData.getContents());
    // Uses the same extras keys as the community variant, so the translation screen reads both
    // kinds of result the same way.
    Intent intent = new Intent(this.fragment.getActivity(), TranslationActivity.class);
    intent.putExtra("timeline.data", translationData);
    intent.putExtra("move_type", this.moveType);
    intent.putExtra("timeline_seq", timeLineData.getTimelineSeq());
    this.fragment.getActivity().startActivity(intent);
  }
}
