/*
 * Builds and shows the share dialog for the current photo. The list always holds save, Facebook,
 * Twitter and Instagram, and Weibo is added after Facebook when the app config turns it on. The
 * same array goes to the item listener, which receives the tapped position and has to match it
 * against this order.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;

import java.util.ArrayList;

final class PhotoShareDialogClickListener implements View.OnClickListener {
    final PRDetailImageActivity activity;

    PhotoShareDialogClickListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PRDetailImageActivity activity = this.activity;
        ArrayList<String> shareOptions = new ArrayList<String>();
        shareOptions.add(activity.getString(R.string.save_photo));
        shareOptions.add(activity.getString(R.string.share_to_facebook));
        // With Weibo there are five options and Twitter is at index 3; without it there are four
        // and Twitter is at index 2.
        if (AppConfig.weiboEnabled) {
            shareOptions.add(activity.getString(R.string.share_to_weibo));
        }
        shareOptions.add(activity.getString(R.string.share_to_twitter));
        shareOptions.add(activity.getString(R.string.share_to_instagram));
        // The list is copied into an array sized to fit, the form setItems takes.
        String[] options = new String[shareOptions.size()];
        shareOptions.toArray(options);
        AlertDialog.Builder shareDialog = new AlertDialog.Builder(activity);
        shareDialog.setCancelable(true).setItems(options, new ShareOptionClickListener(activity, options));
        AlertDialog dialog = shareDialog.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // -2 is WRAP_CONTENT for both width and height, and it is set after the dialog has been
        // shown.
        dialog.getWindow().setLayout(-2, -2);
    }
}
