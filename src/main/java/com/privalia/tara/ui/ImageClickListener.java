/*
 * Forwards a tap on the comment's image to the adapter listener with the first media item's url.
 * get(0) needs at least one media item or it throws.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.tara.data.MediaData;

final class ImageClickListener implements View.OnClickListener {
  final ReCommentActivity activity;

  ImageClickListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.adapterListener.onImageClick(((MediaData) activity.comment.getMedias().get(0)).url);
  }
}
