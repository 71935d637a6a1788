package com.privalia.tara.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.BitmapFactory;

import com.privalia.tara.data.IntroImgData;
import com.privalia.tara.ui.SnsBaseActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class IntroImageApiTest {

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
	public void introImagesComeWithUrlsOfImagesTheServerHolds() throws Exception {
		AtomicReference<IntroImgData> images = new AtomicReference<IntroImgData>();
		new IntroImageApi(RuntimeEnvironment.getApplication()).loadIntroImages(images::set, error -> {
			throw new AssertionError("intro images failed");
		});
		IntroImgData data = TestBackend.await(images::get);

		assertEquals(7, data.getIntroImageSeq());
		assertEquals(2, data.getIntroImgMediaDatas().size());
		byte[] image = SnsBaseActivity.downloadImageBytes(data.getIntroImgMediaDatas().get(0).getUrl());
		assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));
	}
}
