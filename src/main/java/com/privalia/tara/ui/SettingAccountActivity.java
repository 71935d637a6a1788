/*
 * Account settings screen: checkboxes link or unlink social accounts and switch sound, and rows
 * start logout, password reset and account removal. Checking a social box starts that service's
 * login, while unchecking sends the flag with value "N" to the server through setSocialFlag, and
 * the callback objects handle the replies. canShowDialog lets only one confirmation dialog open at
 * a time until dismissDialog sets it back. Administrators get their own logout dialog, cannot
 * leave, and never see the leave row. Opening the screen also turns on auto-login locally and
 * reports it to the server.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.privalia.honeyside.R;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.SettingClient;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

/**
 * 1. 소셜 연동 체크박스 리스너들 2. 로그아웃 3. 회원탈퇴
 */
public class SettingAccountActivity extends SnsBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UrlFormats 
{
	CheckBox facebookCheck, twitterCheck, soundCheck, qqCheck, weiboCheck;
	/**
	 * Cached link states loaded from preferences; the QQ state is not cached and is read straight
	 * from preferences.
	 */
	boolean facebookOn, twitterOn, soundOn, weiboOn;
	private RelativeLayout logoutLayout, resetPwLayout, leaveLayout;
	/**
	 * False from the moment a confirmation dialog is shown until dismissDialog sets it back, so
	 * repeated taps cannot stack dialogs.
	 */
	boolean canShowDialog = true;
	final Context context = this;

	private SettingClient snsLoginHelper;
	HostMemberApi apiClient;
	/**
	 * Set when the Facebook box is checked, just before the Facebook login starts.
	 */
	boolean publishPagesRequested;

	/**
	 * Loaded in onCreate and reloaded on each resume; showConfirmDialog and the logout request use
	 * it without a null check, so a logged-in member is required.
	 */
	Member member;

	
	/**
	 * n is 0 for logout and 1 for leaving; any other value opens nothing. Each of the four role
	 * and action pairs wires its own listener classes. An administrator's leave dialog only
	 * explains that leaving is not allowed and has a single confirm button. For other members the
	 * leave message depends on AppConfig.candyEnabled.
	 */
	private void showConfirmDialog(int n) 
	{
		if (member.isAdmin()) 
		{
			if (n == 0) 
			{
				if (canShowDialog) 
				{
					new AlertDialog.Builder(this)
					.setMessage(
							getResources().getString(R.string.question_logout))
					.setPositiveButton(getResources().getString(R.string.yes),
							new AccountUnbindClickListener(this, n))
					.setNegativeButton(getResources().getString(R.string.no),
							new AccountResetClickListener(this))
					.setOnCancelListener(new AccountCancelListener(this)).show();
					canShowDialog = false;
				}
			} 
			else if (n == 1) 
			{
				if (canShowDialog) 
				{
					new AlertDialog.Builder(this)
					.setMessage(
							getResources().getString(R.string.admin_cant_leave))
					.setPositiveButton(getResources().getString(R.string.confirm),
							new AccountBindClickListener(this, n))
					.setOnCancelListener(new AccountBindCancelListener(this)).show();
					canShowDialog = false;
				}
			}
		} 
		else 
		{
			if (n == 0) 
			{
				if (canShowDialog) 
				{
					new AlertDialog.Builder(this)
					.setMessage(getResources().getString(R.string.question_logout))
					.setPositiveButton(getResources().getString(R.string.yes),
							new AccountDisconnectClickListener(this, n))
					.setNegativeButton(getResources().getString(R.string.no),
							new SocialLoginClickListener(this))
					.setOnCancelListener(new SocialLoginCancelListener(this)).show();
					canShowDialog = false;
				}
			} 
			else if (n == 1) 
			{
				if (canShowDialog) 
				{
					String noCandyStr = getResources().getString( AppConfig.candyEnabled ? R.string.question_mem_leave : R.string.question_mem_leave_no_candy);

					new AlertDialog.Builder(this)
					.setMessage( noCandyStr )
					.setPositiveButton(getResources().getString(R.string.yes), new SettingAccountItemClickListener(this, n))
					.setNegativeButton(getResources().getString(R.string.no),new SettingAccountConfirmListener(this))
					.setOnCancelListener(new SocialDialogCancelListener(this)).show();
					canShowDialog = false;
				}
			}
		}
	}

	// 저장된 소셜 연동 상태를 다시 읽고 확인 스레드를 시작한다.
	static void refreshAccountState(SettingAccountActivity activity)
	{
		activity.facebookOn = AppPreferences.isFacebookConnect(activity);
		activity.twitterOn = AppPreferences.isTwitterConnect(activity);
		activity.weiboOn = AppPreferences.isWeiboConnect(activity);
		activity.soundOn = AppPreferences.isSoundOn(activity);
		new SettingAccountSyncThread(activity).start();
	}

	// n == 0 이면 로그아웃, 그 외에는 회원탈퇴를 요청한다.
	static void requestLogoutOrLeave(SettingAccountActivity activity, int n)
	{
		activity.showLoading();
		Bundle bundle = new Bundle();
		bundle.putString("lang", AppPreferences.getLocaleLanguage());
		bundle.putLong("member_seq", activity.member.getMemberSeq());
		if (n == 0)
		{
			activity.apiClient.logout(activity.member.getMemberSeq(), new LogoutCallback(activity));
		}
		else
		{
			activity.apiClient.deleteMember(activity.member.getMemberSeq(), new LogoutConfirmCallback(activity));
		}
	}

	// A failed sign-in is reported and the switches go back to the stored links.
	static void showLoginError(SettingAccountActivity activity)
	{
		Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		refreshAccountState(activity);
	}

	/**
	 * Re-enables confirmation dialogs and always returns true.
	 */
	static boolean dismissDialog(SettingAccountActivity activity)
	{
		activity.canShowDialog = true;
		return true;
	}

	
	@Override
	public void onBackPressed()
	{
		finish();
	}

	/**
	 * 체크 상태가 바뀔때 호출된다. 로그인 처리할 것이냐 아니면 기존의 정보를 제거해야 할것이냐를 나눠서 처리해 줘야 한다.
	 * 
	 * @param buttonView
	 * @param isChecked
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		CheckBox checkbox = (CheckBox) buttonView;
		// Facebook, Weibo and QQ show the loading view before either branch, because both logging
		// in and unlinking wait on a reply.
		if (checkbox == facebookCheck) 
		{
			showLoading();
			if (isChecked) 
			{
				publishPagesRequested = true;
				loginFacebook();
			} 
			else 
			{
				setSocialFlag("facebook_flag", "N", "");
			}
		} 
		else if (checkbox == twitterCheck) 
		{
			if (isChecked) 
			{
				// The Twitter box is unchecked with the listener detached, so the revert does not
				// re-enter this method and send twitter_flag "N"; it stays unchecked while the
				// login runs.
				twitterCheck.setOnCheckedChangeListener(null);
				twitterCheck.setChecked(false);
				twitterCheck.setOnCheckedChangeListener(this);
				
				loginTwitter();
			} 
			else 
			{
				setSocialFlag("twitter_flag", "N", "");
			}
		} 
		else if( checkbox == weiboCheck )
		{
			showLoading();
			if( isChecked ) 
			{
				loginWeibo();
			} 
			else 
			{
				setSocialFlag("weibo_flag", "N", "");
			}
		}
		else if( checkbox == qqCheck )
		{
			showLoading();
			if( isChecked ) 
			{
				loginQq();
			} 
			else 
			{
				setSocialFlag("qq_flag", "N", "");
			}
		}
		else if (checkbox == soundCheck) 
		{
			// Sound is stored only in local preferences, with no server call.
			if (isChecked) 
			{
				AppPreferences.setSoundOn(this, true);
			} 
			else 
			{
				AppPreferences.setSoundOn(this, false);
			}
		}

	}

	/**
	 * 해당 플래그의 종류와 상태, 액세스 토큰을 서버로 넘긴다.
	 */
	final void setSocialFlag(String type, String value, String accessToken) 
	{
		snsLoginHelper.updateSnsFlag(type, value, accessToken,
				new SettingAccountSnsCallback(this, value, type, accessToken),
				new SettingAccountRequestCallback(this),
				new SettingAccountErrorListener(this));
	}

	@Override
	public void onClick(View v) 
	{
		Intent it = null;

		switch (v.getId()) 
		{
		case R.id.account_list_logout: // 로그아웃
		{
			showConfirmDialog(0);
			break;
		}
		case R.id.account_list_reset_pw:
		{
			// CLEAR_TOP with SINGLE_TOP reuses a password reset screen already on the stack
			// instead of opening a second one.
			it = new Intent(this, MemberResetPwActivity.class);
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(it);
			break;
		}
		case R.id.account_list_member_leave: // 회원탈퇴
		{
			showConfirmDialog(1);
			break;
		}
		}
	}
	private AQuery query;

	/**
	 * The checkboxes get their stored states before any listener is attached, so this setup does
	 * not start a login or an unlink. The Weibo row is hidden when Weibo is disabled, and the
	 * sound row is shown only when the sound setting is enabled. The four login listener fields
	 * receive each service's login result. Every opening sends autologin_flag "Y".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_account);

		member = AppPreferences.getLoginMember(this);
		
		snsLoginHelper = new SettingClient(this, this);
		apiClient = new HostMemberApi(this, this);

		logoutLayout = (RelativeLayout) findViewById(R.id.account_list_logout);
		resetPwLayout = (RelativeLayout) findViewById(R.id.account_list_reset_pw);
		leaveLayout = (RelativeLayout) findViewById(R.id.account_list_member_leave);
		facebookCheck = (CheckBox) findViewById(R.id.account_facebook_login);
		twitterCheck = (CheckBox) findViewById(R.id.account_twitter_login);
		weiboCheck = (CheckBox) findViewById( R.id.account_weibo_login );
		soundCheck = (CheckBox) findViewById(R.id.account_sound_onoff);
		qqCheck		= (CheckBox) findViewById(R.id.account_qq_login);

		facebookOn = AppPreferences.isFacebookConnect(this);
		twitterOn = AppPreferences.isTwitterConnect(this);
		weiboOn		= AppPreferences.isWeiboConnect(this);
		soundOn = AppPreferences.isSoundOn(this);

		facebookCheck.setChecked(facebookOn);
		twitterCheck.setChecked(twitterOn);
		weiboCheck.setChecked( weiboOn );
		soundCheck.setChecked(soundOn);
		qqCheck.setChecked(AppPreferences.isQqConnect(this));


		if( ! AppConfig.weiboEnabled )
		{
			((RelativeLayout)findViewById(R.id.account_list_weibo)).setVisibility(View.GONE);
		}
		
		if(AppConfig.soundSettingEnabled)
		{
			findViewById(R.id.account_list_sound).setVisibility( View.VISIBLE );
		}
		
		twitterListener = new TwitterLoginCallback(this);
		snsListener = new FacebookLoginCallback(this);
		loginListener = new SettingAccountQqCallback(this);
		weiboListener = new SettingAccountWeiboCallback(this);
		
		facebookCheck.setOnCheckedChangeListener(this);
		twitterCheck.setOnCheckedChangeListener(this);
		weiboCheck.setOnCheckedChangeListener( this );
		soundCheck.setOnCheckedChangeListener(this);
		qqCheck.setOnCheckedChangeListener(this);
		
		logoutLayout.setOnClickListener(this);
		resetPwLayout.setOnClickListener(this);
		leaveLayout.setOnClickListener(this);

		query = new AQuery(getApplicationContext());
		query.hardwareAccelerated11();

		toolbar = (Toolbar)findViewById( R.id.toolbar );
		setupActionBar();

		if( toolbar != null )
		{
			((TextView)toolbar.findViewById( R.id.txtTitle )).setText( getString(R.string.account) );
			((RelativeLayout)toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new SettingAccountBackListener(this));
		}

		AppPreferences.setAutoLogin(this, true);
		setSocialFlag("autologin_flag", "Y", "");
		// Administrators cannot leave, so the leave row is hidden.
		if ( member.isAdmin() ) 
		{
			findViewById(R.id.account_list_member_leave).setVisibility( View.GONE );
		}
	}

	/**
	 * Any menu item closes the screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		finish();
		return super.onOptionsItemSelected( item );
	}

	/**
	 * The member is reloaded so the admin checks use current data after returning from another
	 * screen.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
	
		member = AppPreferences.getLoginMember( this );
	}
	
}
