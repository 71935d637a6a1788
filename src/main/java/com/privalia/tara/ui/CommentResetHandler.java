/*
 * Resets the reply input after a request answers. It clears the text and removes the photo
 * preview. It then reloads with parentSeq at -1, so the loaded page replaces the list.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.FeedImageData;

final class CommentResetHandler implements Callback {
  final ReCommentActivity activity;

  CommentResetHandler(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object cData) {
    activity.inputEdit.setText("");
    activity.parentSeq = -1;
    activity.showPhoto((FeedImageData) null);
    activity.loadComments();
  }
}
