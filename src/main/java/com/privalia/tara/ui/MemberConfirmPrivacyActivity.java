/*
 * Shows the privacy policy page in a WebView with an agree button, and drives the SNS side of
 * joining when started with move_type "sns_type". For SNS joins the intent brings the SNS type
 * and, except for QQ, its profile as JSON. loadSnsProfileImage resolves a profile image URL from
 * that JSON and fetches it, and registerSnsMember turns the profile and device details into the
 * Bundle sent by createSnsMember. startSubmit and resetSubmitState bracket a submission: while
 * submitting is true the agree button is disabled and back or menu presses do not close the
 * screen. The static helpers take the activity explicitly and use its package-private fields.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.BooleanCallback2;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberConfirmPrivacyActivity extends SnsBaseActivity implements UrlFormats {

	Button agreeButton;
	MemberApi joinApi;
	String moveType;
	ProgressBar progress;
	ProgressBar horizontalProgress;
	SmoothProgressBar indeterminateProgress;
	
	// for SNS
	String snsType;
	/**
	 * Stays null unless move_type is "sns_type" and the type is not QQ, and also when the sns_data
	 * string fails to parse.
	 */
	JSONObject snsData = null;
	String snsUserId;
	String snsUrl = null;
	
	boolean submitting = false;
	
	/**
	 * -1 means no main host; the value is added to the join request only in fan mode and only when
	 * it is zero or more.
	 */
	private long mainHostMemberSeq = -1;

	/** Adds the SNS member (member/add). */
	final HostMemberApi timelineLoader = new HostMemberApi(this, this);
	
	/**
	 * Needs joinApi, which is only set in onCreate; the token goes to the update call together
	 * with the member's name, gender, image URL and birth parts.
	 */
	static void updateMemberInfo(MemberConfirmPrivacyActivity activity, String token, Member member) {
		activity.joinApi.updateMember(token, member.getName(), member.getGender(), member.getProfileImageUrl(),
				member.getBirthYear(), member.getBirthMonth(), member.getBirthDay(),
				new FacebookRegistrationCallback(activity));
	}

	// The task is run directly on the calling thread.
	static void startProfileTask(MemberConfirmPrivacyActivity activity, String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh) {
		// The task takes the arguments in the order seventh, second, first, third, fourth, sixth,
		// fifth, so callers pass them in this method's order, not the task's.
		SnsProfileUploadTask task = new SnsProfileUploadTask(activity, seventh, second, first, third, fourth, sixth, fifth);
		new Thread(task).run();
	}

	static void loginWithSns(MemberConfirmPrivacyActivity activity, String credential) {
		// The loading view is shown before the token request, so it covers the wait for
		// LoginTokenCallback2.
		activity.showLoading();
		activity.joinApi.loginForToken("snsType", activity.snsType, credential,
				new LoginTokenCallback2(activity));
	}

	static void startSubmit(MemberConfirmPrivacyActivity activity) {
		// Marks the submission before disabling input; resetSubmitState reverses each of these
		// steps.
		activity.submitting = true;
		activity.agreeButton.setEnabled(false);
		activity.blockInput();
		activity.indeterminateProgress.setVisibility(View.VISIBLE);
	}

	// Resolves the SNS profile image and registers the member with it.
	static void loadSnsProfileImage(MemberConfirmPrivacyActivity activity) {
		// QQ is checked first because onCreate never parses sns_data for QQ, which leaves snsData
		// null for it.
		if (activity.snsType.equals("qq")) {
			activity.requestQqUserInfo(new QqLoginCallback(activity));
		} else if (activity.snsData == null) {
			Log.e("MemberConfirmPrivateActivity", "noSNS Data");
		} else {
			URL url;
			if (activity.snsType.equals("facebook")) {
				try {
					// Facebook's image address is derived from the profile id rather than read
					// from the JSON.
					url = new URL(getFacebookImageUrl(activity.snsData.getString("id")));
				} catch (MalformedURLException e) {
					e.printStackTrace();
					url = null;
				} catch (JSONException e) {
					e.printStackTrace();
					url = null;
				}
			} else if (activity.snsType.equals("weibo")) {
				try {
					url = new URL(activity.snsData.getString("profile_image_url"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
					url = null;
				} catch (JSONException e) {
					e.printStackTrace();
					url = null;
				}
			} else {
				try {
					// Example: "pic_normal.jpg" becomes "pic" plus ".jpg", giving "pic.jpg".
					String imageUrl = activity.snsData.getString("profile_image_url");
					// drop the size suffix between the last '_' and the extension
					String originalUrl = imageUrl.substring(0, imageUrl.lastIndexOf("_"))
							+ imageUrl.substring(imageUrl.lastIndexOf("."), imageUrl.length());
					url = new URL(originalUrl);
				} catch (MalformedURLException e) {
					e.printStackTrace();
					url = null;
				} catch (JSONException e) {
					e.printStackTrace();
					url = null;
				}
			}
			// A bad URL or a missing JSON key leaves url null, and registration still goes ahead
			// with an empty image URL.
			if (url != null) {
				// The same listener receives the image for Facebook, Weibo and every other non-QQ
				// type.
				AppContext.getVolleyImgLoader().get(url.toString(), new FacebookProfileListener(activity));
			} else {
				activity.registerSnsMember("");
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored while a submission is in flight.
		if (submitting) return;
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_confirm_webview);

		Intent intent = getIntent();
		
		moveType = intent.getStringExtra("move_type");
		// A missing or empty move_type is treated as "normal", so no SNS fields are read.
		if (moveType == null || moveType.length() <= 0) {
			moveType = "normal";
		}
		
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setupActionBar();
		
		if(toolbar != null) {
			
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.privacy_title));
			
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new PrivacyCloseListener(this));
		}
		
		
		this.joinApi = new MemberApi(this.getApplicationContext(), this);

		// snsLoginListener is declared further down, but this runs in onCreate after all field
		// initializers, so it is non-null here.
		this.timelineLoader.progressDialog = this.snsLoginListener;
	
		if (moveType != null && moveType.equals("sns_type")) {

			try {
				this.snsType = intent.getStringExtra("sns_type");
				// QQ launches carry no sns_data; a parse failure is only logged and leaves snsData
				// null.
				if (this.snsType != null && !this.snsType.equals("qq"))
					this.snsData = new JSONObject(intent.getStringExtra("sns_data"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		
		this.horizontalProgress = (ProgressBar) findViewById(R.id.horizontalProgressBar);
		this.progress = (ProgressBar) findViewById(R.id.progressBar);
		indeterminateProgress = (SmoothProgressBar) findViewById(R.id.indetermined_progressBar);

		this.agreeButton = (Button) findViewById(R.id.button);
		this.agreeButton.setText(this.getString(R.string.agree));
		
		WebView webview = (WebView)findViewById(R.id.confirm_webview);
		webview.setWebViewClient(new PrivacyWebViewClient(this, (byte) 0));
		webview.setWebChromeClient(new PrivacyWebChromeClient(this, (byte) 0));
		
	    // The page address is the secondary base URL followed by the localized setting_privacy
	    // path.
	    StringBuilder sb = new StringBuilder();
		sb.append(ServerUrls.imageBaseUrlSecondary);
		sb.append(this.getString(R.string.setting_privacy) );
	    
		webview.loadUrl(sb.toString());
		
		this.agreeButton.setOnClickListener(new PrivacyNextListener(this));
	}

	private BooleanCallback2 snsLoginListener = new PrivacyProgressCallback(this);

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		if (!submitting) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Rebuilds moveType, snsType and snsData from the launching intent, not from the saved
		// Bundle, using the same rules as onCreate.
		super.onRestoreInstanceState(savedInstanceState);
		
		Intent intent = getIntent();
		
		moveType = intent.getStringExtra("move_type");
		if (moveType == null || moveType.length() <= 0) {
			moveType = "normal";
		}
		
		if (moveType != null && moveType.equals("sns_type")) {
			try {
				this.snsType = intent.getStringExtra("sns_type");
				if (this.snsType != null && !this.snsType.equals("qq"))
					this.snsData = new JSONObject(intent.getStringExtra("sns_data"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

	@SuppressWarnings("deprecation")
	final void registerSnsMember(String profileImageUrl) {
		// Gender is sent as 0 when absent and as 1 or 2 otherwise: Facebook maps "female" to 2 and
		// anything else to 1, while Weibo maps "m" to 1 and anything else to 2.
		try {
			
			String snsId;
			String name;
			String nickname;
			int gender = 0;
			String birthYear = "";
			String birthMonth = "";
			String birthDay = "";
			
			if (this.snsType.equals("facebook")) {
				// snsId is the Bundle key that holds the user id, and it is chosen per SNS type.
				snsId = "facebook_id";
				this.snsUserId = this.snsData.getString("id");
				name = this.snsData.getString("name");
				nickname = name;

				if (!this.snsData.isNull("gender")) {
					
					if (this.snsData.getString("gender").equals("female")) {
						gender = 2;
					} else {
						gender = 1;
					}
				}

				if (!this.snsData.isNull("birthday")) {
					
					// The birthday is split on '/' as month/day/year; e.g. "07/15/1990" gives year
					// 1990, month 07 and day 15.
					String[] temp = this.snsData.getString("birthday").split("\\/");
					birthYear = temp[2];
					birthMonth = temp[0];
					birthDay = temp[1];
				}
			} else if (this.snsType.equals("weibo")) {
				snsId = "weibo_id";
				this.snsUserId = this.snsData.getString("id");
				name = this.snsData.getString("name");
				nickname = name;

				if (!this.snsData.isNull("gender")) {
					
					if (this.snsData.getString("gender").equals("m")) {
						gender = 1;
					} else {
						gender = 2;
					}
				}
			} else {
				// Every type other than Facebook and Weibo lands here and is keyed as a Twitter
				// id, with no gender or birthday.
				snsId = "twitter_id";
				this.snsUserId = this.snsData.getString("id");
				name = this.snsData.getString("name");
				nickname = name;
			}

			// Device id and software version may be null, and they are then left out of the
			// Bundle.
			TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			String lang = AppPreferences.getLocaleLanguage();
			String user_country_code = AppPreferences.getStringPreference(this, "key.country_code");
			String device_token = AppPreferences.getDeviceToken(this);
			String deviceId = tm.getDeviceId();
			String osVersion = tm.getDeviceSoftwareVersion();

			Bundle args = new Bundle();
			args.putString("lang", lang);
			args.putString("type", this.snsType);
			args.putString(snsId, this.snsUserId);
			args.putString("name", name);
			
			args.putString("birth_year", birthYear);
			args.putString("birth_month", birthMonth);
			args.putString("birth_day", birthDay);
			args.putString("gender", Integer.toString(gender));
			
			args.putString("profile_image_url", profileImageUrl);
			args.putString("x_pos", "");
			args.putString("y_pos", "");
			args.putString("country_code", user_country_code);
			args.putString("nickname", nickname);
			
			// profile_url carries the same image URL as profile_image_url.
			args.putString("profile_url", profileImageUrl);
			args.putString("current_location", "");
			
			// First, middle and last name all get the full display name.
			args.putString("name_firstname", name);
			args.putString("name_middlename", name);
			args.putString("name_lastname", name);
			
			args.putString("lang", lang);
			args.putString("device_lang", lang);
			args.putString("device_flag", "1");
			
			if (deviceId != null)
				args.putString("device_id", deviceId);
			if (osVersion != null)
				args.putString("os_version", osVersion);
			args.putString("device_token", device_token);

			if (AppConfig.fanMode && (mainHostMemberSeq >= 0)) {
				args.putLong("main_host_member_seq", mainHostMemberSeq);
			}
			
			this.timelineLoader.createSnsMember(args, null, new PrivacyCompleteCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
	
			// Any JSON read failure re-enables the agree button and hides the progress bar so the
			// user can retry, then shows the server error toast.
			resetSubmitState();
			Toast.makeText(this.getApplicationContext(), this.getString(R.string.facebook_server_error), Toast.LENGTH_SHORT).show();
		}
	}

	// 로딩 화면을 삭제하고 다시 누를 수 있도록 한다.
	final void resetSubmitState() {
		
		submitting = false;
		this.agreeButton.setEnabled(true);
		cancelVolleyRequests();
		indeterminateProgress.setVisibility(View.GONE);
	}

	/**
	 * Example: id 123 gives the Graph API picture address for 123 with type=large.
	 */
	static String getFacebookImageUrl(String facebookId) {
		return "https://graph.facebook.com/" + facebookId + "/picture?type=large";
	}

	/** Keeps the keyboard away while the join is sent. */
	final void blockInput() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(agreeButton.getWindowToken(), 0);
	}

	/** Posts the file to the upload url and gives back the server's answer. */
	static String postFile(String url, String path) {
		return UrlUtils.uploadFile(url, path);
	}

	/** Asks QQ for the member's profile; the QQ stand-in has none, which the listener's start reports. */
	final void requestQqUserInfo(AuthListener listener) {
		// Only onStart is called on the listener here.
		listener.onStart();
	}
}
