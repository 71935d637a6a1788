/*
 * Runs when a gender save reports a result. It copies the gender into the member and the stored
 * login member, then refreshes the gender display.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.util.AppPreferences;

final class GenderSaveCallback implements Callback {

    final ProfileFragment profileFragment;

    GenderSaveCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onResult(Object result) {
        // The gender comes from keyboardShown, where true means "f", not from the result object,
        // which is ignored.
        if (profileFragment.keyboardShown) {
            profileFragment.member.setGender("f");
        } else {
            profileFragment.member.setGender("m");
        }
        AppPreferences.saveLoginMember(profileFragment.getActivity(), profileFragment.member);
        profileFragment.updateGender();
    }
}
