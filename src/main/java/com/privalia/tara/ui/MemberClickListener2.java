/*
 * Click handler that passes the post author from timelineData to the activity's
 * adapterListener.onMemberSelected.
 */
package com.privalia.tara.ui;

import android.view.View;

final class MemberClickListener2 implements View.OnClickListener {
  final TranslationActivity activity;
  MemberClickListener2(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.adapterListener.onMemberSelected(this.activity.timelineData.getMember());
  }
}
