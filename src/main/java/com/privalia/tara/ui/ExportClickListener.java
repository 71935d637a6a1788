package com.privalia.tara.ui;

import android.view.View;

/**
 * Click handler that starts the export by delegating to the activity's exportTimeline.
 */
final class ExportClickListener implements View.OnClickListener {
    final TimelineExportMessageActivity activity;

    ExportClickListener(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
