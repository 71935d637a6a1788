/*
 * Handles the privacy step's agree button. For a social sign-up it either opens the fan settings
 * screen with the social type and data, or, when SNS is disabled in AppConfig, starts submission
 * and loads the social profile image right here. Any other move type goes back to the email step.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.config.AppConfig;

final class PrivacyNextListener implements View.OnClickListener {

    final MemberConfirmPrivacyActivity activity;

    PrivacyNextListener(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.moveType.equals("sns_type")) {
            if (AppConfig.snsEnabled) {
                Intent pIntent = new Intent(activity, FanSettingActivity.class);
                pIntent.putExtra("fan_setting_input_type", "fan_setting_join_to_sns");
                pIntent.putExtra("move_type", activity.moveType);
                if (activity.moveType.equals("sns_type")) {
                    // QQ sign-ups carry no sns_data, so only the social type is passed for them.
                    if (activity.snsType != null && !activity.snsType.equals("qq")) {
                        pIntent.putExtra("sns_data", activity.snsData.toString());
                    }
                    pIntent.putExtra("sns_type", activity.snsType);
                }
                activity.startActivity(pIntent);
            } else {
                MemberConfirmPrivacyActivity.startSubmit(activity);
                MemberConfirmPrivacyActivity.loadSnsProfileImage(activity);
            }
        } else {
            Intent pIntent = new Intent(activity, MemberJoinEmailActivity.class);

            // CLEAR_TOP with SINGLE_TOP reuses an email step already in the back stack and drops
            // the screens above it, instead of stacking a new copy.
            pIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(pIntent);
        }
    }
}
