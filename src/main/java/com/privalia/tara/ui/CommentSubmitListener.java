/*
 * Submit handler for replies. With non-blank text or at least one attached image, it asks
 * commentLoader for this comment's cool time and continues in CommentSubmitCallback. Otherwise it
 * shows a short toast asking for a message.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.Toast;

import com.privalia.honeyside.R;

final class CommentSubmitListener implements View.OnClickListener {
  final ReCommentActivity activity;

  CommentSubmitListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Text is trimmed, so "   " with no images counts as empty and gets the toast.
    if (activity.inputEdit.getText().toString().trim().length() > 0
        || (activity.imageList != null && activity.imageList.size() > 0)) {
      activity.commentLoader.loadRecommentCoolTime(activity.timelineSeq, activity.comment.getTimelineCommentSeq(),
          new CommentSubmitCallback(this));
    } else
      Toast.makeText(activity.getApplicationContext(),
          activity.getString(R.string.write_message), Toast.LENGTH_SHORT).show();
  }
}
