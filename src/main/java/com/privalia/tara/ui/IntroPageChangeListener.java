package com.privalia.tara.ui;

/**
 * Records the current intro page for the next button.
 */
final class IntroPageChangeListener implements android.support.v4.view.cu {
    final JoinIntroduceActivity activity;

    IntroPageChangeListener(JoinIntroduceActivity activity) {
        this.activity = activity;
    }

    public final void a(int i) {
        activity.currentPage = i;
    }

    public final void b(int i) {
    }
}
