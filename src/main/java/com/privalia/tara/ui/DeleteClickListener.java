/*
 * Asks for confirmation before acting on the shown comment. The dialog shows the delete question
 * and a confirm button handled by DeleteConfirmListener3. It also has a cancel button with a null
 * listener, which only dismisses the dialog.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;

final class DeleteClickListener implements View.OnClickListener {
  final ReCommentActivity activity;

  DeleteClickListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    new AlertDialog.Builder(activity).setMessage(
        activity.getResources().getString(R.string.question_delete))
        .setPositiveButton(activity.getResources().getString(R.string.confirm),
            new DeleteConfirmListener3(this))
        .setNegativeButton(activity.getResources().getString(R.string.cancel), null).show();
  }
}
