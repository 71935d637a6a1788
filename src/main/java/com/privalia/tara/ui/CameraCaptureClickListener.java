/*
 * Click handler that starts photo capture for the album list. On SDK 14 and above it opens the
 * in-app camera screen for a result when a camera is available, and otherwise shows a toast. Below
 * SDK 14 it asks any app handling the system image-capture action to write into a temporary URI
 * supplied by the picture activity.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.privalia.honeyside.R;

final class CameraCaptureClickListener implements android.view.View.OnClickListener {
    final AlbumListAdapter holder;

    CameraCaptureClickListener(AlbumListAdapter holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 14) {
            if (AlbumListActivity.isCameraAvailable()) {
                Intent intent = new Intent(holder.activity.getApplicationContext(), CameraActivity.class);
                holder.activity.startActivityForResult(intent, holder.activity.cameraRequestCode);
                return;
            } else {
                // The toast joins the cannot-open text and the check-permission text with a
                // newline, so both show as two lines.
                Toast.makeText(holder.activity.getApplicationContext(), (new StringBuilder()).append(holder.activity.getResources().getString(R.string.cannot_camera_open)).append("\n").append(holder.activity.getResources().getString(R.string.please_check_camera_permission)).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only devices below SDK 14 reach this point. The temp URI must be obtained before
        // starting, because the output extra tells the capture app where to write.
        BasePictureActivity pictureActivity = holder.activity;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri uri = pictureActivity.getTempImageUri(true);
        intent.putExtra("output", uri);
        Log.d("BasePictureFragmentActivity", (new StringBuilder("tempImageUri =")).append(uri).toString());
        pictureActivity.startActivityForResult(intent, 12);
    }
}
