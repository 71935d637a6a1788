/*
 * When a name save reports a result, applies the new name to the member, the stored login member,
 * the toolbar title and the name field, then makes the field read-only again.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.util.AppPreferences;

final class NameSaveCallback implements Callback {

    final ProfileFragment profileFragment;
    final String name;

    NameSaveCallback(final ProfileFragment profileFragment, final String name) {
        this.profileFragment = profileFragment;
        this.name = name;
    }

    @Override
    public final void onResult(final Object result) {
        profileFragment.member.setName(name);
        AppPreferences.saveLoginMember(profileFragment.getActivity(), profileFragment.member);

        if (profileFragment.toolbarHost != null) {
            profileFragment.toolbarHost.setTitle(name);
        }
        profileFragment.nameEdit.setText(name);
        // Removing the key listener, cursor and focusability turns the field back into a plain
        // display; requestLayout lets it re-measure for the new text.
        profileFragment.nameEdit.setKeyListener(null);
        profileFragment.nameEdit.setCursorVisible(false);
        profileFragment.nameEdit.setFocusable(false);
        profileFragment.nameEdit.setFocusableInTouchMode(false);
        profileFragment.nameEdit.requestLayout();
    }
}
