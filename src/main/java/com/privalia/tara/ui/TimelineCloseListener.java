/*
 * Click handler that closes the member timeline screen by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class TimelineCloseListener implements View.OnClickListener {
    final MemberTimelineActivity activity;

    TimelineCloseListener(MemberTimelineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
