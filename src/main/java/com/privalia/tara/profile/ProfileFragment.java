/*
 * Builds a member's profile header from the "is_mine" and "member" arguments that newInstance
 * sets, so the fragment must be created there. The name field starts read-only; resetNameEditing
 * turns editing on, and saveName and saveGender send changes through ProfileApi with callbacks
 * that get this fragment. One ProfileClickListener serves every button. updateGender redraws the
 * gender icon and default picture from member, so it runs at setup and can run again after member
 * changes.
 */
package com.privalia.tara.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privalia.honeyside.R;
import com.privalia.tara.api.ProfileApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.store.api.StoreCommunicator;

/**
 * The profile header of a member: photo, name, gender, country and main host. On one's own
 * profile the name and gender can be changed, and the buttons open notifications, whispers and
 * the candy and goods histories.
 */
public final class ProfileFragment extends BaseFragment {

	boolean isMine;
	Member member;
	boolean editable = true;
	boolean keyboardShown;
	int viewMode;
	EditText nameEdit;
	private ImageView profileImage;
	private ImageView genderImage;
	InputMethodManager inputMethodManager;
	ProfileApi nameService;
	StoreCommunicator storeService;

	public static ProfileFragment newInstance(boolean isMine, Member member) {
		ProfileFragment fragment = new ProfileFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_mine", isMine);
		bundle.putParcelable("member", member);
		fragment.setArguments(bundle);
		return fragment;
	}

	/** Opens the name for editing, with the keyboard. */
	static void resetNameEditing(ProfileFragment fragment) {
		// Undoes each step onCreateView takes to lock the field: the key listener, focus and
		// cursor come back, then focus and the soft keyboard are requested.
		fragment.nameEdit.setKeyListener(TextKeyListener.getInstance());
		fragment.nameEdit.setFocusable(true);
		fragment.nameEdit.setFocusableInTouchMode(true);
		fragment.nameEdit.setCursorVisible(true);
		fragment.nameEdit.requestFocus();
		fragment.inputMethodManager.showSoftInput(fragment.nameEdit, 0);
	}

	/** Sends the edited name; an empty name is refused. */
	static void saveName(ProfileFragment fragment) {
		// Trimming first means a name of only spaces counts as empty and gets the toast instead of
		// a request.
		String name = fragment.nameEdit.getText().toString().trim();
		if (name.length() == 0) {
			Toast.makeText(fragment.getActivity(), R.string.please_write_name, Toast.LENGTH_SHORT).show();
			return;
		}
		// The keyboard is hidden before the request, and the trimmed name is passed to
		// NameSaveCallback along with the fragment.
		fragment.inputMethodManager.hideSoftInputFromWindow(fragment.nameEdit.getWindowToken(), 0);
		fragment.nameService.setName(name, new NameSaveCallback(fragment, name));
	}

	static void saveGender(ProfileFragment fragment, String gender) {
		fragment.nameService.setGender(gender, new GenderSaveCallback(fragment));
	}

	final void updateGender() {
		// "m" and "f" pick the male and female icons; null or any other value gets the default
		// icon, since equals is called on the literal.
		if ("m".equals(member.getGender())) {
			genderImage.setImageResource(R.drawable.icon_gender_male);
		} else if ("f".equals(member.getGender())) {
			genderImage.setImageResource(R.drawable.icon_gender_female);
		} else {
			genderImage.setImageResource(R.drawable.icon_gender_my_default);
		}
		// Only a missing or empty url gets the default picture; with a url, onCreateView has
		// ImageLoader draw it instead.
		if (member.getProfileImageUrl() == null || member.getProfileImageUrl().length() == 0) {
			profileImage.setImageResource(member.getDefaultProfileResId());
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		isMine = getArguments().getBoolean("is_mine");
		member = (Member) getArguments().getParcelable("member");
		// One ProgressDialogHelper is shared by the profile and store services.
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		ProgressDialogHelper helper = new ProgressDialogHelper(this);
		helper.createDialog();
		nameService = new ProfileApi(getActivity(), helper);
		storeService = new StoreCommunicator(getActivity(), helper);

		profileImage = (ImageView) view.findViewById(R.id.imgProfile);
		genderImage = (ImageView) view.findViewById(R.id.imgGender);
		nameEdit = (EditText) view.findViewById(R.id.editName);
		nameEdit.setText(member.getName());
		// A null key listener with no cursor or focus keeps the name read-only until
		// resetNameEditing.
		nameEdit.setKeyListener(null);
		nameEdit.setCursorVisible(false);
		nameEdit.setFocusable(false);
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		((TextView) view.findViewById(R.id.txtCountry)).setText(member.getCountryCode());
		if (member.getMainHostMember() != null) {
			((TextView) view.findViewById(R.id.txtFanHost)).setText(member.getMainHostMember().getName());
		}
		if (member.getProfileImageUrl() != null && member.getProfileImageUrl().length() > 0) {
			ImageLoader.getInstance().displayImage(member.getProfileImageUrl(), profileImage, new DisplayedImageListener(this));
		}
		updateGender();

		View.OnClickListener clickListener = new ProfileClickListener(this);
		profileImage.setOnClickListener(clickListener);
		int[] myButtons = {R.id.imgAlram, R.id.imgWhisper, R.id.imgCandyStore, R.id.imgStore, R.id.imgCountry,
				R.id.imgGender, R.id.imgFanHost, R.id.btnNameDelete, R.id.btnNameConfirm};
		for (int id : myButtons) {
			// On one's own profile every button listens; on another's, all are hidden except the
			// gender and country icons, which stay visible but get no listener.
			if (isMine) {
				view.findViewById(id).setOnClickListener(clickListener);
			} else if (id != R.id.imgGender && id != R.id.imgCountry) {
				view.findViewById(id).setVisibility(View.GONE);
			}
		}

		return view;
	}
}
