/*
 * Test glue for the backend replacement: start runs BackendServer and aims every ServerUrls base
 * at it, so the app's Volley requests reach it, and stop must follow in each test's teardown.
 * await polls a supplier while draining the main looper, where Volley's answers are delivered;
 * payOrder and buyCandies change server state as an outside service would; tapMenuItem drives a
 * toolbar menu as a tap would.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;

import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.AppContext;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Starts the backend replacement on a free loopback port, points ServerUrls at it, and waits for
 * answers that Volley delivers on the main looper.
 */
public final class TestBackend {

	private TestBackend() {
	}

	public static BackendServer start() throws IOException {
		BackendServer server = BackendServer.start();
		String base = server.baseUrl();
		ServerUrls.apiBaseUrl = base + BackendServer.API;
		// Primary and secondary bases point at the same server, so either one the app uses is
		// answered there.
		ServerUrls.apiBaseUrlSecondary = base + BackendServer.API;
		ServerUrls.imageBaseUrl = base + BackendServer.IMAGES;
		ServerUrls.imageBaseUrlSecondary = base + BackendServer.IMAGES;
		ServerUrls.fileBaseUrl = base + BackendServer.IMAGES;
		// Fixed endpoints become full URLs under the server's prefixes; for example, timeZoneUrl
		// is baseUrl + API + maps/api/timezone/json.
		ServerUrls.addAudioJsonUrl = base + BackendServer.IMAGES + "timeline/audio/add.json";
		ServerUrls.storeBaseUrl = base + BackendServer.API;
		ServerUrls.timeZoneUrl = base + BackendServer.API + "maps/api/timezone/json";
		ServerUrls.commentUrl = base + BackendServer.IMAGES + "timeline/comment.html";
		return server;
	}

	/**
	 * Drops the app's requests still waiting for an answer, so that none reaches a later test's
	 * screens, then stops the server.
	 */
	public static void stop(BackendServer server) {
		AppContext.getVolleyRequestQueue().cancelAll(request -> true);
		server.stop();
	}

	/** Marks the store order paid, as the payment service would; the server itself never does. */
	public static void payOrder(BackendServer server, long orderSeq) {
		server.backend.store.pay(orderSeq);
	}

	/** Marks the candy order bought, as the app store would confirm it; the server itself never does. */
	public static void buyCandies(BackendServer server, String orderId) {
		server.backend.profile.boughtOrders.add(orderId);
	}

	/** Runs the main looper until the value is there, for ten seconds at most. */
	public static <T> T await(Supplier<T> value) throws InterruptedException {
		// A 10000 ms wall-clock deadline; each round idles, checks, then sleeps 10 ms.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Runs the tasks queued on the main looper, among them Volley's delivered answers, so
			// the supplier sees their effects.
			shadowOf(Looper.getMainLooper()).idle();
			T result = value.get();
			// null means not yet; a supplier that waits on a boolean maps false to null.
			if (result != null) {
				return result;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("No answer from the backend replacement");
	}

	/**
	 * Taps the item of the screen's own menu, the one its toolbar shows (a fragment's items are its
	 * activity's); fails when the menu lacks it or hides it. Robolectric's getOptionsMenu holds a menu
	 * only when the screen's onCreateOptionsMenu calls Activity's.
	 */
	public static void tapMenuItem(Activity activity, int id) {
		// The screen needs a Toolbar with id toolbar; its menu is searched, not Robolectric's
		// options menu.
		MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
		if (item == null || !item.isVisible()) {
			throw new AssertionError("The screen's menu shows no item " + activity.getResources().getResourceEntryName(id));
		}
		// Calls the menu handler directly, as a tap would, so the screen's item handling runs
		// synchronously.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}
}
