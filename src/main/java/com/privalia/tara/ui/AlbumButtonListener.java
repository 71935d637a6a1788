/*
 * Opens AlbumListActivity from the comment-writing screen for a result under request code 34. It
 * passes the activity's photoPosition as "selectable_photo_count" and its current imageList as
 * "image_list".
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

final class AlbumButtonListener implements View.OnClickListener {
  final CommentWriteActivity photoActivity;

  AlbumButtonListener(CommentWriteActivity activity) {
    this.photoActivity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(photoActivity, AlbumListActivity.class);
    intent.putExtra("selectable_photo_count", photoActivity.photoPosition);
    intent.putParcelableArrayListExtra("image_list", photoActivity.imageList);
    photoActivity.startActivityForResult(intent, 34);
  }
}
