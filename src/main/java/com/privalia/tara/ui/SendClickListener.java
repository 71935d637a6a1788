/*
 * Send button handler. Empty or whitespace-only input gets a write_message toast. Otherwise the
 * untrimmed text is posted as a translation in the selected language, and SendDoneCallback then
 * clears the field and closes the screen.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.Toast;

import com.privalia.honeyside.R;

final class SendClickListener  implements View.OnClickListener {
  final TranslationActivity activity;
  SendClickListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if(this.activity.inputEdit.getText().toString().length() <= 0) {
      Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.write_message), Toast.LENGTH_SHORT).show();
    } else if(this.activity.inputEdit.getText().toString().trim().length() <= 0) {
      Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.write_message), Toast.LENGTH_SHORT).show();
    } else if(this.activity.hasSelectedLang()) {
      this.activity.translationLoader.postTranslation(this.activity.timelineSeq, this.activity.selectedLang.getLang(), this.activity.inputEdit.getText().toString(), new SendDoneCallback(this));
    }
  }
}
