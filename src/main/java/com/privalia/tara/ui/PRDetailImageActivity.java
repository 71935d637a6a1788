/*
 * Shows a post's images full-screen in a swipeable pager, with an overlay that holds the post
 * text, the like and comment counts and an option button. onCreate reads the post from the
 * "params_content_data" extra and the logged-in member, then fills the interaction views. It
 * builds the pager adapter from the media urls and jumps to the "image_position" extra. Touches
 * reach a gesture detector through dispatchTouchEvent unless an interaction button is pressed.
 * imagePosition is the index that getCurrentImageUrl reads for sharing and downloading. The static
 * helpers and package-visible members take or expose the activity so the listener classes it
 * creates can use them.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.facebook.share.widget.ShareDialog;
import com.privalia.honeyside.R;
import com.privalia.tara.adapter.PhotoPagerAdapter;
import com.privalia.tara.api.SettingClient;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.data.ChooseData;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.PRData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.HoneyViewPager;
import com.share.sns.SnsShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class PRDetailImageActivity extends SnsBaseActivity {
	/**
	 * The post on screen; its media list, choose counts and timeline seq feed every view, share
	 * and reload below.
	 */
	protected PRData contentData;
	protected Member member;
	protected AQuery aQuery;
	TextView contentTextView;
	ScrollView textScrollView;
	RelativeLayout layoutOption;
	RelativeLayout layoutIndicator;
	RelativeLayout imageUiLayout;
	TextView textViewCount;
	private ImageView imgOption;
	TimelineApi loveUService;
	private SettingClient dataManager;
	boolean isLoaded = false;
	boolean isRefreshed = false;
	private GestureDetector gestureDetector = null;
	/**
	 * Index into contentData's medias. It starts from the "image_position" extra, defaulting to 0,
	 * and is bounds-checked by getCurrentImageUrl before any use.
	 */
	int imagePosition = 0;
	HoneyViewPager viewPager = null;
	PhotoPagerAdapter imageAdapter = null;
	/**
	 * Set only in onCreate and left at 0 when the post has no media.
	 */
	int mediaCount = 0;
	/**
	 * True when the overlay was not visible at the moment the screen turned landscape. Back in
	 * portrait, true keeps it hidden through toggleOverlay, and false brings it back through
	 * showOverlay.
	 */
	private boolean wasUiShown = true;
	private View.OnClickListener clickListener = new PhotoCommentClickListener(this);
	ShareDialog shareDialog;

	/** The id of the status that Weibo answered a post with, or null when the answer has none. */
	final String parseFacebookId(String response) {
		try {
			return new JSONObject(response).optString("idstr", null);
		} catch (JSONException e) {
			// Text that is not valid JSON also yields null instead of throwing.
			return null;
		}
	}

	// Shares the post text together with a list holding the currently shown image, if any.
	static void shareCurrentImages(PRDetailImageActivity activity) {
		// Null when no media sits at imagePosition, which leaves the list below empty.
		String imageUrl = activity.getCurrentImageUrl();
		String shareText = SnsShareUtils.buildShareMessage(activity.getApplicationContext(), activity.member.isAdmin(), "I", activity.contentData.getContents());
		ArrayList<String> imageUrls = new ArrayList<>();
		if(imageUrl != null) {
			imageUrls.add(imageUrl);
		}
		// The share is tagged with "timeline" and the post's timeline seq, and its result goes to
		// a callback bound to this activity.
		activity.shareWithImageList(shareText, imageUrls, "timeline", activity.contentData.getTimelineSeq(), new PhotoShareCallback(activity), true);
	}

	// Shares the post text together with the currently shown image.
	static void shareCurrentImage(PRDetailImageActivity activity) {
		String imageUrl = activity.getCurrentImageUrl();
		// imageUrl is passed as it is, so it can be null when no media sits at imagePosition.
		activity.shareWeibo(SnsShareUtils.buildShareMessage(activity.getApplicationContext(), activity.member.isAdmin(), "I", activity.contentData.getContents()),
				imageUrl, activity.member, "timeline", activity.contentData.getTimelineSeq(), new WeiboShareCallback(activity), true);
	}

	/**
	 * Returns the url of the media at imagePosition, or null when the list is empty or the index
	 * falls outside 0 to size minus 1. With three media, position 2 gives the third url and
	 * position 3 gives null.
	 */
	final String getCurrentImageUrl() {
		int position = imagePosition;
		return contentData.getMedias().size() > 0 && position >= 0 && position < contentData.getMedias().size()
				? ((MediaData) contentData.getMedias().get(position)).url  : null;
	}

	/**
	 * Fades the overlay in, shows the option bar and hides the page indicator. It also posts
	 * PhotoFitFillRunnable to run about 100 ms later and adds a global layout listener to the text
	 * scroll view.
	 */
	final void showOverlay() {
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		imageUiLayout.startAnimation(fadeInAnimation);
		imageUiLayout.setVisibility(View.VISIBLE);
		layoutOption.setVisibility(View.VISIBLE);
		layoutIndicator.setVisibility(View.GONE);
		imageUiLayout.postDelayed(new PhotoFitFillRunnable(this), 100);
		textScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoLayoutListener(this));
	}

	/**
	 * When the overlay is not visible, it sets the overlay and the options to INVISIBLE and shows
	 * the indicator. The description is shown only in portrait.
	 */
	final void toggleOverlay() {
		if(imageUiLayout.getVisibility() != View.VISIBLE) {
			imageUiLayout.setVisibility(View.INVISIBLE);
			layoutOption.setVisibility(View.INVISIBLE);
			layoutIndicator.setVisibility(View.VISIBLE);
			int screenOrientation = this.getResources().getConfiguration().orientation;
			if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
				findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
			}
		} else {
			// This branch only starts the fade-out and attaches PhotoAnimationListener; it changes
			// no visibility itself.
			Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
			imageUiLayout.startAnimation(fadeOutAnimation);
			fadeOutAnimation.setAnimationListener(new PhotoAnimationListener(this));
		}
	}

	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Views whose pressed state makes the touch skip the gesture detector, so a button press
		// is not also read as a tap or fling on the image.
		int[] ids = new int[]{R.id.textViewLoveUCount, R.id.textViewCommentCount, R.id.btnLoveU, R.id.btnComment, R.id.imgOption};

		// Touches on the interaction buttons skip the gesture detector.
		for(int index = 0; index < ids.length; ++index) {
			int id = ids[index];
			if(aQuery.id(id).getView().isPressed()) {
				return super.dispatchTouchEvent(ev);
			}
		}

		// The detector's return value is ignored, and the event always goes on to super, so child
		// views still receive it.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	public void finish() {
		// When no other activity lies under this one in the task, SlideMainActivity is started so
		// that it remains after this one closes.
		if(isTaskRoot()) {
			Intent intent = new Intent(this, SlideMainActivity.class);
			startActivity(intent);
		}

		super.finish();
		// The close transition is set right after super.finish so it applies to this exit.
		overridePendingTransition(R.anim.close_enter_noactionbar, R.anim.close_exit_noactionbar);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 18 with no result data, the whole post is fetched again through getTimeline.
		// With data, only the comment flag and comment count are copied from the returned
		// ChooseData before the views refresh. Any other request code only reaches super.
		if(requestCode == 18 && data == null) {
			loveUService.getTimeline(member.getMemberSeq(), contentData.getTimelineSeq(), new PhotoCommentResultCallback(this));
			return;
		}

		if(requestCode == 18 && data != null) {
			ChooseData contentData1 = (ChooseData) data.getParcelableExtra("params_content_data");
			if(contentData1 != null) {
				contentData.getChoose().setCommentChoose(contentData1.isCommentChoose());
				contentData.getChoose().setCommentCount(contentData1.getCommentCount());
				updateInteractionViews();
			}

		}
	}

	/**
	 * Back goes through finish so the task-root check and the close transition apply.
	 */
	public void onBackPressed() {
		finish();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			wasUiShown = imageUiLayout.getVisibility() != View.VISIBLE;
			toggleOverlay();
		} else if(wasUiShown) {
			toggleOverlay();
		} else {
			showOverlay();
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pr_detail_image);
		dataManager = new SettingClient(this, this);
		loveUService = new TimelineApi(this, this);
		// The intent must carry "params_content_data"; contentData is dereferenced below without a
		// null check.
		contentData = (PRData) getIntent().getParcelableExtra("params_content_data");
		member = AppPreferences.getLoginMember(this);
		dataManager.loadSettings();
		aQuery = new AQuery(this);
		aQuery.hardwareAccelerated11();
		invalidateOptionsMenu();
		shareDialog = new ShareDialog(this);
		// twitterListener and weiboListener are inherited from SnsBaseActivity and get callbacks
		// bound to this activity.
		twitterListener = new PhotoSaveCallback(this);
		weiboListener = new PhotoWeiboShareCallback(this);
		member = AppPreferences.getLoginMember(this);
		textScrollView = (ScrollView) findViewById(R.id.textScrollView);
		imageUiLayout = (RelativeLayout) findViewById(R.id.timeline_detail_image_ui_layout);
		contentTextView = (TextView) findViewById(R.id.timeline_detail_content_text_view);
		textViewCount = (TextView) findViewById(R.id.textViewCount);
		layoutIndicator = (RelativeLayout) findViewById(R.id.layoutIndicator);
		layoutOption = (RelativeLayout) findViewById(R.id.layoutOption);
		imgOption = (ImageView) findViewById(R.id.imgOption);
		imagePosition = getIntent().getIntExtra("image_position", 0);
		RelativeLayout layoutLocation = (RelativeLayout) findViewById(R.id.layoutLocation);
		layoutLocation.setVisibility(View.GONE);
		// Needs aQuery and contentData, so it must run after both are set above.
		updateInteractionViews();
		((AQuery) aQuery.id(R.id.btnComment)).clicked(clickListener);
		((AQuery) aQuery.id(R.id.textViewCommentCount)).clicked(clickListener);
		((AQuery) aQuery.id(R.id.btnLoveU)).clicked(new PhotoOppaClickListener(this));
		((AQuery) aQuery.id(R.id.textViewLoveUCount)).clicked(new PhotoOppaHistoryClickListener(this));
		RelativeLayout layoutAudio = (RelativeLayout) findViewById(R.id.layoutAudio);
		layoutAudio.setVisibility(View.GONE);
		contentTextView.setText(contentData.getContents());
		viewPager = (HoneyViewPager) findViewById(R.id.timeline_detail_view_pager);
		viewPager.setOnPageChangeListener(new PhotoPagerChangeListener(this));
		gestureDetector = new GestureDetector(this, new PhotoGestureListener(this));
		// For four media the counter reads "1 / 4". With no media, the counter keeps its layout
		// text and mediaCount stays 0.
		if(contentData.getMedias().size() > 0) {
			mediaCount = contentData.getMedias().size();
			textViewCount.setText("1 / " + mediaCount);
		}

		ViewTreeObserver textObserver = contentTextView.getViewTreeObserver();
		if(textObserver != null) {
			textObserver.addOnGlobalLayoutListener(new DetailTextLayoutListener(this));
		}

		// The adapter, the option button's listener and the open transition are all set only when
		// the pager has no adapter yet.
		if(viewPager.getAdapter() == null) {
			ArrayList<String> imageUrls = new ArrayList<String>();
			Iterator mediaIterator = contentData.getMedias().iterator();

			while(mediaIterator.hasNext()) {
				MediaData media = (MediaData) mediaIterator.next();
				imageUrls.add(media.url);
			}

			// Holds one url per media in list order, so a pager page index equals the medias index
			// that getCurrentImageUrl uses.
			imageAdapter = new PhotoPagerAdapter(this, imageUrls, true, false);
			viewPager.setAdapter(imageAdapter);
			viewPager.setCurrentItem(imagePosition);
			ViewTreeObserver pagerObserver = viewPager.getViewTreeObserver();
			if(pagerObserver != null) {
				pagerObserver.addOnGlobalLayoutListener(new PhotoLayoutListener(this));
			}

			imgOption.setOnClickListener(new PhotoShareDialogClickListener(this));
			overridePendingTransition(R.anim.open_enter_noactionbar, R.anim.open_exit_noactionbar);
		}

	}

	/**
	 * Rewrites the date, the like and comment counts, and the button states from
	 * contentData.getChoose(). It is safe to call again, as onActivityResult does after changing
	 * the comment count. visibility(8) is View.GONE, and counts are formatted with thousands
	 * separators.
	 */
	protected final void updateInteractionViews() {
		((AQuery) aQuery.id(R.id.textViewTranslate)).visibility(8);
		((AQuery) aQuery.id(R.id.textViewRegDate)).text(contentData.getRegDate());
		((AQuery) aQuery.id(R.id.textViewLoveUCount)).text(getString(R.string.interaction_loveu) + " " + AppPreferences.formatWithThousands(contentData.getChoose().getOppaCount()));
		((AQuery) aQuery.id(R.id.txtCountShare)).visibility(8);
		((AQuery) aQuery.id(R.id.textViewCommentCount)).visible();
		((AQuery) aQuery.id(R.id.textViewCommentCount)).text(getString(R.string.interaction_comment) + " " + AppPreferences.formatWithThousands(contentData.getChoose().getCommentCount()));
		ImageButton bntLoveU = (ImageButton) aQuery.id(R.id.btnLoveU).getView();
		// The LoveU icon shows the live image when the member has already chosen this post, and
		// the normal image otherwise.
		if(contentData.getChoose().isOppaChoose()) {
			bntLoveU.setImageResource(R.drawable.btn_timeline_interaction_loveu_live);
		} else {
			bntLoveU.setImageResource(R.drawable.btn_timeline_view_img_interaction_loveu_normal);
		}

		ImageButton btnComment = (ImageButton) findViewById(R.id.btnComment);
		if(btnComment != null) {
			btnComment.setSelected(contentData.getChoose().isCommentChoose());
		}

		// -1 is RelativeLayout.TRUE, so the button is centred, and 0 removes any left-parent
		// alignment. Its padding is cleared before the params are set back.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bntLoveU.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		bntLoveU.setPadding(0, 0, 0, 0);
		bntLoveU.setLayoutParams(layoutParams);
	}

	/**
	 * Saves the image shown at imagePosition. The url handed to SavePhotosTask is null when no
	 * media sits there.
	 */
	public final void downloadImage() {
		(new SavePhotosTask(this)).execute(new String[]{this.getCurrentImageUrl()});
	}



}
