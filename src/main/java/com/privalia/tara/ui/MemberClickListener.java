/*
 * Opens MemberInfoActivity for the member passed to the callback, storing it in the intent as
 * "member". A failure to start the activity is caught and printed.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

final class MemberClickListener implements Callback {
  final RankingActivity activity;

  MemberClickListener(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object member) {
    // The cast sits outside the try, so an argument that is not a Member still throws.
    Member mMember = (Member) member;
    try {
      Intent intent = new Intent(activity, MemberInfoActivity.class);
      intent.putExtra("member", mMember);
      activity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
