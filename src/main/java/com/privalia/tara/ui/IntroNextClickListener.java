/*
 * Next button of the join introduction pager. On pages before the last it advances the pager with
 * animation. On the last page it plays the join sound and opens the terms confirmation screen,
 * passing along the move type and the social login type and data.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.SoundPlayer;

final class IntroNextClickListener implements android.view.View.OnClickListener {
    final JoinIntroduceActivity activity;

    IntroNextClickListener(JoinIntroduceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.currentPage == activity.pageCount - 1) {
            SoundPlayer.play(activity.getApplicationContext(), R.raw.honey_join);
            Intent intent = new Intent(activity, MemberConfirmTermsActivity.class);
            intent.putExtra("move_type", activity.moveType);
            intent.putExtra("sns_type", activity.snsType);
            intent.putExtra("sns_data", activity.snsData);
            intent.addFlags(0x24000000);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.intro_start_enter, R.anim.intro_start_exit);
            return;
        } else {
            // The pre-increment updates currentPage before it is passed, so with a pageCount of 3
            // a tap on page 0 moves to page 1.
            activity.viewPager.setCurrentItem(++activity.currentPage, true);
            return;
        }
    }
}
