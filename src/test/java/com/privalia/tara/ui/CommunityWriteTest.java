/*
 * Writes a community feed through CommunityExportMessageActivity with a picture picked in
 * AlbumListActivity. It then checks through the backend that the feed is listed first and serves
 * the same image bytes. The album reads device images through MediaStore, which the Images
 * provider answers once it is registered under MediaStore.AUTHORITY. A second test checks that an
 * empty feed is refused on the spot.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.privalia.honeyside.R;
import com.privalia.tara.profile.ProfileTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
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
public class CommunityWriteTest {

	/** The device's images: one picture on external storage. */
	public static final class Images extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider itself; the test sets the path before
		 * registering it.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Columns follow the projection that was asked for, and the row's four values are
			// positional, so they fit only a four-column projection in the album's order. Any URI
			// other than external images gets an empty cursor.
			MatrixCursor cursor = new MatrixCursor(projection);
			if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
				cursor.addRow(new Object[] {1, path, "picture.png", 79});
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private BackendServer server;
	private String token;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	private CommunityExportMessageActivity openWriting() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityExportMessageActivity.class);
		intent.putExtra("move_type", "move_timeline");
		return Robolectric.buildActivity(CommunityExportMessageActivity.class, intent).setup().get();
	}

	/**
	 * Depth-first search for the first view with this id that is also an instance of type; returns
	 * null if there is none.
	 */
	static View find(View view, int id, Class<?> type) {
		if (view.getId() == id && type.isInstance(view)) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) view).getChildAt(i), id, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aFeedWrittenWithAnAlbumPictureIsListedFirst() throws Exception {
		File picture = File.createTempFile("picture", ".png");
		// The stub image is copied so its bytes can be compared with what the server serves;
		// REPLACE_EXISTING is needed because createTempFile has already made the file.
		Files.copy(Paths.get("stubs/server/images/community/feed.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Images.path = picture.getAbsolutePath();
		// Registered after Images.path is set, so the first query already returns the picture.
		Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);

		CommunityExportMessageActivity writing = openWriting();
		// Idling lets the image pager build its pages before the add cell is searched for.
		shadowOf(Looper.getMainLooper()).idle();
		find(writing.imagePager, R.id.layoutAdd, View.class).performClick();
		Intent toAlbum = shadowOf(writing).getNextStartedActivityForResult().intent;
		assertEquals(AlbumListActivity.class.getName(), toAlbum.getComponent().getClassName());

		AlbumListActivity album = Robolectric.buildActivity(AlbumListActivity.class, toAlbum).setup().get();
		GridView grid = TestBackend.await(() -> album.adapter == null ? null : (GridView) album.findViewById(R.id.gridview));
		// The grid shows two cells for the one device image; the picture is the cell at position
		// 1.
		assertEquals(2, grid.getAdapter().getCount());
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.whisper_photo_template_img).performClick();
		// The done menu item sets the album's result, which is then delivered to the writing
		// screen by hand.
		TestBackend.tapMenuItem(album, R.id.btn_done);
		shadowOf(writing).receiveResult(toAlbum, Activity.RESULT_OK, shadowOf(album).getResultIntent());
		assertEquals(1, writing.images.size());

		writing.messageEdit.setText("Stage day #concert");
		writing.findViewById(R.id.button).performClick();
		// The writing screen finishes once the feed has been posted.
		TestBackend.await(() -> writing.isFinishing() ? true : null);

		JSONObject first = ProfileTestSupport.call(server, "v3/community/feeds.json?page=1&count=20", null, token)
				.getJSONArray("community_feeds").getJSONObject(0);
		assertEquals("Stage day #concert", first.getString("contents"));
		assertEquals(100, first.getJSONObject("member").getLong("member_seq"));
		String url = first.getJSONArray("media_list").getJSONObject(0).getString("url");
		byte[] sent = Files.readAllBytes(picture.toPath());
		byte[] served = new java.net.URL(url).openStream().readAllBytes();
		// Only the first sent.length served bytes are compared, so the served file must begin with
		// the sent picture.
		assertTrue(java.util.Arrays.equals(sent, java.util.Arrays.copyOf(served, sent.length)));
	}

	@Test
	public void anEmptyFeedIsRefused() throws Exception {
		CommunityExportMessageActivity writing = openWriting();
		writing.findViewById(R.id.button).performClick();
		// With no text and no picture the write_confirm_condition toast appears and the screen
		// stays open.
		assertEquals(writing.getString(R.string.write_confirm_condition), ShadowToast.getTextOfLatestToast());
		assertTrue(!writing.isFinishing());
	}
}
