/*
 * When the check box on the preview screen is toggled, returns RESULT_OK to the caller and closes
 * the preview. The result carries the photo's position, sortNum, file path and new checked state,
 * so the calling screen can update its selection.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

final class PhotoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final PreviewActivity activity;

    PhotoCheckChangeListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intent data = new Intent();
        data.putExtra("position", activity.position);
        data.putExtra("sortNum", activity.sortNum);
        data.putExtra("photo_is_check", isChecked);
        data.putExtra("file_path", activity.filePath);
        // The result has to be set before finish() so that it is delivered to the calling
        // activity.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
