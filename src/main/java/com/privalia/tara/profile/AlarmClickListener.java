/*
 * Click handler that opens the alarm settings screen, started through the SettingFragment rather
 * than its activity.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.ui.SettingAlramActivity;

final class AlarmClickListener implements View.OnClickListener {

    private final SettingFragment fragment;

    AlarmClickListener(SettingFragment settingfragment) {
        super();
        fragment = settingfragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SettingAlramActivity.class);
        // The same flag pair as the other settings rows, so a repeated tap returns to an existing
        // screen instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
