/*
 * Runs after addWhisper completes: it logs the send event with the Facebook app events logger,
 * then sets a result with an empty intent and finishes the export screen.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.facebook.appevents.AppEventsLogger;
import com.privalia.tara.api.callback.Callback;

final class WhisperSendCallback implements Callback {
  final TimelineUploadTask2 task;
  WhisperSendCallback(TimelineUploadTask2 task) {
    this.task = task;
  }

  @Override
  public final void onResult(Object result) {
    // A logging failure is printed and does not stop the screen from closing.
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(this.task.activity);
      logger.logEvent("fb_appevent_send_whisper");
    } catch (Exception e) {
      e.printStackTrace();
    }

    Intent intent = new Intent();
    this.task.activity.setResult(-1, intent);
    this.task.activity.finish();
  }
}
