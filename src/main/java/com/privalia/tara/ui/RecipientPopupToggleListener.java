/*
 * Opens or closes the recipient dropdown from a tap on the toolbar area; opening shows the layout,
 * plays a slide-in animation on the member list and makes the list visible, while closing hides
 * the whole layout at once without animation.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.privalia.honeyside.R;

final class RecipientPopupToggleListener implements View.OnClickListener {
    final HostMemberListCallback owner;

    RecipientPopupToggleListener(HostMemberListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if(this.owner.activity.dropDownLayout.getVisibility() == View.VISIBLE) {
            this.owner.activity.dropDownLayout.setVisibility(View.GONE);
        } else {
            this.owner.activity.dropDownLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this.owner.activity, R.anim.popup_slide_in_down);
            this.owner.activity.memberListView.startAnimation(animation);
            this.owner.activity.memberListView.setVisibility(View.VISIBLE);
        }
    }
}
