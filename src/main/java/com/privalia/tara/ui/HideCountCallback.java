/*
 * Handles the server's answer to a hide request made through the activity's requestHide. With no
 * text, it updates the row's hide flag and count. In debug mode it also starts a chain of further
 * requests, one per code in activity.langCodes, taken from the front of the list. Outside that
 * chain, a row whose hide count reaches AppPreferences.maxItems is removed.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.util.AppPreferences;

final class HideCountCallback implements Callback {
  final TranslationActivity activity;
  final String text;
  final int position;
  final boolean hideChoose;
  final int typeIndex;
  HideCountCallback(TranslationActivity activity, String text, int position, boolean hideChoose, int typeIndex) {
    this.activity = activity;
    this.text = text;
    this.position = position;
    this.hideChoose = hideChoose;
    this.typeIndex = typeIndex;
  }

  @Override
  public final void onResult(Object result) {
    TranslationData data = (TranslationData)result;
    // Only the text-less request updates the row; replies that carry text only move the language
    // queue along.
    if(this.text == null) {
      ((TranslationData)this.activity.timelineItems.get(this.position)).setHideChoose(this.hideChoose);
      ((TranslationData)this.activity.timelineItems.get(this.position)).setHideCount(data.getHideCount());
      this.activity.adapter.notifyDataSetChanged();
      if(AppPreferences.debugEnabled && this.activity.langCodes != null && this.activity.langCodes.size() > 0) {
        // The head code is read but not removed here; a later reply that carries text removes it.
        this.activity.requestHide(this.typeIndex, (String)this.activity.langCodes.get(0), this.hideChoose, this.position);
      }
    }

    // For a reply with text in debug mode with codes queued, the head code is dropped and the new
    // head is requested. E.g. codes [a, b]: the first reply requests a, the next drops a and
    // requests b, then b is dropped and the chain stops.
    if(this.text == null || !AppPreferences.debugEnabled || this.activity.langCodes == null || this.activity.langCodes.size() <= 0) {
      if(data.getHideCount() >= AppPreferences.maxItems) {
        this.activity.timelineItems.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
      }
    } else {
      // Continue with the next pending language code
      this.activity.langCodes.remove(0);
      if(this.activity.langCodes != null && this.activity.langCodes.size() > 0) {
        this.activity.requestHide(this.typeIndex, (String)this.activity.langCodes.get(0), this.hideChoose, this.position);
      }
    }

  }
}
