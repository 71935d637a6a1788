package com.privalia.tara.profile;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.privalia.honeyside.R;

/**
 * Click handler for the toolbar title area, attached by HostMemberListCallback. Each click opens
 * or closes the recipient drop-down.
 */
final class DropDownToggleListener implements View.OnClickListener {
    final HostMemberListCallback memberCallback;

    DropDownToggleListener(HostMemberListCallback memberListCallback) {
        this.memberCallback = memberListCallback;
    }

    @Override
    public final void onClick(View v) {
        if (memberCallback.fragment.memberDropDown.getVisibility() == View.VISIBLE) {
            memberCallback.fragment.memberDropDown.setVisibility(View.GONE);
        } else {
            // Opening shows the container, plays popup_slide_in_down on the list and makes the
            // list visible. Closing only hides the container, so the list's own visibility stays
            // as it was.
            memberCallback.fragment.memberDropDown.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(memberCallback.fragment.getActivity(), R.anim.popup_slide_in_down);
            memberCallback.fragment.memberListView.startAnimation(animation);
            memberCallback.fragment.memberListView.setVisibility(View.VISIBLE);
        }
    }
}
