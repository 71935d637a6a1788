package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

/**
 * Continues a reply submission once the cool-time check answers, and ignores the answer's value.
 * Attached images go to UploadImagesTask. Otherwise the input text is posted with null media.
 */
final class CommentSubmitCallback implements Callback {
  final CommentSubmitListener submitListener;

  CommentSubmitCallback(CommentSubmitListener listener) {
    submitListener = listener;
  }

  @Override
  public final void onResult(Object obj) {
    // with attached images, upload them first; otherwise post the text directly
    if (submitListener.activity.imageList != null
        && submitListener.activity.imageList.size() > 0) {
      new UploadImagesTask(submitListener.activity, (byte) 0).execute(new String[0]);
    } else
      submitListener.activity.postComment(
          submitListener.activity.inputEdit.getText().toString(), null);
  }
}
