/*
 * Caps the profile name field at 50 characters: after each edit, longer text is cut to its first
 * 50 characters and a notice stating the limit is shown.
 */
package com.privalia.tara.profile;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.privalia.honeyside.R;

final class NameTextWatcher implements TextWatcher {

    final ProfileFragment profileFragment;

    NameTextWatcher(final ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do Nothing.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do Nothing.
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String commentStr = s.toString();
        if (commentStr.length() > 0) {
            if (commentStr.length() > 50) {
                // Setting the text fires afterTextChanged again, but the 50-character result
                // passes the check, so there is no loop; the cursor then moves to the end. For
                // example, pasting 60 characters keeps the first 50.
                profileFragment.nameEdit.setText(commentStr.substring(0, 50));
                profileFragment.nameEdit.setSelection(profileFragment.nameEdit.getText().length());
                new AlertDialog.Builder(profileFragment.getActivity())
                        .setMessage(String.format(profileFragment.getResources().getString(R.string.please_under_which_number), 50))
                        .setPositiveButton(profileFragment.getResources().getString(R.string.confirm), null)
                        .show();
            }
        }
    }
}
