/*
 * Collects the profile that the join sends along with the data the earlier steps put in the
 * intent. onClick opens a gender dialog or a photo-source dialog, whose listeners work through
 * selectedType, selectedOption and the methods below; any other clicked view submits. A taken or
 * picked photo is uploaded by ProfileImageUploadTask, whose result arrives in onImageUploaded, and
 * submit finally sends everything to addMember.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privalia.honeyside.R;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.util.AppPreferences;

import java.io.File;

/**
 * The join's profile step: gender and photo beside the name and birth date of the step before,
 * then the member is added (member/add) with the chosen main host.
 */
public class MemberJoinProfileActivity extends BaseToolbarActivity implements View.OnClickListener {

	String email;
	String password;
	/** 1 male, 2 female, 0 not chosen. */
	int profileType;
	/** The gender picked in the open dialog. */
	int selectedType;
	/** The photo source picked in the open dialog: 0 camera, 1 album. */
	int selectedOption;
	String profileImageUrl;

	private AlertDialog dialog;
	private TextView genderText;
	private ImageView profileImage;
	private File cameraFile;
	HostMemberApi joinApi;

	/** Posts the image file to the upload url and gives back the server's answer. */
	static String postImage(String url, String path) {
		return UrlUtils.uploadFile(url, path);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_join_profile);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		setTitle2(getString(R.string.write_profile));
		toolbar.findViewById(R.id.layoutHome).setOnClickListener(new ProfileCloseListener(this));

		email = getIntent().getStringExtra("email");
		password = getIntent().getStringExtra("passwd");
		joinApi = new HostMemberApi(this, this);
		genderText = (TextView) findViewById(R.id.txtGender);
		profileImage = (ImageView) findViewById(R.id.imgProfile);
		genderText.setOnClickListener(this);
		profileImage.setOnClickListener(this);
		((Button) findViewById(R.id.button)).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.txtGender) {
			// The preselected row is 1 (the second entry) only when profileType is 2; male and
			// not-chosen both preselect row 0.
			dialog = new AlertDialog.Builder(this).setTitle(R.string.select_gender)
					.setSingleChoiceItems(R.array.join_genders, profileType == 2 ? 1 : 0, new ProfileTypeSelectListener(this))
					.setPositiveButton(R.string.confirm, new ProfileTypeConfirmListener(this))
					.setNegativeButton(R.string.cancel, new ProfileDialogOkListener(this))
					.setOnCancelListener(new ProfileCancelListener(this)).show();
		} else if (view.getId() == R.id.imgProfile) {
			// The photo dialog always opens on the first source, so selectedOption is reset to 0
			// to match it.
			selectedOption = 0;
			dialog = new AlertDialog.Builder(this)
					.setSingleChoiceItems(R.array.join_photo_sources, 0, new ProfileGenderSelectListener(this))
					.setPositiveButton(R.string.confirm, new ProfileGenderConfirmListener(this))
					.setNegativeButton(R.string.cancel, new ProfileDialogConfirmListener(this))
					.setOnCancelListener(new ProfileDialogCancelListener(this)).show();
		} else {
			submit();
		}
	}

	/**
	 * Dismisses the open dialog and forgets it; a second call, or a call with no dialog, does
	 * nothing.
	 */
	void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/** Shows the chosen gender. */
	void applyProfileType() {
		// Maps profileType onto the join_genders array: 1 shows entry 0 and 2 shows entry 1, so a
		// type must have been chosen first.
		genderText.setText(getResources().getStringArray(R.array.join_genders)[profileType - 1]);
	}

	/** Takes the photo with the camera. */
	void onFirstOptionSelected() {
		// The camera writes into one fixed file in the external cache, replaced on each capture,
		// and onActivityResult reads that same file for request 1.
		cameraFile = new File(getExternalCacheDir(), "join_profile.jpg");
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), 1);
	}

	/** Picks the photo from the album. */
	void onSecondOptionSelected() {
		// Request code 2; onActivityResult turns the returned content uri into a file path.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A canceled or failed result changes nothing; request 1 uses the camera file, any other
		// code resolves the returned uri, and the path is then uploaded in the background.
		if (resultCode != RESULT_OK)
			return;
		String path = requestCode == 1 ? cameraFile.getAbsolutePath() : CameraActivity.getPathFromUri(this, data.getData());
		new ProfileImageUploadTask(this, (byte) 0).execute(path);
	}

	/** The photo is kept only when the upload answered its url. */
	void onImageUploaded(String url) {
		hideProgress();
		// A null url means the upload failed: the earlier photo and url stay, and an error alert
		// shows.
		if (url == null) {
			new AlertDialog.Builder(this).setMessage(R.string.server_error)
					.setPositiveButton(R.string.confirm, new DismissClickListener(this)).show();
			return;
		}
		profileImageUrl = url;
		ImageLoader.getInstance().displayImage(url, profileImage);
	}

	/** Sampled, not full size. */
	boolean getImageMaxSize() {
		return false;
	}

	void showProgress() {
		showLoading();
	}

	void hideProgress() {
		hideLoading();
	}

	/** Adds the member with everything the join steps gathered. */
	void submit() {
		Intent intent = getIntent();
		Bundle params = new Bundle();
		params.putString("email", email);
		params.putString("passwd", password);
		params.putString("name", intent.getStringExtra("name"));
		params.putString("birth_year", intent.getStringExtra("birth_year"));
		params.putString("birth_month", intent.getStringExtra("birth_month"));
		params.putString("birth_day", intent.getStringExtra("birth_day"));
		// Gender is sent as m or f only when one was chosen; profileType 2 sends f, and 0 leaves
		// the key out.
		if (profileType != 0)
			params.putString("gender", profileType == 1 ? "m" : "f");
		// The photo url is sent only after a successful upload.
		if (profileImageUrl != null)
			params.putString("profile_image_url", profileImageUrl);
		// -1 goes as the main host when the intent lacks it; country code, time zone and language
		// come from preferences written earlier, for instance by the map screen's save.
		params.putString("main_host_member_seq", String.valueOf(intent.getLongExtra("main_host_member_seq", -1)));
		params.putString("country_code", AppPreferences.getStringPreference(this, "key.country_code"));
		params.putString("timezone", AppPreferences.getStringPreference(this, "key.timezoneId"));
		params.putString("lang", AppPreferences.getLocaleLanguage());
		showProgress();
		joinApi.addMember(params, null, new JoinSuccessListener(this));
	}
}
