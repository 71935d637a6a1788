package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.privalia.honeyside.R;
import com.privalia.tara.util.FileUtils;
import com.sina.weibo.sdk.a.WeiboAuth;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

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

	public SnsCallback snsListener;
	public SnsUserListener twitterListener;
	public WeiboListener weiboListener;
	public LoginListener loginListener;
	public AQuery androidQuery;
	com.androidquery.a.b_2 twitterAuth;
	public Tencent tencent;
	/** The id of the post made last. */
	public String pendingId;
	private CallbackManager facebookCallbacks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cacheDir = getCacheDir().getAbsolutePath();
		androidQuery = new AQuery(this);
		tencent = Tencent.createInstance(getString(R.string.qq_app_id), this);
	}

	public void loginFacebook() {
		FacebookSdk.sdkInitialize(getApplicationContext());
		facebookCallbacks = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(facebookCallbacks, new FacebookSignInCallback(this));
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
	}

	public void loginTwitter() {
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

	/** Shows the screen again after a post; screens that show posts reload them. */
	public void refresh() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (facebookCallbacks != null) {
			facebookCallbacks.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** Downloads url into the cache folder under name. */
	public static File downloadFile(String url, String name) throws IOException {
		File file = new File(cacheDir, name);
		FileUtils.download(url, file);
		return file;
	}

	public static byte[] downloadImageBytes(String url) throws IOException {
		return FileUtils.downloadBytes(url);
	}
}
