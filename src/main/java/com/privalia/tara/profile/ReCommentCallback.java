/*
 * Opens the reply screen for a comment fetched after a tap on a comment history entry, passing
 * along which area the comment belongs to.
 */
package com.privalia.tara.profile;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.ui.ReCommentActivity;

final class ReCommentCallback
  implements Callback
{
  final ProfileUserFragment fragment;
  /**
   * One of "timeline", "community" or "cses", as passed by the fragment, and forwarded as the
   * comment_move_type extra.
   */
  final String moveType;

  ReCommentCallback(ProfileUserFragment fragment, String moveType)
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
    CommentData commentData = (CommentData)result;
    // A hidden comment opens nothing, so the tap has no visible effect.
    if (!commentData.isCommentHide())
    {
      Intent intent = new Intent(this.fragment.getActivity(), ReCommentActivity.class);
      intent.putExtra("comment_move_type", this.moveType);
      intent.putExtra("timeline.data", commentData);
      intent.putExtra("timeline_seq", commentData.getTimelineSeq());
      intent.putExtra("timeline_comment_seq", commentData.getTimelineCommentSeq());
      this.fragment.getActivity().startActivity(intent);
    }
  }
}
