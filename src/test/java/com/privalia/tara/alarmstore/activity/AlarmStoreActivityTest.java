/*
 * Buys alarm sounds through the store screen against the test backend, with member 100 logged in.
 * A successful purchase is followed into the download screen. Robolectric's DownloadManager only
 * records requests, so the transfer is done by hand here before the completion broadcast is sent.
 * The backend balance, read with AlarmsData.candies, is 300 after sound 0 is bought and stays 500
 * when sound 1 is refused.
 */
package com.privalia.tara.alarmstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.AlarmsData;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class AlarmStoreActivityTest {

	private BackendServer server;
	private Application app;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		app = RuntimeEnvironment.getApplication();
		Member member = new Member();
		member.setMemberSeq(100);
		AppPreferences.saveLoginMember(app, member);
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/** Opens the store, taps the alarm sound at the position and says yes to buying it. */
	private AlarmStoreActivity buySound(int position) throws Exception {
		AlarmStoreActivity store = Robolectric.buildActivity(AlarmStoreActivity.class, new Intent(app, AlarmStoreActivity.class)).setup().get();
		TestBackend.await(() -> store.pagerAdapter);
		// The pager must hold both pages before the one at index 1 is read for its list.
		TestBackend.await(() -> store.viewPager.getChildCount() == 2 ? store : null);
		ListView list = (ListView) store.viewPager.getChildAt(1).findViewById(com.privalia.honeyside.R.id.list);
		// Clicks with the position as the row id, which opens the buy confirmation that the next
		// line accepts.
		list.performItemClick(list, position, position);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return store;
	}

	@Test
	public void enoughCandiesBuyASoundWhoseFileIsThenDownloadedAndStored() throws Exception {
		AlarmStoreActivity store = buySound(0);
		// A bought sound starts the download screen. Its intent is awaited because the purchase
		// answer arrives asynchronously.
		Intent download = TestBackend.await(() -> shadowOf(store).getNextStartedActivity());
		// The backend balance must fall to 300 once the purchase is recorded.
		assertEquals(300, TestBackend.await(() -> AlarmsData.candies(server, 100) == 300 ? 300 : null).intValue());

		HolicContentDownloadActivity screen = Robolectric.buildActivity(HolicContentDownloadActivity.class, download).setup().get();
		AlarmSound sound = (AlarmSound) screen.pendingItems.values().iterator().next();
		assertEquals(1, sound.getAlarmSoundSeq());
		// Before the download completes, the content manager has no path for the sound.
		assertNull(AppContext.getContentManger().getSoundPath(sound));
		// pendingItems maps a download id to its item, so the single key is the id of the request
		// in the DownloadManager.
		long id = screen.pendingItems.keySet().iterator().next();
		DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
		// The request's URI points at the test backend. The file is fetched here and written to
		// the request's destination, as the system downloader would do.
		try (InputStream in = new URL(request.getUri().toString()).openStream();
				OutputStream out = new FileOutputStream(new File(request.getDestination().getPath()))) {
			in.transferTo(out);
		}
		// The request is marked successful before the completion broadcast, so the screen sees it
		// as finished when it handles that broadcast.
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

		// The screen stores the file after the broadcast. The test waits until a path exists, and
		// the file there must be non-empty.
		String stored = TestBackend.await(() -> AppContext.getContentManger().getSoundPath(sound));
		assertTrue(new File(stored).length() > 0);
	}

	@Test
	public void tooFewCandiesAreRefusedWithTheServersMessage() throws Exception {
		AlarmStoreActivity store = buySound(1);
		TestBackend.await(() -> ShadowToast.getTextOfLatestToast());
		// The toast carries the server's own refusal text. No download screen starts and the
		// balance stays at 500.
		assertEquals("You do not have enough candies.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(store).getNextStartedActivity());
		assertEquals(500, AlarmsData.candies(server, 100));
	}
}
