/*
 * Dispatches every tap on the profile screen by view id. It opens the photo, notification,
 * whisper, fan setting and map screens, loads candy or store history, runs the gender picker, and
 * clears or saves the name. It reads and writes ProfileFragment fields directly, so member,
 * nameEdit, inputMethodManager and the services must be set before any tap. It is the parent
 * passed to the history callbacks and the gender dialog listeners, which reach the fragment
 * through its profileFragment field.
 */
package com.privalia.tara.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.FanSettingActivity;
import com.privalia.tara.ui.NotificationListActivity;
import com.privalia.tara.ui.ProfilePhotoActivity;
import com.privalia.tara.ui.WhisperActivity;
import com.privalia.tara.util.AppPreferences;

final class ProfileClickListener implements View.OnClickListener {

    final ProfileFragment profileFragment;

    ProfileClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgProfile:
                intent = new Intent(profileFragment.getActivity(), ProfilePhotoActivity.class);
                // When isMine is true, the type is "my_photo" and no member is attached. Otherwise
                // the type depends on whether the shown member's sequence equals the logged-in
                // member's, and the member is sent under "key.extra.member".
                if (profileFragment.isMine) {
                    intent.putExtra("photo_type", "my_photo");
                } else {
                    Member currentlogInMember = AppPreferences.getLoginMember((Context) profileFragment.getActivity());

                    if (profileFragment.member.getMemberSeq() == currentlogInMember.getMemberSeq()) {
                        intent.putExtra("photo_type", "my_photo");
                    } else {
                        intent.putExtra("photo_type", "other_photo");
                    }
                    intent.putExtra("key.extra.member", profileFragment.member);
                }
                // Started from the activity with code 7, so the result goes to the activity's
                // onActivityResult; the notification and fan screens use the fragment's
                // startActivityForResult with 6 and 5.
                profileFragment.getActivity().startActivityForResult(intent, 7);
                break;
            case R.id.imgAlram:
                intent = new Intent(profileFragment.getActivity(), NotificationListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                profileFragment.startActivityForResult(intent, 6);
                break;
            case R.id.imgWhisper:
                intent = new Intent(profileFragment.getActivity(), WhisperActivity.class);
                profileFragment.startActivity(intent);
                break;
            case R.id.imgCandyStore:
                // Candy history is loaded through nameService with argument 1;
                // CandyHistoryCallback then chooses between opening the history and a toast.
                profileFragment.nameService.loadCandyHistory(1, new CandyHistoryCallback(this));
                break;
            case R.id.imgStore:
                profileFragment.storeService.loadOrderHistory(new StoreHistoryCallback(this));
                break;
            case R.id.imgCountry:
                // With location off, only a notice is shown. With it on, the map opens only when
                // both saved coordinates are present and non-empty; otherwise the tap does
                // nothing.
                if (!AppPreferences.isLocationEnabled(profileFragment.getActivity())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(profileFragment.getActivity());
                    builder.setMessage(profileFragment.getActivity().getString(R.string.gps_on))
                            .setPositiveButton(profileFragment.getActivity().getString(R.string.confirm), new DismissClickListener(this));
                    AlertDialog alert = builder.create();
                    alert.show();

                } else if (AppPreferences.getStringPreference(profileFragment.getActivity(), "key.last_latitude") != null
                        && AppPreferences.getStringPreference(profileFragment.getActivity(), "key.last_longitude") != null
                        && AppPreferences.getStringPreference(profileFragment.getActivity(), "key.last_latitude").length() != 0
                        && AppPreferences.getStringPreference(profileFragment.getActivity(), "key.last_longitude").length() != 0) {
                    // getMapIntent may return null, in which case nothing opens; latitude is sent
                    // as x_pos and longitude as y_pos, both parsed to double.
                    intent = AppPreferences.getMapIntent(profileFragment.getActivity());
                    if (intent != null) {
                        intent.putExtra("move_type", "my_location");
                        intent.putExtra("x_pos", Double.parseDouble(AppPreferences.getStringPreference(profileFragment.getActivity(), "key.last_latitude")));
                        intent.putExtra("y_pos", Double.parseDouble(AppPreferences.getStringPreference(profileFragment.getActivity(), "key.last_longitude")));
                        intent.putExtra("address", AppPreferences.getStringPreference(profileFragment.getActivity(), "key.last_address"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        profileFragment.getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.imgGender:
                // The keyboard is hidden and the field is reset to the saved name, so any unsaved
                // name edit is discarded before the picker opens.
                profileFragment.inputMethodManager.hideSoftInputFromWindow(profileFragment.nameEdit.getWindowToken(), 0);
                profileFragment.nameEdit.setCursorVisible(false);
                profileFragment.nameEdit.setText(profileFragment.member.getName());
                String[] genderItem = {
                        profileFragment.getResources().getString(R.string.gender_male)
                        , profileFragment.getResources().getString(R.string.gender_female)
                };

                // Any stored gender other than "m" preselects the female row; getGender must not
                // return null, because equals is called on it.
                if (profileFragment.member.getGender().equals("m")) {
                    profileFragment.viewMode = 0;
                } else {
                    profileFragment.viewMode = 1;
                }

                // editable is cleared right after the dialog is shown, so repeated taps cannot
                // stack dialogs until confirm, cancel or back restores it.
                if (profileFragment.editable) {
                    AlertDialog.Builder genderDialog = new AlertDialog.Builder(profileFragment.getActivity());
                    genderDialog.setTitle(profileFragment.getResources().getString(R.string.select_gender));
                    genderDialog.setSingleChoiceItems(genderItem, profileFragment.viewMode, new GenderChoiceListener(this))
                            .setPositiveButton(profileFragment.getResources().getString(R.string.confirm), new GenderDialogConfirmListener(this))
                            .setNegativeButton(profileFragment.getResources().getString(R.string.cancel), new GenderDialogNegativeListener(this))
                            .setOnCancelListener(new GenderDialogCancelListener(this));
                    genderDialog.show();
                    profileFragment.editable = false;
                }
                break;
            case R.id.imgFanHost:
                intent = new Intent(profileFragment.getActivity(), FanSettingActivity.class);
                intent.putExtra("fan_setting_input_type", "fan_setting_input_type");
                profileFragment.startActivityForResult(intent, 5);
                break;
            case R.id.btnNameDelete:
                // Calls ProfileFragment.resetNameEditing before emptying the field.
                ProfileFragment.resetNameEditing(profileFragment);
                profileFragment.nameEdit.setText("");
                break;
            case R.id.btnNameConfirm:
                ProfileFragment.saveName(profileFragment);
                break;
        }
    }
}
