/*
 * Routes row actions from the translation list to the activity: hiding or deleting, love toggles
 * and opening a member profile. Each network call gets a callback that updates the activity's list
 * or opens a screen when the server answers.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;

final class TranslationItemListener implements MemberActionListener {
  final TranslationActivity activity;
  TranslationItemListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onWhisperReply(long memberSeq, int position, boolean hideChoose, int typeIndex) {
    // With hideChoose false, requestHide runs at once. With it true, a confirm dialog appears, and
    // only its positive button acts, through DeleteConfirmListener5.
    if(!hideChoose) {
      this.activity.requestHide(position, null, false, typeIndex);
    } else {
      (new AlertDialog.Builder(this.activity)).setMessage(this.activity.getResources().getString(R.string.question_delete)).setPositiveButton(this.activity.getResources().getString(R.string.confirm), new DeleteConfirmListener5(this, memberSeq, position, typeIndex)).setNegativeButton(this.activity.getResources().getString(R.string.cancel), null).show();
    }
  }

  @Override
  public final void onMemberWhisperEvent(long memberSeq, boolean loved, int position) {
    this.activity.translationLoader.setLoveU(this.activity.timelineSeq, memberSeq, loved, new LoveResultCallback(this, position, loved));
  }

  @Override
  public final void onMemberSelected(Member member) {
    // A member sequence below 1 is not fetched, so nothing opens.
    if(member.getMemberSeq() >= 1L) {
      this.activity.hostMemberApi.fetchMember(member.getMemberSeq(), new MemberInfoCallback2(this));
    }
  }
}
