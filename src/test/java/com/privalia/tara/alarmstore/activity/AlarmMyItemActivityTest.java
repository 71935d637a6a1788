/*
 * Checks that the my-items screen lists a sound the logged-in member bought after the
 * pre-downloaded ones. It runs against the test backend. The purchase goes through AlarmStoreApi
 * and is awaited before the screen is built, so the screen's own load already sees it.
 */
package com.privalia.tara.alarmstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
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
public class AlarmMyItemActivityTest {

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
	public void myItemsListTheBoughtSoundAfterTheBuiltInOnes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Member member = new Member();
		member.setMemberSeq(100);
		// Member 100 is saved as logged in before any request is made, since both the purchase
		// parameters and the screen are built after this.
		AppPreferences.saveLoginMember(app, member);
		AtomicReference<Object> bought = new AtomicReference<Object>();
		new AlarmStoreApi(app, null, null).purchaseAlarmSound(1, AlarmStoreActivity.memberParams(app), bought::set);
		// The callback fills the reference when the backend answers. Awaiting it keeps the screen
		// from loading before the purchase is stored.
		TestBackend.await(bought::get);

		AlarmMyItemActivity screen = Robolectric.buildActivity(AlarmMyItemActivity.class, new Intent(app, AlarmMyItemActivity.class)).setup().get();
		// The screen is read only once its pagerAdapter is set, so sounds and photos are filled by
		// then.
		TestBackend.await(() -> screen.pagerAdapter);
		List<Integer> seqs = new ArrayList<Integer>();
		// Only the sounds that are not pre-downloaded count as bought ones. Each must also be
		// marked purchased, and together they must be exactly sound 1.
		for (AlarmSound sound : screen.sounds) {
			if (!sound.isPreDownloaded()) {
				seqs.add(sound.getAlarmSoundSeq());
				assertTrue(sound.isPurchased());
			}
		}
		assertEquals(List.of(1), seqs);
		// The first sound and the only photo are pre-downloaded, so built-in items come first and
		// no photo was added.
		assertTrue(screen.sounds.get(0).isPreDownloaded());
		assertTrue(screen.photos.get(0).isPreDownloaded());
		assertEquals(1, screen.photos.size());
	}
}
