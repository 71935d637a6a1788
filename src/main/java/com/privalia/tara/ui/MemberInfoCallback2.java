/*
 * Receives the Member fetched for TranslationItemListener.onMemberSelected and opens
 * MemberInfoActivity, passing it as the member extra.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

final class MemberInfoCallback2  implements Callback {
  final TranslationItemListener parent;
  MemberInfoCallback2(TranslationItemListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onResult(Object result) {
    Member member = (Member)result;

    // Any exception while building or starting the intent is printed, and no screen opens.
    try {
      Intent intent = new Intent(this.parent.activity, MemberInfoActivity.class);
      intent.putExtra("member", member);
      this.parent.activity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
