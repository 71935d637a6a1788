/*
 * Common base for screens that sign in to and post on Facebook, Twitter, Weibo and QQ. Sign-ins
 * start from the login methods and report through callback classes holding this activity; posts
 * run on background threads through bolts Task, with pictures first downloaded into the cache
 * folder. cacheDir and weiboHandler are static, so the static download helpers and Weibo posts can
 * reach them from any screen. Facebook's answer arrives only because onActivityResult forwards it
 * to the CallbackManager made by the last Facebook sign-in.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.FileUtils;
import com.share.sns.SnsShareUtils;
import com.sina.weibo.sdk.a.WeiboAuth;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import bolts.Task;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Base of the screens that sign in to or share on social networks: Facebook through its SDK,
 * Twitter through AQuery's handle, Weibo and QQ through their SDKs. Each network reports to the
 * listener that the screen sets.
 */
public class SnsBaseActivity extends BasePictureActivity {

	/** The Weibo token of the last sign-in. */
	public static com.sina.weibo.sdk.a.a_2 weiboHandler;
	/** Where attachments are downloaded before a post. */
	public static String cacheDir;

	/**
	 * Set by the screen; the share menu calls it directly when Facebook is already signed in.
	 */
	public SnsCallback snsListener;
	public SnsUserListener twitterListener;
	public WeiboListener weiboListener;
	public LoginListener loginListener;
	public AQuery androidQuery;
	/**
	 * Replaced by each loginTwitter call.
	 */
	com.androidquery.a.b_2 twitterAuth;
	public Tencent tencent;
	/** The id of the post made last. */
	public String pendingId;
	/**
	 * null until loginFacebook has run once; each sign-in replaces it.
	 */
	CallbackManager facebookCallbacks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Refreshed by every screen of this kind. Until one has been created, cacheDir is null,
		// and new File(null, name) then names a path relative to the working directory.
		cacheDir = getCacheDir().getAbsolutePath();
		androidQuery = new AQuery(this);
		// The QQ app id comes from a string resource.
		tencent = Tencent.createInstance(getString(R.string.qq_app_id), this);
	}

	public void loginFacebook() {
		// Asks only for read permissions: the public profile and the email.
		facebookLogin().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
	}

	/** Facebook's sign-in, reporting to snsListener through FacebookSignInCallback. */
	LoginManager facebookLogin() {
		// A fresh manager per sign-in; onActivityResult forwards to this one, so the result
		// reaches FacebookSignInCallback.
		facebookCallbacks = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(facebookCallbacks, new FacebookSignInCallback(this));
		return LoginManager.getInstance();
	}

	public void loginTwitter() {
		// The consumer key and secret come from string resources, and TwitterIdCallback hears the
		// outcome.
		twitterAuth = new TwitterAuthCallback(this, this, getString(R.string.twitter_consumer_key),
				getString(R.string.twitter_consumer_secret), new TwitterIdCallback(this));
		twitterAuth.authenticate(false);
	}

	public void loginWeibo() {
		new WeiboAuth(this, getString(R.string.weibo_app_key)).authorize(new WeiboAuthListener2(this, (byte) 0));
	}

	public void loginQq() {
		tencent.login(this, "all", new QqAuthListener(this, (byte) 0));
	}

	/**
	 * Tweets text with up to four of the images (the post of shareType and seq); the callback gets
	 * the tweet's id, or null when it failed, and refresh reloads the screen after.
	 */
	public void shareWithImageList(String text, ArrayList<String> imageUrls, String shareType, long seq, Callback callback, boolean refresh) {
		// The post runs off the main thread; TaskContinuation then gets the outcome together with
		// refresh and the callback.
		Task.callInBackground(new TweetPostTask(this, imageUrls, twitter(), new StatusUpdate(text)))
				.continueWith(new TaskContinuation(this, refresh, callback));
	}

	/** Twitter as the signed-in account. */
	Twitter twitter() {
		// A new client is built on every call, from the consumer pair in resources and the access
		// token and secret kept in preferences. It is built on the calling thread, before the
		// background task starts.
		return new TwitterFactory(new ConfigurationBuilder()
				.setOAuthConsumerKey(getString(R.string.twitter_consumer_key))
				.setOAuthConsumerSecret(getString(R.string.twitter_consumer_secret))
				.setOAuthAccessToken(AppPreferences.getTwitterAccessToken(this))
				.setOAuthAccessTokenSecret(AppPreferences.getStringPreference(this, "key.twitter_secret")).build()).getInstance();
	}

	/** Hands the image with its caption to Instagram, or says that Instagram is missing. */
	public void shareToInstagram(String imageUrl, String caption) {
		// The check and the toast happen on the calling thread; only the share itself goes to the
		// background.
		if (!SnsShareUtils.isInstagramInstalled(this)) {
			Toast.makeText(this, getString(R.string.not_exist_instgram), Toast.LENGTH_SHORT).show();
			return;
		}
		Task.callInBackground(new InstagramShareTask(this, imageUrl, caption));
	}

	/** Drops the requests still waiting for an answer, so that none acts on this screen later. */
	public void cancelVolleyRequests() {
		AppContext.getVolleyRequestQueue().cancelAll(new AllRequestsFilter());
	}

	/** Shows the screen again after a post; screens that show posts reload them. */
	public void refresh() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Before any Facebook sign-in there is no manager, and results are not forwarded.
		if (facebookCallbacks != null) {
			facebookCallbacks.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** Downloads url into the cache folder under name. */
	public static File downloadFile(String url, String name) throws IOException {
		// The file name is fixed by the caller, so each download overwrites the previous file of
		// the same name, such as "weiboattachment.jpg".
		File file = new File(cacheDir, name);
		FileUtils.download(url, file);
		return file;
	}

	public static byte[] downloadImageBytes(String url) throws IOException {
		return FileUtils.downloadBytes(url);
	}

	/** Set when a Weibo sign-in starts so that a share follows it; the screen's sign-in listener reads it. */
	public boolean isRefreshing;
	/** The same for a Twitter sign-in. */
	public boolean isLoading;

	public void registerWeiboLoginCallback() {
		isRefreshing = true;
	}

	public void registerTwitterLoginCallback() {
		isLoading = true;
	}

	/**
	 * Posts text, with the picture at imageUrl when there is one, to Weibo at the member's place;
	 * the listener, else a WeiboPostListener, hears how it ended.
	 */
	public void shareWeibo(final String text, final String imageUrl, final Member member, String type, long seq,
			com.sina.weibo.sdk.net.f listener, boolean closeOnSuccess) {
		// A listener passed in takes the place of WeiboPostListener, and closeOnSuccess is then
		// not used.
		final com.sina.weibo.sdk.net.f answer = listener != null ? listener : new WeiboPostListener(this, closeOnSuccess);
		// a post with no member (a product's picture) goes without a place
		final String xPos = member != null ? member.getxPos() : null;
		final String yPos = member != null ? member.getyPos() : null;
		// The loading indicator is shown here on the calling thread; this method never hides it.
		showLoading();
		// Download and post run off the main thread, using only the final copies captured above.
		Task.callInBackground(new Callable<Void>() {
			@Override
			public Void call() throws IOException {
				// Without a picture, the text-only call is used.
				if (imageUrl == null) {
					new com.sina.weibo.sdk.b.a.b_2(weiboHandler).a(text, xPos, yPos, answer);
					return null;
				}
				// The picture is saved to the cache first. An IOException ends the task there,
				// before the listener is handed to the Weibo call.
				File image = downloadFile(imageUrl, "weiboattachment.jpg");
				new com.sina.weibo.sdk.b.a.b_2(weiboHandler).a(text, image.getPath(), xPos, yPos, answer);
				return null;
			}
		});
	}

	/** Tweets text with the picture at imageUrl as the signed-in account (TweetPostTask). */
	public void shareTwitterImage(String text, String imageUrl, String type) {
		ArrayList<String> images = new ArrayList<String>();
		images.add(imageUrl);
		// No continuation is attached, so nothing hears the outcome and the screen is not
		// refreshed.
		Task.callInBackground(new TweetPostTask(this, images, twitter(), new StatusUpdate(text)));
	}

	/** Opens Facebook's share dialog with the picture. */
	public void shareFacebookPhoto(Bitmap bitmap) {
		// The bitmap must already be in memory; the dialog shares it as a single photo.
		ShareDialog.show(this, new SharePhotoContent.Builder().addPhoto(new SharePhoto.Builder().setBitmap(bitmap).build()).build());
	}

	/** The picture at url, or null when it cannot be had. */
	public static Bitmap downloadBitmap(String url) {
		try {
			byte[] bytes = downloadImageBytes(url);
			// decodeByteArray also returns null when the bytes are not an image, so callers must
			// check for null either way.
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
