/*
 * Receives the whisper type fetched for a tapped whisper entry and opens the whisper detail screen
 * for that entry.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.util.IntentFactory;

final class OpenProfileCallback
  implements Callback
{
  final ProfileUserFragment fragment;
  /**
   * Captured when the callback is built, so the detail opens for the entry that was tapped, even
   * if the list changes before the result arrives.
   */
  final long historySeq;

  OpenProfileCallback(ProfileUserFragment fragment, long historySeq)
  {
    this.fragment = fragment;
    this.historySeq = historySeq;
  }

  @Override
  public final void onResult(Object result)
  {
    if (this.fragment.getActivity() == null) {
      return;
    }
    String whisperType = (String)result;
    Intent intent = IntentFactory.createWhisperDetailIntent(this.fragment.getActivity(), whisperType, this.historySeq, "move_profile", null);
    this.fragment.startActivity(intent);
  }
}
