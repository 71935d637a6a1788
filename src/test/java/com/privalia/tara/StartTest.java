/*
 * Robolectric tests of the app's start-up path, each run against a local backend that is started
 * before the test and stopped after it. The splash screen is driven until it starts its next
 * activity. That intent is then used to build a fresh intro activity, which the test taps, clicks
 * or inspects. Tests also change static settings such as ServerUrls and stored preferences to
 * control what the screens see, and they check what was started, shown or stored.
 */
package com.privalia.tara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.FileUtils;
import com.privalia.tara.util.IntroImagePaths;

import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;

import java.io.File;
import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Backend for the current test. It is set in startBackend and handed back to TestBackend.stop
	 * in stopBackend, so every test body can read its base URL.
	 */
	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/** Runs the splash until it starts the next screen, and gives that screen's intent. */
	static Intent afterSplash() throws Exception {
		// setup() takes the splash through create, start and resume, so it has begun its own work
		// before the wait below starts.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The supplier gives null until the splash has started an activity, so the wait ends with
		// that intent. Robolectric's getNextStartedActivity also removes the intent from the
		// shadow's queue.
		return TestBackend.await(() -> shadowOf(splash).getNextStartedActivity());
	}

	/**
	 * Simulates one tap at (100, 100): a down event, then an up event 50 ms later with the same
	 * down time. The main looper's clock is then advanced one second so that click handlers and
	 * delayed work posted by the tap run.
	 */
	static void tap(Activity activity) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aMemberWhoLoggedInBeforeGoesFromTheIntroToTheMainScreen() throws Exception {
		// A member is logged in first. With auto-login on, the test expects one tap on the intro
		// to lead to the main screen.
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		AppPreferences.setAutoLogin(RuntimeEnvironment.getApplication(), true);
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, afterSplash()).setup().get();
		tap(intro);
		Intent next = TestBackend.await(() -> shadowOf(intro).getNextStartedActivity());
		assertEquals(SlideMainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aTwitterSignInWithoutATokenLeavesTheUserOnTheIntroWithTheMessage() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, afterSplash()).setup().get();
		intro.findViewById(R.id.login_btn_twitter).performClick();
		// idle() runs the tasks already queued on the main looper, so the toast posted by the
		// click exists before the asserts read it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(intro.getString(R.string.twitter_server_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(intro).getNextStartedActivity());
		assertFalse(intro.isFinishing());
	}

	@Test
	public void aFailedIntroPictureRequestIsSentAgainLaterWithoutHoldingTheSplash() throws Exception {
		// the backend answers "Not found" outside its API paths
		ServerUrls.apiBaseUrlSecondary = server.baseUrl() + "/gone/";
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// three retries, three seconds apart on the screen's clock, then the splash goes on
		long end = System.currentTimeMillis() + 8000;
		Intent next = null;
		while (next == null && System.currentTimeMillis() < end) {
			// Each pass moves the screen's clock forward one second while little real time passes.
			// The three-second retry gaps, about nine seconds in all, therefore pass within a
			// handful of passes, far inside the 8-second real-time limit.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			next = shadowOf(splash).getNextStartedActivity();
			// The short real sleep gives the request threads time to reach the backend and post
			// their results between passes.
			Thread.sleep(10);
		}
		// The class name, or null when nothing was started, is compared, so a timeout fails as an
		// assertion rather than as a NullPointerException.
		assertEquals(IntroActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
		// the waits did not hold the splash's own thread
		assertTrue(System.currentTimeMillis() < end);
	}

	@Test
	public void theIntrosFacebookButtonStartsTheSdksScreen() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, afterSplash()).setup().get();
		intro.findViewById(R.id.login_btn_facebook).performClick();
		// Only the started intent's class name is checked; the SDK's screen itself is not built.
		assertEquals("com.facebook.FacebookActivity", shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theDownloadButtonSavesTheShownIntroPictureInTheSaveFolder() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, afterSplash()).setup().get();
		intro.findViewById(R.id.imgDownload).performClick();
		// no external storage here: the folder is under the app's files
		File folder = new File(intro.getFilesDir(), "Honeyside");
		// The supplier returns null until the folder exists and holds exactly one file. list()
		// gives null while the folder is missing, and that case is checked before the length.
		TestBackend.await(() -> folder.list() != null && folder.list().length == 1 ? true : null);
	}

	@Test
	public void theSplashOpensTheIntro() throws Exception {
		Intent next = afterSplash();
		assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
		// both intro images of the data file are stored for the intro's pages
		File images = new File(FileUtils.getImageDirectory(RuntimeEnvironment.getApplication(), IntroImagePaths.introImagePath));
		// listFiles() gives null if the image folder was never created, which would end the test
		// with a NullPointerException here.
		assertEquals(2, images.listFiles().length);
		// the country and time zone come from the device
		assertEquals(Locale.getDefault().getCountry().toUpperCase(), AppPreferences.getStringPreference(RuntimeEnvironment.getApplication(), "key.country_code"));
		// The stored country code is upper-case, hence the upper-cased locale country above. The
		// time zone is stored as the default zone's id unchanged.
		assertEquals(TimeZone.getDefault().getID(), AppPreferences.getStringPreference(RuntimeEnvironment.getApplication(), "key.timezoneId"));
	}
}
