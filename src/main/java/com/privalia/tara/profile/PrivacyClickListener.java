/*
 * Opens SettingPrivacyActivity with the int extra type set to 0. TermsClickListener opens the same
 * screen with type 1, so this value is the only thing that separates the two rows.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.ui.SettingPrivacyActivity;

final class PrivacyClickListener implements View.OnClickListener {

    private final SettingFragment fragment;

    PrivacyClickListener(SettingFragment settingfragment) {
        super();
        fragment = settingfragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SettingPrivacyActivity.class);
        intent.putExtra("type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
