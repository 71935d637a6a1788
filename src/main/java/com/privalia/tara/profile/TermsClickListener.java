/*
 * Opens SettingPrivacyActivity with the int extra type set to 1. PrivacyClickListener opens the
 * same screen with type 0, and both use the same flags.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.ui.SettingPrivacyActivity;

final class TermsClickListener implements View.OnClickListener {

    private final SettingFragment fragment;

    TermsClickListener(SettingFragment settingfragment) {
        super();
        fragment = settingfragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SettingPrivacyActivity.class);
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
