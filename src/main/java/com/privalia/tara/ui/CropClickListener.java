/*
 * Click handler on the preview screen that opens the filter screen for the previewed file and asks
 * for a result back.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the photo editing (filter) screen for the previewed file.
 */
final class CropClickListener implements View.OnClickListener {

    final String fileName;
    final PreviewActivity activity;

    CropClickListener(PreviewActivity theValue, String fileName) {
        this.activity = theValue;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PhotoFilterActivity.class);
        intent.putExtra("file_path", activity.filePath);
        intent.putExtra("file_name", fileName);
        // The activity's mode is used as the request code, so the filter screen's result comes
        // back under that value.
        activity.startActivityForResult(intent, activity.mode);
    }
}
