/*
 * Click handler for a settings row that opens the account settings screen from the activity
 * hosting the given SettingFragment.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.ui.SettingAccountActivity;
import com.privalia.tara.ui.SlideMainActivity;

final class AccountClickListener implements View.OnClickListener {

    private final SettingFragment fragment;

    AccountClickListener(SettingFragment settingfragment) {
        super();
        fragment = settingfragment;
    }

    @Override
    public final void onClick(View view) {
        // The host is cast to SlideMainActivity, so a tap under any other host activity throws
        // ClassCastException.
        SlideMainActivity activity = (SlideMainActivity) fragment.getActivity();
        Intent intent = new Intent(activity, SettingAccountActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an account screen already in the task and drops the
        // screens above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
