/*
 * Positive-button handler of the delete question built by TranslationItemListener. It compares the
 * item's author with the logged-in member. On a match it asks the translation loader to change the
 * item's status, and DeleteResultCallback2 removes the row on success. Otherwise it only hides the
 * item through requestHide.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

import com.privalia.tara.util.AppPreferences;

final class DeleteConfirmListener5 implements DialogInterface.OnClickListener {
  final TranslationItemListener parent;
  final long memberSeq;
  final int position;
  /**
   * index is the timelineItems row that DeleteResultCallback2 removes; position is what is passed
   * to the loader and as requestHide's first argument.
   */
  final int index;
  DeleteConfirmListener5(TranslationItemListener parent, long memberSeq, int position, int index) {
    this.parent = parent;
    this.memberSeq = memberSeq;
    this.position = position;
    this.index = index;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    long loginMemberSeq = AppPreferences.getLoginMember(this.parent.activity.getApplicationContext()).getMemberSeq();
    // Own translations are deleted, others are only hidden
    if(this.memberSeq == loginMemberSeq) {
      this.parent.activity.translationLoader.requestTranslationStatus(this.parent.activity.timelineSeq, this.position, new DeleteResultCallback2(this));
    } else {
      this.parent.activity.requestHide(this.position, null, true, this.index);
    }
  }
}
