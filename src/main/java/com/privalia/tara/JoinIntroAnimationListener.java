/*
 * Moves the user from the intro screen to JoinIntroduceActivity: isInitialized is true while the
 * animation runs, and when it ends the intro is wound down and the join screen is started with the
 * move type, SNS type and SNS data given at construction.
 */
package com.privalia.tara;

import android.content.Intent;
import android.view.animation.Animation;

import com.privalia.tara.ui.JoinIntroduceActivity;

final class JoinIntroAnimationListener implements Animation.AnimationListener {
    final String moveType;
    final String snsData;
    final String snsType;
    final IntroActivity activity;

    JoinIntroAnimationListener(IntroActivity paramActivity, String moveType, String snsType, String snsData) {
        this.activity = paramActivity;
        this.moveType = moveType;
        this.snsType = snsType;
        this.snsData = snsData;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        // All intro teardown runs before startActivity, so pager swiping and the timer are already
        // off when the join screen comes up.
        IntroActivity.showEmptyView(this.activity);
        this.activity.slideRoot.setAnimation(null);
        paramAnimation.cancel();
        this.activity.isInitialized = false;
        this.activity.introPager.setEnabledSwipe(false);
        this.activity.cancelTimer();
        Intent localIntent = new Intent(this.activity, JoinIntroduceActivity.class);
        localIntent.putExtra("move_type", this.moveType);
        localIntent.putExtra("sns_type", this.snsType);
        localIntent.putExtra("sns_data", this.snsData);
        // Reuses an existing join screen instead of stacking a new one.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(localIntent);
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
        // Set here and cleared in onAnimationEnd, so it is true only while this animation plays.
        this.activity.isInitialized = true;
    }
}
