/*
 * Builds the splash, waits for the intent it starts, and builds that activity from the intent's
 * class name. It then walks the activity's view tree printing its texts; nothing is asserted.
 */
package com.privalia.tara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.BackendServer;
import server.TestBackend;

/**
 * The start command (see README): the backend replacement on a loopback port with
 * stubs/server/data.json, the app from SplashActivity under Robolectric until the screen after
 * the splash shows, then that screen and its visible texts. Not a test: surefire runs it only
 * when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		BackendServer server = TestBackend.start();
		System.out.println("Backend replacement at " + server.baseUrl());
		// Robolectric's player knows no length of its own for the intro sound
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = TestBackend.await(() -> shadowOf(splash).getNextStartedActivity());
		// The class is loaded by name and narrowed to Activity, so whichever screen the splash
		// chose is built with its own intent and extras.
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		System.out.println("Screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
		TestBackend.stop(server);
	}

	private static void print(View view) {
		// A hidden view is skipped together with all its children, so only texts on screen are
		// printed.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		// Children are visited in order, depth first, so the texts come out in layout order.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
