/*
 * Confirm-button handler of the language dialog. It commits savedIndex into selectedIndex; -1
 * means nothing was picked, so the dialog just closes. If the activity already has a language, the
 * new one replaces it in place: labels update and comments reload. Otherwise a new
 * TranslationActivity is started for a result, carrying the post, move type, timeline sequence and
 * chosen language.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.data.LangData;

final class LangSelectListener implements DialogInterface.OnClickListener {
  final TranslationActivity activity;
  LangSelectListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.selectedIndex = this.activity.savedIndex;
    if(this.activity.selectedIndex == -1) {
      dialog.dismiss();
    } else {
      if(this.activity.hasSelectedLang()) {
        this.activity.selectedLang = (LangData)this.activity.langs.get(this.activity.selectedIndex);
        // The participation label becomes the translation_participation string, a colon, and the
        // language's display name.
        this.activity.participationView.setText(this.activity.getString(R.string.translation_participation) + " : " + this.activity.selectedLang.getDisplayName());
        // The hint is the translated_into_what format string with the display name filled in.
        this.activity.inputEdit.setHint(String.format(this.activity.getString(R.string.translated_into_what), new Object[]{this.activity.selectedLang.getDisplayName()}));
        this.activity.onSelectedLangChanged();
        this.activity.loadComments();
      } else {
        // No language was chosen before: open a new screen for the chosen one
        this.activity.selectedLang = (LangData)this.activity.langs.get(this.activity.selectedIndex);
        Intent intent = new Intent(this.activity, TranslationActivity.class);
        intent.putExtra("timeline.data", this.activity.timelineData);
        intent.putExtra("move_type", this.activity.moveType);
        intent.putExtra("timeline_seq", this.activity.timelineSeq);
        intent.putExtra("translate_lang", this.activity.selectedLang);
        // Request code 1 identifies this launch when its result returns to the activity.
        this.activity.startActivityForResult(intent, 1);
      }

    }
  }
}
