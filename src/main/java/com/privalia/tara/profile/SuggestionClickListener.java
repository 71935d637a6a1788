/*
 * Opens SuggestionActivity from settings with the boolean extra is_content_my_feed set to false,
 * using the same single-top and clear-top flags as the other settings rows.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.ui.SuggestionActivity;

final class SuggestionClickListener implements View.OnClickListener {

    private final SettingFragment fragment;

    SuggestionClickListener(SettingFragment settingfragment) {
        super();
        fragment = settingfragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SuggestionActivity.class);
        intent.putExtra("is_content_my_feed", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
