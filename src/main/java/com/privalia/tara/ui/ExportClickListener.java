package com.privalia.tara.ui;

import android.view.View;

/**
 * The toolbar's home area on the writing screen: it asks to close the screen, as back does.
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
