/*
 * Runs GCMIntentService under Robolectric with hand-built receive intents and checks the
 * notification it posts. The notification's id comes from the number in the push's url, its text
 * is the push's msg, and its content intent carries what the opened screen needs. The second case
 * also needs the backend replacement and a logged-in member, because a timeline push fetches the
 * post before notifying.
 */
package com.privalia.honeyside;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.privalia.tara.SplashActivity;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

	@Test
	public void aWhisperPushShowsTheNotificationThatOpensTheMainScreenOnIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class).create().get();
		// Flags 0 and start id 1 play no part in what is checked.
		service.onStartCommand(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("msg", "Mina sent you a whisper").putExtra("url", "whisper/5"), 0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// TestBackend.await keeps asking until the notification with id 5 exists.
		Notification notification = TestBackend.await(() -> shadowOf(manager).getNotification(5));
		assertEquals("Mina sent you a whisper", shadowOf(notification).getContentText());
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SlideMainActivity.class.getName(), opened.getComponent().getClassName());
		// The seq travels as a string extra, not a number.
		assertEquals("5", opened.getStringExtra("whisperSeq"));
	}

	@Test
	public void aTimelinePushWhileTheAppRunsFetchesThePostForItsNotification() throws Exception {
		BackendServer server = TestBackend.start();
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		// Marks the app as running for the service; because it is a static, the finally block
		// resets it for later tests.
		SplashActivity.isActive = true;
		try {
			Robolectric.buildService(GCMIntentService.class).create().get().onStartCommand(new Intent("com.google.android.c2dm.intent.RECEIVE")
					.putExtra("msg", "Joon posted").putExtra("url", "timeline/11"), 0, 1);
			NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = TestBackend.await(() -> shadowOf(manager).getNotification(11));
			Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
			// The post arrives as a parcelable TimeLineData whose seq matches the url.
			assertEquals(11, ((TimeLineData) opened.getParcelableExtra("timeline.data")).getTimelineSeq());
			assertEquals("move_timeline", opened.getStringExtra("move_type"));
		} finally {
			SplashActivity.isActive = false;
			TestBackend.stop(server);
		}
	}
}
