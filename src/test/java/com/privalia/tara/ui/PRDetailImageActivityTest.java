/*
 * Fetches PR banner 91 through TimelineApi as the logged-in fan and opens the banner detail screen
 * with it. The first test checks that both images and the text are shown. The second checks that a
 * love tap reaches the server and is reflected in the screen's own data with a count of 1. getPr
 * answers through a callback, so an AtomicReference holds the banner and await waits until it is
 * set.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.data.PRData;

import java.util.concurrent.atomic.AtomicReference;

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
public class PRDetailImageActivityTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void prBannerOpensItsPhotos() throws Exception {
		// A lambda can't assign a local variable, so the callback sets this reference and the test
		// reads it back.
		AtomicReference<PRData> pr = new AtomicReference<PRData>();
		new TimelineApi(RuntimeEnvironment.getApplication()).getPr(91L, pr::set);
		// await on pr::get returns the banner once the callback has set it, and it goes to the
		// screen as params_content_data.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PRDetailImageActivity.class).putExtra("params_content_data", TestBackend.await(pr::get));
		PRDetailImageActivity detail = Robolectric.buildActivity(PRDetailImageActivity.class, intent).setup().get();
		// Banner 91 has two images in the test data, so the adapter has two pages.
		assertEquals(2, detail.imageAdapter.getCount());
		assertEquals("Tickets open Friday", detail.contentTextView.getText().toString());
	}

	@Test
	public void loveOfABannerCountsUpOnTheServer() throws Exception {
		AtomicReference<PRData> pr = new AtomicReference<PRData>();
		new TimelineApi(RuntimeEnvironment.getApplication()).getPr(91L, pr::set);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PRDetailImageActivity.class).putExtra("params_content_data", TestBackend.await(pr::get));
		PRDetailImageActivity detail = Robolectric.buildActivity(PRDetailImageActivity.class, intent).setup().get();
		detail.findViewById(com.privalia.honeyside.R.id.btnLoveU).performClick();
		// Polls the screen's contentData until the love shows as chosen, which happens only after
		// the server has answered.
		TestBackend.await(() -> detail.contentData.getChoose().isOppaChoose() ? true : null);
		// One tap on a fresh backend must count exactly once.
		assertEquals(1, detail.contentData.getChoose().getOppaCount());
	}
}
