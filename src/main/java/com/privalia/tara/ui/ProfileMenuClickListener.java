/*
 * Builds the option list for the profile photo menu and shows it as a cancelable dialog. A
 * "my_photo" type gets the camera and gallery entries. An "other_photo" type gets save and share
 * entries only when the other member is set and is an admin, and the Weibo entry appears only when
 * AppConfig.weiboEnabled is true. The labels are handed to ProfileMenuItemClickListener, which
 * maps the tapped label back to an action.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

final class ProfileMenuClickListener implements View.OnClickListener {

    final ProfilePhotoActivity activity;

    ProfileMenuClickListener(ProfilePhotoActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void onClick(View view) {
        final List<String> options = new ArrayList<String>();
        // equals is called on photoType, so it must not be null here.
        if (activity.photoType.equals("my_photo")) {
            options.add(activity.getString(R.string.take_a_picture));
            options.add(activity.getString(R.string.pick_photo));
        } else if (activity.photoType.equals("other_photo") && activity.otherMember != null && activity.otherMember.isAdmin()) {
            options.add(activity.getString(R.string.save_photo));
            options.add(activity.getString(R.string.share_to_facebook));
            if (AppConfig.weiboEnabled) {
                options.add(activity.getString(R.string.share_to_weibo));
            }
            options.add(activity.getString(R.string.share_to_twitter));
            options.add(activity.getString(R.string.share_to_instagram));
        }

        // When neither branch matches, the array is empty and the dialog opens with no entries.
        final String[] items = new String[options.size()];
        options.toArray(items);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        // The same array labels the dialog and goes to the click handler, so the tapped index
        // always points at the label that was shown.
        alertBuilder.setCancelable(true)
                .setItems(items, new ProfileMenuItemClickListener(this, items));

        AlertDialog dialog = alertBuilder.create();
        dialog.show();
        // These settings are applied after show(). WRAP_CONTENT sizes the dialog window to its
        // list instead of the default dialog size.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
