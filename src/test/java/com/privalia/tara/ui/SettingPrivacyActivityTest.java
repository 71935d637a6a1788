/*
 * Opens the privacy screen on the terms page, type 1, against a test backend. The test fetches the
 * page the WebView was told to load and checks its content, then checks the screen's title.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.privalia.honeyside.R;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SettingPrivacyActivityTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void theTermsPageIsLoadedFromTheServer() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPrivacyActivity.class).putExtra("type", 1);
		SettingPrivacyActivity activity = Robolectric.buildActivity(SettingPrivacyActivity.class, intent).setup().get();

		// Robolectric's WebView draws nothing, so the last loaded URL is read and its content
		// fetched over a plain stream instead.
		String url = shadowOf((WebView) activity.findViewById(R.id.honeyWebView)).getLastLoadedUrl();
		try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
			// The \A delimiter makes the scanner return the whole stream as one token.
			assertTrue(page.useDelimiter("\\A").next().contains("Terms of use"));
		}
		assertEquals(activity.getString(R.string.terms_title), activity.<android.widget.TextView>findViewById(R.id.txtTitle).getText().toString());
	}
}
