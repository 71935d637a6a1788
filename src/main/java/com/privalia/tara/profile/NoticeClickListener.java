/*
 * Opens the notice list from settings. Before that, it sets the stored logged-in member's
 * unread-notice count to 0, so that SettingFragment.onResume hides the badge on return.
 */
package com.privalia.tara.profile;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.data.Member;
import com.privalia.tara.ui.NoticeListActivity;
import com.privalia.tara.util.AppPreferences;

final class NoticeClickListener implements View.OnClickListener {

    private final SettingFragment fragment;

    NoticeClickListener(SettingFragment settingfragment) {
        super();
        fragment = settingfragment;
    }

    @Override
    public final void onClick(View view) {
        Member loginMember = AppPreferences.getLoginMember(fragment.getActivity());

        if (loginMember != null) {
            loginMember.setNoticeUnreadCount(0);
        }

        // Saving writes the zeroed count back, so onResume reads 0 and makes the notice badge row
        // invisible.
        AppPreferences.saveLoginMember(fragment.getActivity(), loginMember);
        Intent intent = new Intent(fragment.getActivity(), NoticeListActivity.class);
        intent.putExtra("move_type", "move_menu");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
