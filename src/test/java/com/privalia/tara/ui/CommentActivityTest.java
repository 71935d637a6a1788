/*
 * Exercises the comment, reply and translation screens against a local backend. Before each test a
 * fan logs in through MemberApi, and the token and a member with memberSeq 100 are stored in
 * AppPreferences, where the screens read the login state. Screens are built from intents their
 * parent started, and asynchronous loads are awaited by polling the activities' lists with
 * TestBackend.await. What a screen hands back to its parent is read from the shadow's result
 * intent and, in one test, delivered back to the parent.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privalia.honeyside.R;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.data.LangData;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.IntentFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

/** Comments, replies and translations of timeline item 11, as fan 100 (data.json). */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

	/**
	 * Backend for one test, stopped in stop.
	 */
	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		AtomicReference<JSONObject> answer = new AtomicReference<JSONObject>();
		// The login callback fills answer, and await blocks until it is set, so the token is
		// stored before any screen opens.
		new MemberApi(RuntimeEnvironment.getApplication(), (BaseActivity) null).login("email", "fan@example.com", "honey1234", answer::set);
		AppPreferences.setLoginToken(RuntimeEnvironment.getApplication(), TestBackend.await(answer::get).getString("token"));
		// Only memberSeq is set on the stored member; later assertions compare authors to 100.
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"memberSeq\":100}", Member.class));
	}

	@After
	public void stop() {
		TestBackend.stop(server);
	}

	/**
	 * Opens the comments of timeline 11 with total_count 2 and returns only after both comments
	 * have loaded.
	 */
	private CommentActivity openComments() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("comment_move_type", "timeline").putExtra("total_count", 2).putExtra("timeline_seq", 11L);
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		TestBackend.await(() -> activity.comments.size() == 2 ? true : null);
		return activity;
	}

	private static View row(ListView list, int position) {
		// The adapter's positions count header views, so the header count is added; position 0 is
		// the first comment row.
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	@Test
	public void aCommentIsWrittenThenTheCoolTimeAndAnEmptyInputRefuseTheNext() throws Exception {
		AtomicReference<TimeLineData> post = new AtomicReference<TimeLineData>();
		// Loads post 11 for member 100, so the detail screen opens with the data the app would
		// pass to it.
		new TimelineApi(RuntimeEnvironment.getApplication()).getTimeline(100L, 11L, post::set);
		Intent detailIntent = IntentFactory.createTimelineDetailIntent(RuntimeEnvironment.getApplication(), TestBackend.await(post::get), "move_timeline");
		TimelineDetailTextActivity detail = Robolectric.buildActivity(TimelineDetailTextActivity.class, detailIntent).setup().get();
		detail.findViewById(R.id.btnComment).performClick();
		// The comment button starts CommentActivity for a result; the same intent later delivers
		// that result back to the detail.
		Intent opened = shadowOf(detail).getNextStartedActivityForResult().intent;
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, opened).setup().get();
		TestBackend.await(() -> activity.comments.size() == 2 ? true : null);
		assertEquals("See you next week", activity.comments.get(0).getContents());

		activity.inputEdit.setText("Great show");
		activity.findViewById(R.id.btnInput).performClick();
		TestBackend.await(() -> activity.comments.size() == 3 ? true : null);
		// The new comment goes to index 0, ahead of the loaded ones, and the input is cleared.
		assertEquals("Great show", activity.comments.get(0).getContents());
		assertEquals("", activity.inputEdit.getText().toString());
		// finish sets the result intent, which carries the parent post with its updated comment
		// count.
		activity.finish();
		TimeLineData parent = shadowOf(activity).getResultIntent().getParcelableExtra("params_content_data");
		assertEquals(3, parent.getCommentCount());
		assertEquals(11L, parent.getTimelineSeq());
		// Delivering the result back makes the detail's comment count text end with " 3".
		shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
		assertTrue(((TextView) detail.findViewById(R.id.textViewCommentCount)).getText().toString().endsWith(" 3"));

		activity.inputEdit.setText("Once more");
		activity.findViewById(R.id.btnInput).performClick();
		// The refusal toast may appear only after an asynchronous step, so the latest toast is
		// polled until it starts with "You can".
		assertEquals("You can write again in 10 seconds.", TestBackend.await(() ->
				ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("You can") ? ShadowToast.getTextOfLatestToast() : null));

		// Whitespace-only input counts as empty: it shows write_message and adds no comment.
		activity.inputEdit.setText("   ");
		activity.findViewById(R.id.btnInput).performClick();
		assertEquals(activity.getString(R.string.write_message), ShadowToast.getTextOfLatestToast());
		assertEquals(3, activity.comments.size());
	}

	@Test
	public void aFeedsCommentHandsTheWholeFeedBackWithItsCount() throws Exception {
		// Community feed 3 with no comments yet; here timeline_seq is an int extra rather than a
		// long.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("comment_move_type", "community").putExtra("total_count", 0).putExtra("timeline_seq", 3);
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		activity.inputEdit.setText("Nice");
		activity.findViewById(R.id.btnInput).performClick();
		TestBackend.await(() -> activity.comments.size() == 1 ? true : null);
		activity.finish();
		// For a community feed the result carries the whole CommunityData, with its contents and
		// the new count of 1.
		CommunityData feed = shadowOf(activity).getResultIntent().getParcelableExtra("params_content_data");
		assertEquals("Feed 3 #daily", feed.getContents());
		assertEquals(1, feed.getCommentCount());
	}

	@Test
	public void anothersCommentIsLovedAndHiddenOnTheServer() throws Exception {
		CommentActivity activity = openComments();
		// Row 1 is the second comment. Its love count is asserted right after the click without
		// waiting, so the screen updates it itself.
		row(activity.listView, 1).findViewById(R.id.btnLoveU).performClick();
		assertEquals(1, activity.comments.get(1).getLoveuCount());
		// Confirming deletion on this comment marks it hidden rather than removing it from the
		// list.
		row(activity.listView, 1).findViewById(R.id.imgDelete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> activity.comments.get(1).isCommentHide() ? true : null);

		// The list is cleared and reloaded through the refresh listener, so the love and hide
		// state asserted next comes from the server.
		activity.comments.clear();
		new CommentRefreshListener(activity).onRefresh();
		TestBackend.await(() -> activity.comments.size() == 2 ? true : null);
		assertEquals(1, activity.comments.get(1).getLoveuCount());
		assertTrue(activity.comments.get(1).isLoveuChoose() && activity.comments.get(1).isCommentHide());
	}

	@Test
	public void aCommentWithAPictureUploadsThePictureFirst() throws Exception {
		CommentActivity activity = openComments();
		File picture = File.createTempFile("comment", ".png");
		// A real 20 by 10 PNG is written so the upload has image bytes to send.
		Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
		FeedImageData image = new FeedImageData(FeedImageData.Type.ALBUM);
		image.setFilePath(picture.getPath());
		ArrayList<FeedImageData> images = new ArrayList<FeedImageData>();
		images.add(image);
		// The photo button starts a picker; its result is delivered with image_list as if one
		// album picture had been chosen.
		activity.findViewById(R.id.imgPhotoAdd).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putParcelableArrayListExtra("image_list", images));

		// No text is set; the comment is sent with only the picture.
		activity.findViewById(R.id.btnInput).performClick();
		TestBackend.await(() -> activity.comments.size() == 3 ? true : null);
		// The new comment's media url points into the server's uploads path, so the picture was
		// uploaded before the comment was posted.
		assertTrue(activity.comments.get(0).getMedias().get(0).url.contains("/app_img/uploads/"));
	}

	@Test
	public void aReplyIsWrittenUnderACommentAndDeleted() throws Exception {
		CommentActivity comments = openComments();
		// The reply button on the second comment starts ReCommentActivity for a result.
		row(comments.listView, 1).findViewById(R.id.btnComment).performClick();
		Intent opened = shadowOf(comments).getNextStartedActivityForResult().intent;
		ReCommentActivity activity = Robolectric.buildActivity(ReCommentActivity.class, opened).setup().get();
		TestBackend.await(() -> activity.replies.size() == 1 ? true : null);
		assertEquals("It was fun", activity.replies.get(0).getContents());

		activity.inputEdit.setText("Me too");
		activity.findViewById(R.id.btnInput).performClick();
		TestBackend.await(() -> activity.replies.size() == 2 ? true : null);
		assertEquals("Me too", activity.replies.get(1).getContents());
		// The parent comment's reply count follows the list and goes from 1 to 2.
		assertEquals(2, activity.comment.getRecommentCount());

		// Row 1 is the reply just written; deleting it brings the list and the count back to 1.
		row(activity.listView, 1).findViewById(R.id.imgDelete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> activity.replies.size() == 1 ? true : null);
		assertEquals(1, activity.comment.getRecommentCount());
	}

	@Test
	public void aTranslationIsWrittenInALanguageAndListedUnderIt() throws Exception {
		// The original text travels in the "timeline.data" extra; the header's translate link is
		// built from it.
		TranslationData origin = new TranslationData();
		origin.setMember(new Gson().fromJson("{\"memberSeq\":2,\"name\":\"Joon\"}", Member.class));
		origin.setContents("Thank you all for coming!");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class)
				.putExtra("timeline.data", origin).putExtra("move_type", "timeline").putExtra("timeline_seq", 11L);
		TranslationActivity all = Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
		TestBackend.await(() -> all.timelineItems.size() == 1 ? true : null);

		all.headerView.findViewById(R.id.txtGoogleTrans).performClick();
		Intent browser = shadowOf(all).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The link asks for auto-detected source to English, with the contents form-encoded in q.
		assertTrue(browser.getDataString().startsWith("http://translate.google.com/m/translate?sl=auto&tl=en&q=Thank+you"));

		// The participation view opens a language dialog; item 2 with the positive button starts a
		// writer for Japanese, possibly after a load, so the intent is awaited.
		all.participationView.performClick();
		AlertDialog languages = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(languages).clickOnItem(2);
		languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent japanese = TestBackend.await(() -> shadowOf(all).getNextStartedActivityForResult()).intent;
		assertEquals("ja", ((LangData) japanese.getParcelableExtra("translate_lang")).getLang());

		TranslationActivity writer = Robolectric.buildActivity(TranslationActivity.class, japanese).setup().get();
		// Waits for the language list to load before writing.
		TestBackend.await(() -> writer.langs);
		writer.inputEdit.setText("Japanese version");
		writer.findViewById(R.id.btnInput).performClick();
		// The writer finishes once the translation is saved.
		TestBackend.await(() -> writer.isFinishing() ? true : null);

		// Opening the same intent again lists that language's translations, and the new one is
		// first with member 100 as author.
		TranslationActivity listed = Robolectric.buildActivity(TranslationActivity.class, japanese).setup().get();
		TestBackend.await(() -> listed.timelineItems.size() == 1 ? true : null);
		assertEquals("Japanese version", listed.timelineItems.get(0).getContents());
		assertTrue(listed.timelineItems.get(0).getMember().getMemberSeq() == 100);
	}
}
