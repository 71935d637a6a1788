/*
 * Base screen for one timeline entry, which onCreate reads from the "timeline.data" intent extra.
 * Listener classes in this package reach straight into its state: the timeline, the logged-in
 * member, the mediaPlayer with its button, progress views and icon ids, the progressHandler, and
 * the flags that finish() turns into a result code. initAudioPlayer, bindTimelineViews,
 * bindClickListeners and bindLocationView look views up by id, so they need the content view
 * already set; onCreate here calls none of them.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.share.sns.SnsShareUtils;
import com.privalia.honeyside.R;
import com.privalia.tara.api.SettingClient;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class BaseDetailActivity extends SnsBaseActivity {

    protected String moveType;
    protected AQuery query;
	protected TimeLineData timeline;
	protected Member member;
	private SettingClient dataManager;
	TimelineApi interactionManager;
	/**
	 * True from the first audio-button tap until stopAudio runs or preparation fails. It records
	 * that playback was requested, not that sound is currently playing.
	 */
	protected boolean audioPlaying = false;
	protected MediaPlayer mediaPlayer;
	protected ImageView audioButton;
	protected ProgressBar audioProgress;
	/**
	 * Chosen in initAudioPlayer; both stay 0 when the audio layout is hidden.
	 */
	protected int pauseIconRes, playIconRes;
	/**
	 * Assigned by AudioButtonClickListener when tunnel decoding is supported; onDestroy stops and
	 * releases it.
	 */
	MediaPlayer recordPlayer;
	boolean timelineChanged = false;
	boolean contentsEdited = false;
	/**
	 * In finish(), contentsChanged takes precedence over resultChanged.
	 */
	boolean contentsChanged = false;
	boolean resultChanged = false;
	
	/**
	 * Creates the mediaPlayer in every case, but sets audioProgress, audioButton and the icon ids
	 * only when the audio layout is shown. getAudioUrl must be non-null here, and a URL of one
	 * character or fewer hides the layout.
	 */
	protected void initAudioPlayer() {
		mediaPlayer = new MediaPlayer();
		RelativeLayout layoutAudio = (RelativeLayout) findViewById(R.id.layoutAudio);
		if (timeline.getAudioUrl().length() > 1 && AppConfig.audioEnabled) {
			layoutAudio.setVisibility(View.VISIBLE);
			// Until playback starts, the label shows the duration stored with the timeline;
			// AudioProgressHandler then overwrites it with the current position.
			query.id(R.id.textViewAudioDuration).text(AppPreferences.formatDuration(timeline.getAudioDuration()));

			audioProgress = (ProgressBar) findViewById(R.id.img_progress);
			audioButton = (ImageView) findViewById(R.id.buttonAudio);
			audioButton.setOnClickListener(new AudioButtonClickListener(this));
			// set play/pause by timeline type
			if (timeline.getTimelineType().equals("I")) {
				pauseIconRes = R.drawable.btn_timeline_view_img_interaction_voice_pause;
				playIconRes = R.drawable.btn_timeline_view_img_interaction_voice_play;
			} else {
				pauseIconRes = R.drawable.btn_timeline_view_txt_interaction_voice_pause;
				playIconRes = R.drawable.btn_timeline_view_txt_interaction_voice_play;
			}
		} else {
			layoutAudio.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns the url of the MediaData at getCurrentMediaIndex, or null when the list is empty or
	 * the index is out of range. For example, an index of 1 on a two-item list gives the second
	 * item's url, while the base index of -1 gives null.
	 */
	private String getCurrentMediaUrl() {
	    int currentIndex = getCurrentMediaIndex();
	    return (timeline.getMediaUrl().size() > 0
	                && currentIndex >= 0
	                    && currentIndex < timeline.getMediaUrl().size())
	                        ? ((MediaData) timeline.getMediaUrl().get(currentIndex)).url
	                            : null;
	}
	
	/**
	 * Subclasses override this; -1 means there is no current item.
	 */
	protected int getCurrentMediaIndex() {
	    return -1;
	}
	
	/**
	 * Fills the progress bar to the full duration and shows the play icon, then stops the player.
	 * After stop() the player must be prepared again, which the next tap does through
	 * AudioPrepareRunnable because audioPlaying is now false. If a call throws, audioPlaying keeps
	 * its old value.
	 */
	void stopAudio() {
		if (mediaPlayer != null) {
			try {
				audioProgress.setProgress(mediaPlayer.getDuration());
				audioButton.setImageResource(playIconRes);
				mediaPlayer.stop();
				audioPlaying = false;
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	// shares the timeline text together with the current image, if any, as a list
	void shareTimelineWithImageList() {
		String imageUrl = null;
		String text = SnsShareUtils.buildShareMessage(getApplicationContext(), member.isAdmin(), timeline.getTimelineType(), timeline.getContents());
		// Only type "I" looks up an image; other types share their text with an empty list.
		if (timeline.getTimelineType().equals("I")) {
			imageUrl = getCurrentMediaUrl();
		}
		ArrayList<String> imageUrls = new ArrayList<>();
		if (imageUrl != null) {
			imageUrls.add(imageUrl);
		}
		shareWithImageList(text, imageUrls, "timeline", timeline.getTimelineSeq(), new ImageListShareCallback(this), true);
	}

	// shares the timeline text together with the current photo (never a video)
	void shareTimelineWithImageUrl() {
		String imageUrl = timeline.getTimelineType().equals("I") && !timeline.getIsVideo().booleanValue() ? getCurrentMediaUrl() : null;
		shareWeibo(SnsShareUtils.buildShareMessage(getApplicationContext(), member.isAdmin(), timeline.getTimelineType(), timeline.getContents()),
				imageUrl, member, "timeline", timeline.getTimelineSeq(), new ImageUrlShareCallback(this), true);
	}

	// opens the contents editor; the result arrives in onActivityResult
	void editContents() {
		Intent intent = new Intent(this, TimelineExportMessageActivity.class);
		intent.putExtra("move_type", "move_edit_contents");
		intent.putExtra("timeline_seq", timeline.getTimelineSeq());
		// Request code 3 is matched in onActivityResult, where RESULT_OK sets resultChanged and
		// closes this screen.
		startActivityForResult(intent, 3);
	}

	/**
	 * When this is the task root, SlideMainActivity is started first, so the task keeps an
	 * activity after this one closes. The result is 33 with the seq if contentsChanged, RESULT_OK
	 * with the seq if resultChanged, and otherwise RESULT_CANCELED with no data; a Love U tap, for
	 * example, produces RESULT_OK with "params_content_seq".
	 */
	@Override
	public void finish() {
		if(isTaskRoot()) {
			Intent startIntent = new Intent(this, SlideMainActivity.class);
			startActivity(startIntent);
		}

		Intent intent = new Intent();
		intent.putExtra("params_content_seq", timeline.getTimelineSeq());
		if (contentsChanged) {
			setResult(33, intent);
		} else if (resultChanged) {
			setResult(Activity.RESULT_OK, intent);
		} else {
			setResult(Activity.RESULT_CANCELED, null);
		}
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3) {
			if (resultCode == Activity.RESULT_OK) {
				resultChanged = true;
				finish();
			}
		} else if (requestCode == 18) {
			if (data == null) {
				interactionManager.getTimeline(member.getMemberSeq(), timeline.getTimelineSeq(), new TimelineDataCallback(this));
				return;
			}
			TimeLineData result = data.getParcelableExtra("params_content_data");
			if (result != null) {
				resultChanged = true;
				timeline.setCommentChoose(result.isCommentChoose());
				timeline.setCommentCount(result.getCommentCount());
				bindTimelineViews();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Going through finish() makes back set the same result as the home button, though audio
		// is not stopped here; onDestroy releases the player.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The timeline must be read before the tracker call below, which dereferences it, so the
		// "timeline.data" extra is required.
		dataManager = new SettingClient(this, this);
		interactionManager = new TimelineApi(this, this);

		moveType = getIntent().getStringExtra("move_type");
		timeline = getIntent().getParcelableExtra("timeline.data");
		member = AppPreferences.getLoginMember(this);
		dataManager.loadSettings();

		com.google.android.gms.analytics.Tracker t = ((AppContext) getApplication()).getTracker();
		// The screen path is "/timeline/" followed by the seq, e.g. seq 42 gives "/timeline/42".
		t.set("&cd", "/timeline/" + timeline.getTimelineSeq());
		t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

		query = new AQuery(this);
		query.hardwareAccelerated11();

		invalidateOptionsMenu();
		// These assign share-flow listeners to inherited fields.
		twitterListener = new LoginCallbackListener(this);
		weiboListener = new WeiboLoginListener(this);
		snsListener = new PostActionListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A null type, or an "I" entry that is not a video, returns true without inflating
		// anything. Other types get the text detail menu.
		if (timeline.getTimelineType() == null) {
			return true;
		}

		if ((timeline.getTimelineType().equals("I")) && (!timeline.getIsVideo())) {
			return true;
		} else {
			getMenuInflater().inflate(R.menu.actionbar_menu_timeline_detail_text, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both players are released and set to null, so the listeners' mediaPlayer null checks
		// fail after destruction.
		if (recordPlayer != null) {
			recordPlayer.stop();
			recordPlayer.release();
			recordPlayer = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// btn_option opens the dialog and then falls through to the switch, so the method returns
		// super's result.
		if(item.getItemId()==R.id.btn_option)
		{
			showOptionsDialog();
		}
		
		switch (item.getItemId()) {
		case android.R.id.home:
			// This condition is the same one initAudioPlayer uses, so stopAudio runs only when
			// audioButton and audioProgress exist.
			if (timeline.getAudioUrl().length() > 1 && AppConfig.audioEnabled) {	// stop audio if playing
				stopAudio();
			}
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The member is reloaded on each resume, so admin-only options follow the current login.
		member = AppPreferences.getLoginMember(this);
	}

	/**
	 * The translate link shows only for non-empty contents on a type other than "P" (ignoring
	 * case). getOppaCount is parsed as a long, so a non-numeric count throws
	 * NumberFormatException. The Love U icon starts as normal, switches to the image variant for a
	 * "T" entry with audio and location disabled or for a non-video "I" entry, and shows the live
	 * icon whenever the Oppa is chosen.
	 */
	protected final void bindTimelineViews() {
		if (!((timeline.getContents() == null) || (timeline.getContents().length() <= 0))  
				&& !timeline.getTimelineType().equalsIgnoreCase("P")) {
			query.id(R.id.textViewTranslate).visibility(View.VISIBLE);
		} else {
			query.id(R.id.textViewTranslate).visibility(View.GONE);
		}

		query.id(R.id.textViewRegDate).text(timeline.getRegDate());
		query.id(R.id.textViewLoveUCount).text(getString(R.string.interaction_loveu) + " " + AppPreferences.formatWithThousands(Long.parseLong(timeline.getOppaCount())));
		query.id(R.id.txtCountShare).text(getString(R.string.interaction_share) + " " + AppPreferences.formatWithThousands(timeline.getShareCount()));
		// With Livere the comment count view is hidden; otherwise it is shown and the
		// count text set.
		if (timeline.isUseLivere()) {
			query.id(R.id.textViewCommentCount).gone();
		} else {
			query.id(R.id.textViewCommentCount).visible();
			query.id(R.id.textViewCommentCount).text(getString(R.string.interaction_comment) + " " + AppPreferences.formatWithThousands(timeline.getCommentCount()));
		}
		ImageButton button = (ImageButton) query.id(R.id.btnLoveU).getView();

		int loveu_res = R.drawable.btn_timeline_interaction_loveu_normal;

		if (!AppConfig.audioEnabled && !AppConfig.locationEnabled && timeline.getTimelineType().equals("T")) {
			loveu_res = R.drawable.btn_timeline_view_img_interaction_loveu_normal;
		}

		// if image type but not video.
		if ((timeline.getTimelineType()).equals("I") && timeline.getIsVideo() == false) {
			loveu_res = R.drawable.btn_timeline_view_img_interaction_loveu_normal;
		}

		if (timeline.isChooseOppa()) {
			button.setImageResource(R.drawable.btn_timeline_interaction_loveu_live);
		} else {
			button.setImageResource(loveu_res);
		}

		// set comment button state
		ImageButton buttonComment = (ImageButton) findViewById(R.id.btnComment);
		// Null-checked because a subclass layout may lack btnComment.
		if (buttonComment != null) buttonComment.setSelected(timeline.isCommentChoose());
		
		if (timeline.getTimelineType().equalsIgnoreCase("P") || !AppConfig.locationEnabled) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
			// -1 is RelativeLayout.TRUE and 0 removes the left-align rule, so the button ends up
			// centred. Repeating these calls gives the same layout.
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			button.setPadding(0, 0, 0, 0);
			button.setLayoutParams(params);
		}
	}
	
	/**
	 * One instance serves both the comment button and the comment count text.
	 */
	private View.OnClickListener commentClickListener = new CommentButtonListener(this);

	public final void deleteTimeline() {
		// Sends the author's member seq together with the viewer's.
		interactionManager.deleteTimeline(timeline.getTimelineSeq(), member.getMemberSeq(),timeline.getMemberSeq(), new FinishCallback2(this));
	}
	
	/**
	 * 공유 dialog.
	 */
	protected final void showOptionsDialog() {
		// Items are added in display order, and ShareMenuClickListener gets the same array to map
		// a tapped position back to its label. An admin on a non-video "I" entry, with Weibo
		// enabled and not a curation feed, sees seven items: save photo, Facebook, Weibo, Twitter,
		// Instagram, modify and delete. A non-admin text entry without Weibo sees only Facebook
		// and Twitter.
		if (timeline.getTimelineType() == null) {
			return;
		}
		
		List<String> array = new ArrayList<String>();
		// download photo
    
		if (timeline.getTimelineType().equals("I")) {
			if(timeline.getIsVideo() == false)
			{
				array.add(getString(R.string.save_photo));
			}
		}

		// share to other
    array.add(getString(R.string.share_to_facebook));
    if(AppConfig.weiboEnabled)
    {
      array.add(getString(R.string.share_to_weibo));
    }
    array.add(getString(R.string.share_to_twitter));
		if (timeline.getTimelineType().equals("I") && !timeline.getIsVideo()) {
			array.add(getString(R.string.share_to_instagram));
		}

		// management only for admin
		if (member.isAdmin()) {
			if(!timeline.isCurationFeed())
			{
				array.add(getString(R.string.modify));
			}
			array.add(getString(R.string.del));
		}
		
		String[] items = new String[array.size()];
		array.toArray(items);

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setCancelable(true).setItems(items, new ShareMenuClickListener(this, items));
		final AlertDialog alertDialog = dialog.create();
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(true);
		// The size is set after show(), wrapping the dialog window to its item list.
		alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * save photo on sd card.
	 */
	public final void downloadAudio() {
		// Runs SavePhotosTask on the current media URL, which is null unless a subclass overrides
		// getCurrentMediaIndex.
		SavePhotosTask task = new SavePhotosTask(this);
		task.execute(getCurrentMediaUrl());
	}

	protected final void bindClickListeners() {

		// With no address, this method sets no click handler on the location button.
		if (timeline.hasAddress()) {
			query.id(R.id.buttonLocation).clicked(new LocationClickListener(this));
		}
		query.id(R.id.btnComment).clicked(commentClickListener);
		query.id(R.id.textViewCommentCount).clicked(commentClickListener);
		query.id(R.id.textViewTranslate).clicked(new TranslateClickListener2(this));
		query.id(R.id.btnLoveU).clicked(new LoveUClickListener2(this));
		query.id(R.id.textViewLoveUCount).clicked(new OppaHistoryClickListener(this));
	}

	protected final void bindLocationView() {
		RelativeLayout layoutLocation = (RelativeLayout) findViewById(R.id.layoutLocation);
		// Same condition as the Love U centring in bindTimelineViews. The live icon shows when
		// there is an address, otherwise the image or normal variant.
		if (timeline.getTimelineType().equalsIgnoreCase("P") || !AppConfig.locationEnabled) {
			// no display if promotion or location disabled
			layoutLocation.setVisibility(View.GONE);
		} else {
			ImageButton buttonLocation = (ImageButton) findViewById(R.id.buttonLocation);
			layoutLocation.setVisibility(View.VISIBLE);
			int location_res = R.drawable.btn_timeline_interaction_location_normal;

			// if image type but not video.
			if ((timeline.getTimelineType()).equals("I") && timeline.getIsVideo() == false) {
				location_res = R.drawable.btn_timeline_view_img_interaction_location_normal;
			}
			
			if (timeline.hasAddress()) {
				buttonLocation.setImageResource(R.drawable.btn_timeline_interaction_location_live);
			} else {
				buttonLocation.setImageResource(location_res);
			}
		}
	}
	
	/**
	 * The no-argument Handler is bound to the looper of the thread that creates the activity, so
	 * AudioProgressHandler updates views on the main thread.
	 */
	Handler progressHandler = new AudioProgressHandler(this);
}
