/*
 * Runs the app's first screen: a pager of intro pages behind a login panel that slides between a
 * low resting position and a raised position showing the sign-in buttons. The panel's place is its
 * top margin in a FrameLayout. moveSlide shifts that margin during a drag and animateSlide
 * animates it to one end, which dispatchTouchEvent starts on finger release when a slide is
 * pending. loginAlpha and introAlpha are shared state that every layout helper rewrites before
 * calling fadeSlideBackground and fadeLoginText. Sign-in goes through memberApi as a stored
 * auto-login, an email login or a social network profile, and goToMain leaves for the next screen
 * and finishes this one.
 */
package com.privalia.tara;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.trivialdrivesample.util.IabHelper;
import com.android.trivialdrivesample.util.Purchase;
import com.androidquery.AQuery;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.privalia.honeyside.R;
import com.privalia.tara.adapter.LoopPagerAdapter;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.FanSettingActivity;
import com.privalia.tara.ui.MemberConfirmTermsActivity;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SnsBaseActivity;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.view.InfiniteViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroActivity extends SnsBaseActivity implements UrlFormats {
	int spacing;
	/**
	 * Extra drop used only by showLoginPanel, so the resting panel sits slideOffset pixels below
	 * slideRange.
	 */
	private int slideOffset;
	int topInset;
	int headerHeight;
	int footerHeight;
	int screenHeight;
	/**
	 * Top margin of the panel's low stop, set in onCreate as screenHeight minus headerHeight,
	 * spacing and footerHeight; for example 1800 - (120 + 78 + 105) = 1497.
	 */
	int slideRange;
	/**
	 * Span from the raised margin -(headerHeight - topInset) down to slideRange, which the formula
	 * in onCreate reduces to headerHeight - topInset + slideRange; with topInset 60 and the
	 * numbers above, 60 + 1497 = 1557. moveSlide divides by it to get the alphas.
	 */
	int slideDistance;
	/**
	 * Equal to headerHeight once onCreate has run; it adds to the panel's height and to the raise
	 * distance in animateSlide.
	 */
	private int toolbarHeight;
	private final int animDuration = 250;
	/**
	 * True after showEmptyView has hidden the panel. It is saved across recreation so that
	 * onResume can rebuild the resting panel.
	 */
	boolean emptyView = false;
	/**
	 * True after showLoginPanel and false after showSlidUpPanel; onResume uses it to choose which
	 * layout to restore.
	 */
	boolean isSlidUp = true;
	boolean isInitialized = false;
	/**
	 * moveSlide sets this only when a drag hits a limit: true at the low stop and false at the
	 * high one. animateSlide moves the panel down when it is true and up when it is false.
	 */
	boolean isTopPosition = true;
	boolean pendingSlide = false;
	/** Set once a drag is seen to be vertical, so the panel follows it. */
	boolean isVerticalScroll = false;
	/** Set when a social network sign-in was started from this screen. */
	boolean snsLoginHandled = false;
	/**
	 * Both this flag and pendingSlide must be true before a finger release starts animateSlide.
	 */
	boolean slideAllowed = false;

	TextView loginText;
	TextView touchStartText;
	RelativeLayout slideRoot;
	ImageView slideImage;
	View loginBackground;

	/**
	 * Alpha pinned on loginBackground; introAlpha is pinned on loginText. Every helper here sets
	 * the two so they add up to 1, and the animations start from these values so nothing jumps.
	 */
	float loginAlpha = 0.0f;
	float introAlpha = 1.0f;

	InfiniteViewPager introPager;
	IntroPagerAdapter introPages;
	ImageView downloadButton;

	MemberApi memberApi;
	/**
	 * Read from the "should_logout" intent extra.
	 */
	boolean shouldLogout = false;
	boolean isAutoLogin = false;
	/**
	 * Profile JSON last given to loginWithSns; startSnsJoin reads it back.
	 */
	JSONObject snsData;
	private ShimmerFrameLayout loginShimmer;
	ShimmerFrameLayout autoLoginShimmer;
	IabHelper billingHelper;

	private GestureDetector gestureDetector = null;

	private AQuery query;

	/**
	 * Auto-slide timer; it is non-null only between startTimer and cancelTimer.
	 */
	Timer timer = null;
	boolean pagerScrolling = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.hide();
		}

		setContentView(R.layout.activity_intro);

		query = new AQuery(this);
		query.hardwareAccelerated11();

		SoundPlayer.play(this, R.raw.honey_intro);
		memberApi = new MemberApi(getApplicationContext(), this);

		Point screen = AppPreferences.getScreenSize(this);
		screenHeight = screen.y;

		// The framework's status bar height is taken off, so screenHeight is the area below the
		// bar. If the resource is missing (id 0), the full height is kept.
		int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(resId > 0) {
			screenHeight -= getResources().getDimensionPixelSize(resId);
		}

		slideOffset = (int)getApplicationContext().getResources().getDimension(R.dimen.dp_48);
		footerHeight = (int)getApplicationContext().getResources().getDimension(R.dimen.dp_35);
		topInset = (int)getApplicationContext().getResources().getDimension(R.dimen.dp_20);
		headerHeight = (int)getApplicationContext().getResources().getDimension(R.dimen.dp_40);
		spacing = (int)getApplicationContext().getResources().getDimension(R.dimen.dp_26);

		// slideRange and slideDistance depend only on these sizes, so they must be computed after
		// every dimension above has been read.
		slideRange = screenHeight - (headerHeight + spacing + footerHeight);
		slideDistance = -((-(headerHeight - topInset)) - (slideRange));

		introPager = (InfiniteViewPager)findViewById(R.id.main_view_pager);
		autoLoginShimmer = (ShimmerFrameLayout)findViewById(R.id.shimmerViewContainerAutoLogin);
		touchStartText = (TextView)findViewById(R.id.txtTouchStart);
		loginBackground = findViewById(R.id.viewLayoutLoginBg);
		downloadButton = (ImageView)findViewById(R.id.imgDownload);
		slideRoot = (RelativeLayout)findViewById(R.id.layoutSlideRoot);
		loginShimmer = (ShimmerFrameLayout)findViewById(R.id.shimmerViewContainer);
		loginText = (TextView)findViewById(R.id.txtLogin);
		slideImage = (ImageView)findViewById(R.id.imgSlide);

		Button weiboButton = (Button)findViewById(R.id.login_btn_weibo);
		if(!AppConfig.weiboEnabled) {
			weiboButton.setVisibility(View.GONE);
		}

		// The panel is made toolbarHeight taller than the screen. Raised to a negative margin such
		// as -60, a 1800 + 120 = 1920 high panel still ends at 1860, past the bottom edge.
		toolbarHeight = headerHeight;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) slideRoot.getLayoutParams();
		lp.height = screenHeight + toolbarHeight;
		slideRoot.setLayoutParams(lp);

		introPages = new IntroPagerAdapter(this);

		LoopPagerAdapter wrapper = new LoopPagerAdapter(introPages);

		introPager.setAdapter(wrapper);
		introPager.setOnPageChangeListener(new IntroPageListener(this));

		isAutoLogin = AppPreferences.isAutoLogin(this);
		shouldLogout = getIntent().getBooleanExtra("should_logout", false);

		// A logout request overrides the stored auto-login and clears the saved member, token and
		// SNS ids, so the next launch also starts signed out.
		if(shouldLogout) {
			isAutoLogin = false;
			AppPreferences.setAutoLogin(this, isAutoLogin);
			AppPreferences.saveLoginMember(getApplicationContext(), null);
			AppPreferences.setLoggedIn(this, false);
			AppPreferences.setLoginToken(this, "");
			AppPreferences.setSnsType(this, "");
			AppPreferences.setSnsUserId(this, "");
			AppPreferences.setSnsType(this, "");
		}

		// This must follow the findViewById calls, because it starts shimmers, changes visibility
		// and binds buttons on those views.
		initLoginState();

		gestureDetector = new GestureDetector(this, new IntroGestureListener(this));

		twitterListener = new TwitterLoginListener(this);
		snsListener = new FacebookLoginListener(this);
		loginListener = new QqLoginListener(this);
		weiboListener = new WeiboLoginListener(this);
	}

	final void initLoginState() {
		loginShimmer.startShimmerAnimation();

		// Under auto-login the panel stays low and shows the touch-start prompt; showLoginPanel
		// picks that layout from isAutoLogin.
		if(isAutoLogin) {
			// The receiver is registered in both branches, and onDestroy unregisters it.
			registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.INTRO_DOWNLOAD_COMPLETE"));
			String json = AppPreferences.getStringPreference(getApplicationContext(), "introImgDatas");
			// The image download service starts only when the stored "introImgDatas" string is
			// non-null and non-empty.
			if(json != null && json.length() > 0) {
				startService(new Intent(this, IntroImgDownloadService.class));
			}
			bindClickListeners();
			showLoginPanel();
		} else {
			if(shouldLogout) {
				isAutoLogin = false;
				AppPreferences.setAutoLogin(this, isAutoLogin);
				AppPreferences.saveLoginMember(getApplicationContext(), null);
				AppPreferences.setLoggedIn(this, false);
				AppPreferences.setLoginToken(this, "");
				AppPreferences.setSnsType(this, "");
				AppPreferences.setSnsUserId(this, "");
				AppPreferences.setSnsType(this, "");
				// Reset so the clearing is not repeated if this method runs again.
				shouldLogout = false;
			}

			// Signs out of the Facebook SDK and drops its current token; any exception is only
			// printed, so the screen is still built.
			try {
				LoginManager.getInstance().logOut();
				AccessToken.setCurrentAccessToken(null);
			} catch(Exception e) {
				e.printStackTrace();
			}
			// loginText stays hidden while the panel is positioned and the buttons are bound, and
			// becomes visible again at the end.
			loginText.setVisibility(View.INVISIBLE);
			touchStartText.setVisibility(View.GONE);
			slideImage.setVisibility(View.VISIBLE);
			showLoginPanel();
			registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.INTRO_DOWNLOAD_COMPLETE"));
			String json = AppPreferences.getStringPreference(getApplicationContext(), "introImgDatas");
			if(json != null && json.length() > 0) {
				startService(new Intent(this, IntroImgDownloadService.class));
			}
			bindClickListeners();
			loginText.setVisibility(View.VISIBLE);
		}
	}

	private void bindClickListeners() {
		// The email, Facebook, Twitter, Weibo and QQ buttons share one listener, and join has its
		// own. These listener fields are set in field initialisers, which run before onCreate, so
		// they are non-null here. The Weibo button is bound even when it is GONE.
		findViewById(R.id.login_btn_join).setOnClickListener(joinClickListener);
		findViewById(R.id.btnEmailLogin).setOnClickListener(loginClickListener);
		findViewById(R.id.login_btn_facebook).setOnClickListener(loginClickListener);
		findViewById(R.id.login_btn_twitter).setOnClickListener(loginClickListener);
		findViewById(R.id.login_btn_weibo).setOnClickListener(loginClickListener);
		findViewById(R.id.login_btn_qq).setOnClickListener(loginClickListener);

		downloadButton.setOnClickListener(downloadClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Three cases: after showEmptyView, or with the panel low at its stop, the resting panel
		// is rebuilt; with the panel raised, isTopPosition is forced true so animateSlide brings
		// it down.
		if(emptyView) {
			emptyView = false;
			slideImage.setImageResource(R.drawable.btn_login_slide);
			showLoginPanel();
		} else if(isSlidUp && isTopPosition) {
			emptyView = false;
			slideImage.setImageResource(R.drawable.btn_login_slide);
			showLoginPanel();
		} else if(!isSlidUp) {
			isTopPosition = true;
			animateSlide();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only emptyView survives recreation; the other panel flags fall back to their field
		// defaults.
		outState.putBoolean("isEmptyView", emptyView);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		if(savedInstanceState != null) {
			emptyView = savedInstanceState.getBoolean("isEmptyView", false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		loginShimmer.stopShimmerAnimation();
		autoLoginShimmer.stopShimmerAnimation();
		// Volley drops queued requests tagged with this activity, so their responses are not
		// delivered while the screen is paused.
		AppContext.getVolleyRequestQueue().cancelAll(this);
		SoundPlayer.stop();
		cancelTimer();

		// The alphas go back to their resting values before everything is hidden, which gives
		// onResume a known state to rebuild from.
		loginAlpha = 0.0f;
		introAlpha = 1.0f;

		fadeSlideBackground();
		fadeLoginText();

		slideRoot.setVisibility(View.INVISIBLE);
		downloadButton.setVisibility(View.INVISIBLE);
		loginBackground.setVisibility(View.INVISIBLE);
		loginText.setVisibility(View.INVISIBLE);
		touchStartText.setVisibility(View.INVISIBLE);
		autoLoginShimmer.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// unregisterReceiver throws when the receiver is not registered; the exception is caught
		// and printed.
		try {
			if(downloadReceiver != null) {
				unregisterReceiver(downloadReceiver);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		SoundPlayer.stop();
		cancelTimer();
		introPager.destroyDrawingCache();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int[] all = {
				R.id.login_btn_facebook,
				R.id.login_btn_twitter,
				R.id.login_btn_qq,
				R.id.login_btn_weibo,
				R.id.login_btn_join,
				R.id.btnEmailLogin,
				R.id.imgDownload };

		// While any sign-in or download button is pressed, the gesture detector is skipped so a
		// tap cannot drag the panel. The event is still dispatched normally.
		for(int id : all) {
			if(query.id(id).getView().isPressed()) {
				return super.dispatchTouchEvent(ev);
			}
		}

		// Every other event reaches the detector first; the release check follows so that a slide
		// marked during this gesture is run at once.
		gestureDetector.onTouchEvent(ev);
		if(ev.getAction() == MotionEvent.ACTION_UP && pendingSlide && slideAllowed) {
			pendingSlide = false;
			animateSlide();
		}
		return super.dispatchTouchEvent(ev);
	}

	final void animateAndMove(final String className, final String cardNo, final String snsType) {
		slideRoot.getLayoutParams();
		// The panel moves down by slideRange (for example 1497) from where it is drawn.
		// TranslateAnimation changes only the drawing, so fillAfter holds the last frame, and the
		// listener is handed the three strings for whatever follows.
		int yDelta = screenHeight - (headerHeight + spacing + footerHeight);

		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.ABSOLUTE, yDelta);
		animation.setDuration(animDuration);
		animation.setFillAfter(true);
		animation.setAnimationListener(new JoinIntroAnimationListener(this, className, cardNo, snsType));

		// Both fades start from the current alphas, so a panel dragged part way fades on from
		// where it stands.
		Animation fadeOut = new AlphaAnimation(loginAlpha, 0.0f);
		fadeOut.setFillAfter(true);
		fadeOut.setDuration(animDuration);

		Animation fadeIn = new AlphaAnimation(introAlpha, 1.0f);
		fadeIn.setFillAfter(true);
		fadeIn.setDuration(animDuration);

		loginBackground.startAnimation(fadeOut);
		slideRoot.startAnimation(animation);
		// loginText is left alone under auto-login, where it is kept invisible.
		if(!isAutoLogin) {
			loginText.startAnimation(fadeIn);
		}
	}

	final void animateSlide() {
		if(isTopPosition) {
			FrameLayout.LayoutParams slideLP = (FrameLayout.LayoutParams)slideRoot.getLayoutParams();
			// The low branch moves the panel by slideRange - topMargin, so it always ends at
			// slideRange: from margin 700 it moves 797 down.
			int i = screenHeight - (headerHeight + spacing + footerHeight);
			int yDelta = i - slideLP.topMargin;

			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.ABSOLUTE, yDelta);
			animation.setDuration(animDuration);
			animation.setFillAfter(true);
			animation.setAnimationListener(new IntroShowAnimationListener(this));

			Animation fadeOut = new AlphaAnimation(loginAlpha, 0.0f);
			fadeOut.setFillAfter(true);
			fadeOut.setDuration(animDuration);

			Animation fadeIn = new AlphaAnimation(introAlpha, 1.0f);
			fadeIn.setFillAfter(true);
			fadeIn.setDuration(animDuration);

			loginBackground.startAnimation(fadeOut);
			slideRoot.startAnimation(animation);
			if(!isAutoLogin) {
				loginText.startAnimation(fadeIn);
			}
		} else {
			FrameLayout.LayoutParams slideLP = (FrameLayout.LayoutParams)slideRoot.getLayoutParams();
			// Because toolbarHeight equals headerHeight, this lands at -(headerHeight - topInset),
			// the same margin showSlidUpPanel sets. From margin 700 it moves -(700 + 120 - 60) =
			// -760, ending at -60.
			int yDelta = -(slideLP.topMargin + toolbarHeight - topInset);

			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.ABSOLUTE, yDelta);
			animation.setDuration(animDuration);
			animation.setFillAfter(true);
			animation.setAnimationListener(new IntroHideAnimationListener(this));

			Animation fadeIn = new AlphaAnimation(loginAlpha, 1.0f);
			fadeIn.setFillAfter(true);
			fadeIn.setDuration(animDuration);

			Animation fadeOut = new AlphaAnimation(introAlpha, 0.0f);
			fadeOut.setFillAfter(true);
			fadeOut.setDuration(animDuration);

			loginBackground.startAnimation(fadeIn);
			slideRoot.startAnimation(animation);
			if(!isAutoLogin) {
				loginText.startAnimation(fadeOut);
			}
		}
	}

	final void goToMain() {
		hideLoading();
		// billingHelper exists only after setupBilling took its services-available branch.
		if(billingHelper != null)
			billingHelper.b();

		Member member = AppPreferences.getLoginMember(this);
		if(AppConfig.checkMainHostDeleted && member.isMainhostDeleted()) {
			Intent introIntent = new Intent(this, FanSettingActivity.class);
			introIntent.putExtra("fan_setting_input_type", "fan_setting_deleted_host");
			startActivity(introIntent);
		} else {
			startActivity(new Intent(this, SlideMainActivity.class));
			overridePendingTransition(R.anim.open_enter_noactionbar, R.anim.open_exit_noactionbar);
		}
		// finish runs in both branches, so Back does not return to the intro.
		finish();
	}

	/** Hides the start prompt while a sign-in runs. */
	final void hideLoginPanel() {
		loginShimmer.stopShimmerAnimation();
		autoLoginShimmer.stopShimmerAnimation();
		autoLoginShimmer.setVisibility(View.INVISIBLE);
		touchStartText.setVisibility(View.INVISIBLE);
	}

	/** The time now, such as 20261214063000, to name a saved file. */
	final String getTimeStamp() {
		return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date());
	}

	/**
	 * Nulling the field lets startTimer, onPause and onDestroy call this any number of times.
	 */
	final void cancelTimer() {
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	final void showLoginPanel() {
		emptyView = false;
		if(slideRoot.getVisibility() != View.VISIBLE) {
			slideRoot.setVisibility(View.VISIBLE);
		}

		isSlidUp = true;
		int totalHeight = headerHeight + spacing + footerHeight;
		int header = screenHeight - totalHeight;

		// For example 1497 + 144 = 1641, which is below the slideRange stop used by moveSlide and
		// animateSlide.
		int top = header + slideOffset;
		FrameLayout.LayoutParams slideLP = (FrameLayout.LayoutParams)slideRoot.getLayoutParams();
		slideLP.setMargins(0, top, 0, 0);
		slideRoot.setLayoutParams(slideLP);
		// The new margin takes effect only on the next layout pass, which requestLayout asks for.
		slideRoot.invalidate();
		slideRoot.requestLayout();

		// Earlier animations that used fillAfter keep their last alpha, so the resting 0 and 1
		// values are pinned again here.
		loginAlpha = 0.0f;
		introAlpha = 1.0f;

		fadeSlideBackground();
		fadeLoginText();

		downloadButton.setVisibility(View.VISIBLE);

		// Auto-login shows the touch-start prompt and its shimmer in place of the login text and
		// background.
		if(isAutoLogin) {
			loginBackground.setVisibility(View.GONE);
			loginText.setVisibility(View.INVISIBLE);
			touchStartText.setVisibility(View.VISIBLE);
			autoLoginShimmer.setVisibility(View.VISIBLE);
			autoLoginShimmer.startShimmerAnimation();
		} else {
			slideImage.setVisibility(View.VISIBLE);
			loginText.setVisibility(View.VISIBLE);
			touchStartText.setVisibility(View.GONE);
			loginShimmer.startShimmerAnimation();
		}
	}

	final void fadeSlideBackground() {
		// From and to are the same value with the default zero duration, so the alpha is set at
		// once, and fillAfter keeps it until the next animation.
		Animation fade = new AlphaAnimation(loginAlpha, loginAlpha);
		fade.setFillAfter(true);
		loginBackground.startAnimation(fade);
	}

	final void fadeLoginText() {
		// Skipped under auto-login, where loginText stays hidden.
		if(!isAutoLogin) {
			Animation fade = new AlphaAnimation(introAlpha, introAlpha);
			fade.setFillAfter(true);
			loginText.startAnimation(fade);
		}
	}

	static void startTimer(IntroActivity activity) {
		activity.cancelTimer();
		// The auto-slide timer starts only when startNextPreview returns false.
		if(!AppContext.getHolicAlarmManager().startNextPreview(activity)) {
			activity.timer = new Timer();
			IntroAutoSlideTask task = new IntroAutoSlideTask(activity);
			// The first run comes after 3 s and then every 3 s, on the Timer's own background
			// thread. The cancelTimer call above keeps a second timer from stacking.
			activity.timer.schedule(task, 3000L, 3000L);
		}
	}

	static void rotateSlideImage(IntroActivity activity) {
		// Half turn about the image centre in 100 ms, held by fillAfter. Each call starts again
		// from 0, so repeated calls give the same 0-to-180 turn.
		RotateAnimation animation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100L);
		animation.setFillAfter(true);
		animation.setAnimationListener(new IntroButtonAnimationListener(activity));
		activity.slideImage.startAnimation(animation);
	}

	static void showSlidUpPanel(IntroActivity activity) {
		activity.emptyView = false;
		if(activity.slideRoot.getVisibility() != View.VISIBLE) {
			activity.slideRoot.setVisibility(View.VISIBLE);
		}
		activity.isSlidUp = false;
		activity.loginText.setVisibility(View.INVISIBLE);
		// With headerHeight 120 and topInset 60 the margin becomes -60, the raised end that
		// animateSlide's upward branch reaches.
		int top = activity.headerHeight - activity.topInset;
		FrameLayout.LayoutParams slideLP = (FrameLayout.LayoutParams)activity.slideRoot.getLayoutParams();
		slideLP.setMargins(0, -top, 0, 0);
		activity.slideRoot.setLayoutParams(slideLP);
		activity.slideRoot.invalidate();
		activity.slideRoot.requestLayout();
		// Background fully shown and loginText hidden; the download button is GONE while the panel
		// is raised.
		activity.loginAlpha = 1.0f;
		activity.introAlpha = 0.0f;
		activity.fadeSlideBackground();
		activity.fadeLoginText();
		activity.downloadButton.setVisibility(View.GONE);
		activity.slideImage.setVisibility(View.VISIBLE);
	}

	static void startSnsJoin(IntroActivity activity) {
		if(AppConfig.skipTermsConfirm) {
			// The stored SNS type is compared with each network name; with no match, snsType stays
			// null.
			String snsType = null;
			if(AppPreferences.getSnsType(activity).equals("facebook")) {
				snsType = "facebook";
			} else if(AppPreferences.getSnsType(activity).equals("twitter")) {
				snsType = "twitter";
			} else if(AppPreferences.getSnsType(activity).equals("weibo")) {
				snsType = "weibo";
			} else if(AppPreferences.getSnsType(activity).equals("qq")) {
				snsType = "qq";
			}
			// The arguments passed are the literal "sns_type", then the network name, then the
			// profile JSON.
			activity.animateAndMove("sns_type", snsType, activity.snsData.toString());
		} else {
			Intent intent = new Intent(activity, MemberConfirmTermsActivity.class);
			intent.putExtra("move_type", "sns_type");
			if(AppPreferences.getSnsType(activity).equals("facebook")) {
				intent.putExtra("sns_type", "facebook");
				intent.putExtra("sns_data", activity.snsData.toString());
			} else if(AppPreferences.getSnsType(activity).equals("twitter")) {
				intent.putExtra("sns_type", "twitter");
				intent.putExtra("sns_data", activity.snsData.toString());
			} else if(AppPreferences.getSnsType(activity).equals("weibo")) {
				intent.putExtra("sns_type", "weibo");
				intent.putExtra("sns_data", activity.snsData.toString());
			} else if(AppPreferences.getSnsType(activity).equals("qq")) {
				// For qq only the type is added; no sns_data extra is put.
				intent.putExtra("sns_type", "qq");
			}
			activity.startActivity(intent);
		}
	}

	static void showEmptyView(IntroActivity activity) {
		// Sets the same hidden state as onPause but also flags emptyView, which makes onResume
		// rebuild the resting panel.
		activity.emptyView = true;
		activity.loginAlpha = 0.0f;
		activity.introAlpha = 1.0f;
		activity.fadeSlideBackground();
		activity.fadeLoginText();
		activity.slideRoot.setVisibility(View.INVISIBLE);
		activity.downloadButton.setVisibility(View.INVISIBLE);
		activity.loginBackground.setVisibility(View.INVISIBLE);
		activity.loginText.setVisibility(View.INVISIBLE);
		activity.touchStartText.setVisibility(View.INVISIBLE);
		activity.autoLoginShimmer.setVisibility(View.INVISIBLE);
	}

	// Drags the panel by the given distance and stops at the top or bottom limit.
	static void moveSlide(IntroActivity activity, int distance) {
		FrameLayout.LayoutParams slideLP = (FrameLayout.LayoutParams)activity.slideRoot.getLayoutParams();
		// A positive distance lowers the margin, which raises the panel; a negative one lowers it.
		int top = slideLP.topMargin - distance;
		if(distance > 0) {
			// Upper stop at -(headerHeight - footerHeight), for example -(120 - 105) = -15. A move
			// past it is rejected rather than clamped, so the panel keeps its last accepted
			// margin.
			if(top <= -(activity.headerHeight - activity.footerHeight)) {
				activity.isTopPosition = false;
				return;
			}
		} else if(distance < 0) {
			int totalHeight = activity.headerHeight + activity.spacing + activity.footerHeight;
			// Lower stop at slideRange; a move past it is rejected in the same way, and
			// isTopPosition becomes true.
			if(top >= activity.screenHeight - totalHeight) {
				activity.isTopPosition = true;
				return;
			}
		}
		slideLP.setMargins(0, top, 0, 0);
		activity.slideRoot.setLayoutParams(slideLP);
		activity.slideRoot.requestLayout();
		// At top 718 with slideRange 1497 and slideDistance 1557, (1497 - 718) / 1557 ≈ 0.50 for
		// each alpha. At 1497 the values are login 0 and intro 1; at -60 they are login 1 and
		// intro 0.
		activity.loginAlpha = ((float)activity.slideRange - top) / activity.slideDistance;
		activity.introAlpha = 1.0f - ((float)activity.slideRange - top) / activity.slideDistance;
		activity.fadeSlideBackground();
		activity.fadeLoginText();
	}

	static void showPaymentFailDialog(IntroActivity activity, Purchase purchase) {
		// Yes hands the purchase to ConsumeClickListener, and No goes to
		// DismissCancelClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.candyshop_fail_payment)
				.setPositiveButton(activity.getString(R.string.yes), new ConsumeClickListener(activity, purchase))
				.setNegativeButton(activity.getString(R.string.no), new DismissCancelClickListener(activity));
		builder.create().show();
	}

	// Copies the file and asks the media scanner to pick up the copy.
	static void copyFile(IntroActivity activity, File source, File target) throws IOException {
		// When the source is missing, the method returns without error and no target is created.
		if(source.exists()) {
			FileChannel sourceChannel = new FileInputStream(source).getChannel();
			FileChannel targetChannel = new FileOutputStream(target).getChannel();
			if(targetChannel != null && sourceChannel != null) {
				// Copies up to sourceChannel.size() bytes into the target, starting at position 0.
				targetChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
			}
			if(sourceChannel != null) {
				sourceChannel.close();
			}
			if(targetChannel != null) {
				targetChannel.close();
			}
			Uri uri = Uri.parse("file://" + target.getPath());
			// From API 19 a scan request is sent for this single file; older versions get a
			// MEDIA_MOUNTED broadcast carrying the file URI.
			if(Build.VERSION.SDK_INT >= 19) {
				Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				intent.setData(uri);
				activity.sendBroadcast(intent);
			} else {
				activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", uri));
			}
		}
	}

	static void moveWithAnimation(IntroActivity activity, String moveType) {
		// The second and third strings passed to animateAndMove are null.
		activity.animateAndMove(moveType, null, null);
	}

	static void updateMemberProfile(IntroActivity activity, String token, Member member) {
		// Sends the member's stored profile fields with a new LoginResponseCallback, the same
		// callback class as loginCallback.
		activity.memberApi.updateMember(token, member.getName(), member.getGender(), member.getProfileImageUrl(),
				member.getBirthYear(), member.getBirthMonth(), member.getBirthDay(), new LoginResponseCallback(activity));
	}

	static void loginWithSns(IntroActivity activity, String snsType, JSONObject data) {
		// snsData is stored before the request so startSnsJoin can read it later. If the JSON has
		// no "id", the JSONException is printed and no login is sent.
		activity.snsData = data;
		try {
			activity.a(snsType, data.getString("id"));
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}

	static void showIncompletePaymentDialog(IntroActivity activity, Purchase purchase) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.candyshop_has_incomplte_payment)
				.setPositiveButton(activity.getString(R.string.yes), new ConsumeDialogClickListener(activity, purchase))
				.setNegativeButton(activity.getString(R.string.no), new DismissRetryClickListener(activity));
		builder.create().show();
	}

	static void autoLogin(IntroActivity activity) {
		// A stored token longer than one character counts as a session, and the member's profile
		// is re-sent with loginCallback.
		if(AppPreferences.getLoginToken(activity.getApplicationContext()).length() > 1) {
			Member member = AppPreferences.getLoginMember(activity.getApplicationContext());
			String token = AppPreferences.getLoginToken(activity.getApplicationContext());
			activity.memberApi.updateMember(token, member.getName(), member.getGender(), member.getProfileImageUrl(),
					member.getBirthYear(), member.getBirthMonth(), member.getBirthDay(), activity.loginCallback);
		} else {
			// Otherwise the credentials are rebuilt: for a stored SNS type the login is "snsType"
			// with the network name and its stored id, and in every other case it is "email" with
			// the stored email and password.
			String loginType = "email";
			String loginId;
			String loginKey;
			if(AppPreferences.getSnsType(activity).equals("facebook")) {
				loginType = "snsType";
				loginId = "facebook";
				loginKey = AppPreferences.getFacebookId(activity);
			} else if(AppPreferences.getSnsType(activity).equals("twitter")) {
				loginType = "snsType";
				loginId = "twitter";
				loginKey = AppPreferences.getTwitterId(activity);
			} else if(AppPreferences.getSnsType(activity).equals("weibo")) {
				loginType = "snsType";
				loginId = "weibo";
				loginKey = AppPreferences.getWeiboId(activity);
			} else if(AppPreferences.getSnsType(activity).equals("qq")) {
				loginType = "snsType";
				loginId = "qq";
				loginKey = AppPreferences.getStringPreference(activity, "qq_user_id");
			} else {
				loginId = AppPreferences.getEmail(activity);
				loginKey = AppPreferences.getPassword(activity);
			}
			activity.memberApi.login(loginType, loginId, loginKey, new LoginFailureCallback(activity));
		}
	}

	static void verifyPurchase(IntroActivity activity, Purchase purchase) {
		// The loading view is shown before the request goes out.
		activity.showLoading();
		String orderId = purchase.b;
		String productId = purchase.k;
		String code = purchase.h;
		int candyCount = 0;
		// The product id is matched ignoring case; an unmatched id leaves candyCount at 0, which
		// is still sent.
		if(productId.equalsIgnoreCase("candy300")) {
			candyCount = 300;
		} else if(productId.equalsIgnoreCase("candy600")) {
			candyCount = 600;
		} else if(productId.equalsIgnoreCase("candy900")) {
			candyCount = 900;
		} else if(productId.equalsIgnoreCase("candy1200")) {
			candyCount = 1200;
		}
		Member member = AppPreferences.getLoginMember(activity);
		Bundle memberParams = new Bundle();
		memberParams.putLong("member_seq", member.getMemberSeq());
		Bundle purchaseParams = new Bundle();
		purchaseParams.putString("lang", AppPreferences.getLocaleLanguage());
		purchaseParams.putString("code", code);
		purchaseParams.putString("product_id", productId);
		purchaseParams.putString("order_id", orderId);
		// The member sequence number goes in one bundle and the purchase fields in the other; both
		// listeners receive the purchase.
		activity.memberApi.purchasePoint(candyCount, memberParams, purchaseParams,
				new LoginResponseListener(activity, purchase), new LoginErrorListener(activity, purchase));
	}

	static boolean markPendingSlide(IntroActivity activity) {
		// Always returns true.
		activity.pendingSlide = true;
		return true;
	}

	static void setupBilling(IntroActivity activity) {
		// Any result other than 0 (ConnectionResult.SUCCESS) skips billing and goes straight to
		// goToMain.
		if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) != 0) {
			activity.goToMain();
		} else {
			activity.billingHelper = new IabHelper(activity, activity.getString(R.string.google_inapp_key));
			activity.billingHelper.a();
			activity.billingHelper.a(new InventoryCheckListener(activity));
		}
	}

	static boolean clearAutoLogin(IntroActivity activity) {
		// Always returns false.
		activity.isAutoLogin = false;
		return false;
	}

	static boolean markSnsLoginHandled(IntroActivity activity) {
		// Always returns true.
		activity.snsLoginHandled = true;
		return true;
	}

	/**
	 * Callback used by autoLogin's profile update; it is built at construction, before onCreate
	 * runs.
	 */
	Callback<JSONObject> loginCallback = new LoginResponseCallback(this);

	/**
	 * Shows the loading view, then logs in as "snsType" with the network name and profile id;
	 * LoginSuccessCallback receives the response.
	 */
	public final void a(final String snsProfileName, final String snsProfileID) {
		showLoading();
		memberApi.login("snsType", snsProfileName, snsProfileID, new LoginSuccessCallback(this));
	}

	com.android.trivialdrivesample.util.m connectionCallback = new InventoryQueryListener(this);
	com.android.trivialdrivesample.util.i queryCallback = new PurchaseFailListener(this);

	private View.OnClickListener loginClickListener = new LoginButtonClickListener(this);
	private View.OnClickListener joinClickListener = new JoinButtonClickListener(this);

	/**
	 * Final, so onDestroy unregisters the same instance that initLoginState registered.
	 */
	private final BroadcastReceiver downloadReceiver = new IntroImageReceiver(this);

	private View.OnClickListener downloadClickListener = new IntroLoginClickListener(this);
}
