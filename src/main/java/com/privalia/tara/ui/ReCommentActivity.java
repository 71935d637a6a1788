/*
 * Shows one comment together with its replies. A header is built from the parceled comment, and a
 * list below it holds the replies. Views and helpers come from CommentWriteActivity (inputEdit,
 * listView, commentLoader, timelineSeq, moveType, refreshLayout). All setup in onCreate runs only
 * when the intent carries a "timeline.data" comment. Reply actions hand their work to
 * commentLoader, each with a handler object built with this activity. Leaving by back or by the
 * home button returns the comment and its list position as a RESULT_OK result.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.ReCommentAdapter;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.ReCommentData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class ReCommentActivity extends CommentWriteActivity {
	CommentData comment;
	ArrayList<ReCommentData> replies;
	ReCommentAdapter adapter;
	private int timelineCommentSeq = -1;
	/**
	 * Read from the "P" extra (-1 when absent) and returned unchanged, so the caller can find the
	 * row it opened.
	 */
	int position;

	private RelativeLayout nonHideLayout;
	TextView contentsText;
	private TextView loveuCountText;
	private TextView commentCountText;
	ImageView contentsImage;

	private ImageButton loveuButton;
	private ImageButton commentButton;

	View footerView = null;

	ArrayList<String> pendingUrls = new ArrayList<>();
	boolean submitting = false;
	boolean textSelecting = false;

	/**
	 * Returns the same comment object this screen changes in place (its expand flag and collapsed
	 * text), together with the position.
	 */
	private void finishWithComment() {
		Intent data = new Intent();
		data.putExtra("timeline.data", comment);
		data.putExtra("P", position);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back and the toolbar home action both end here, so a result is always set before
		// finishing.
		finishWithComment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (toolbar != null) {
			((TextView)toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.recomment));
			((RelativeLayout)toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new BackClickListener(this));
		}

		// The hint is the formatted input_limit_num string, filled with the recomment label and
		// the number 500.
		inputEdit.setHint(String.format(getString(R.string.input_limit_num), getResources().getString(R.string.recomment), 500));
		inputEdit.addTextChangedListener(inputWatcher);

		// When this is null the whole setup block is skipped and the screen stays bare.
		comment  = getIntent().getParcelableExtra("timeline.data");

		if(comment != null) {
			timelineSeq = getIntent().getIntExtra("timeline_seq", -1);
			timelineCommentSeq = getIntent().getIntExtra("timeline_comment_seq", -1);
			position = getIntent().getIntExtra("P", -1);

			listView = (ListView) findViewById (R.id.listView);
			footerView = getLayoutInflater().inflate(R.layout.footer_recomment, null, false);
			moreFooterView = getLayoutInflater().inflate(R.layout.footer_more_view_recomment, null, false);
			// INVISIBLE rather than GONE, so the footer keeps its space while hidden.
			moreFooterView.setVisibility(View.INVISIBLE);
			// Header and footer are added before setAdapter further down, because older ListView
			// versions reject them once an adapter is set.
			listView.addFooterView(moreFooterView);

			ImageButton sendComment = (ImageButton) findViewById (R.id.btnInput);
			sendComment.setOnClickListener(inputClickListener);

			View headerView = getLayoutInflater().inflate(R.layout.recomment_header, null, false);
			listView.addHeaderView(headerView);

			ImageView hostImage = (ImageView)headerView.findViewById(R.id.imgHost);
			nonHideLayout = (RelativeLayout)headerView.findViewById(R.id.layoutNonHideView);
			RelativeLayout listItemView = (RelativeLayout) headerView.findViewById(R.id.layoutView);
			ImageView profileImage = (ImageView)headerView.findViewById(R.id.imageViewProfile);
			ImageView contentsDelete = (ImageView)headerView.findViewById(R.id.imgDelete);
			contentsImage = (ImageView) headerView.findViewById(R.id.imgContents);
			View viewBottom = headerView.findViewById(R.id.viewBottom);

			TextView writerName = (TextView) headerView.findViewById(R.id.textViewFeedWriter);
			TextView createdDate = (TextView) headerView.findViewById(R.id.textViewFeedDate);
			contentsText = (TextView) headerView.findViewById(R.id.txtContents);
			loveuCountText = (TextView) headerView.findViewById(R.id.txtCountLoveU);
			commentCountText = (TextView) headerView.findViewById(R.id.txtCountComment);

			loveuButton = (ImageButton)headerView.findViewById(R.id.btnLoveU);
			commentButton = (ImageButton)headerView.findViewById(R.id.btnComment);

			long myAccountSeq = AppPreferences.getLoginMember(getApplicationContext()).getMemberSeq();
			// The comment is tinted with the highlight colours when its author's seq matches the
			// logged-in member's seq.
			if(comment.getMember().getMemberSeq() == myAccountSeq) {
				listItemView.setBackgroundResource(R.color.color_fff8ee);
				nonHideLayout.setBackgroundResource(R.color.color_fff8ee);
				viewBottom.setBackgroundResource(R.color.color_ffe8c7);
			}else {
				listItemView.setBackgroundResource(R.color.white);
				nonHideLayout.setBackgroundResource(R.color.white);
				viewBottom.setBackgroundResource(R.color.bg_e1e1e1e1);
			}

			// The "cses" move type (compared ignoring case) hides the love-u count and button.
			if (moveType.equalsIgnoreCase("cses")) {
				loveuCountText.setVisibility(View.GONE);
				loveuButton.setVisibility(View.GONE);
			} else {
				loveuCountText.setVisibility(View.VISIBLE);
				loveuButton.setVisibility(View.VISIBLE);
			}

			contentsText.setLinksClickable(true);
			contentsText.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

			if(comment.getMember().isAdmin()) {
				hostImage.setVisibility(View.VISIBLE);
			}else {
				hostImage.setVisibility(View.GONE);
			}
			writerName.setText(comment.getMember().getName());
			createdDate.setText(comment.getRegDate());

			// split the contents into display lines to decide whether it needs collapsing
			String[] mContent = comment.getContents().split("\n");
			List<String> mString = new ArrayList<>();
			int mLinesLength = 0;
			for (int k = 0; k < mContent.length; k++) {
				String line = mContent[k];
				Paint mPaint = new Paint();
				mPaint.setTextSize(contentsText.getTextSize());
				mPaint.setTypeface(contentsText.getTypeface());
				int deviceWidth = AppPreferences.getWindowWidth(this);
				float margin = AppPreferences.dpToPx(this, 20);
				List<String> lines = AppPreferences.splitTextToWidth(line, deviceWidth - margin, mPaint);
				mLinesLength += lines.size();
				mString.addAll(lines);
			}
			// Exactly three wrapped lines already collapse; only one or two show the full text.
			if(mLinesLength < 3) {
				comment.setIsExpandContents(true);
			} else {
				comment.setIsExpandContents(false);
				// The collapsed text keeps the first two wrapped lines and cuts the third by
				// moreText's length before appending it. If moreText is 10 characters and the
				// third line is 25, the first 15 characters are kept.
				String moreText = "  .." + getResources().getString(R.string.more_view);
				String mMoreViewContents = mString.get(0) + "\n" + mString.get(1)+"\n";
				if (mString.get(2).length() > moreText.length()) {
					mMoreViewContents += mString.get(2).substring(0,mString.get(2).length() - moreText.length()) + moreText;
				} else {
					mMoreViewContents += mString.get(2) + moreText;
				}

				SpannableString spannableString = new SpannableString(mMoreViewContents);
				// Both spans cover only the trailing moreText, so only the label turns bold black.
				spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),mMoreViewContents.length() - moreText.length(), mMoreViewContents.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new StyleSpan(Typeface.BOLD), mMoreViewContents.length() - moreText.length(), mMoreViewContents.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				comment.setSpannableCollapse(spannableString);

			}

			// The text is chosen from the flag set just above, so every path sets either the full
			// or the collapsed text.
			if(comment.isExpandContents()) {
				contentsText.setText(comment.getContents());
			} else {
				contentsText.setText(comment.getSpannableCollapse());
			}

			refreshCounts ();

			// A default avatar, cropped to a circle inside the frame bitmap, serves as the
			// loading, empty-URI and failure image.
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.frame_timeline_profile);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_profile_default);

			Bitmap mBitmap = BitmapUtils.toCircle(bitmap, frame, 3f);
			BitmapDrawable objectDrawable = new BitmapDrawable(getResources(), mBitmap);

			DisplayImageOptions.Builder mOptionsProfile = new DisplayImageOptions.Builder();
			mOptionsProfile.showImageOnLoading(objectDrawable);
			mOptionsProfile.showImageForEmptyUri(objectDrawable);
			mOptionsProfile.showImageOnFail(objectDrawable);

			mOptionsProfile.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
			mOptionsProfile.resetViewBeforeLoading(true);
			mOptionsProfile.cacheInMemory(true);
			mOptionsProfile.cacheOnDisk(true);

			mOptionsProfile.displayer(new BorderBitmapDisplayer(2f, 0xffe1e1e1));
			mOptionsProfile.considerExifParams(true);

			DisplayImageOptions optionsProfile = mOptionsProfile.build();
			String profileImageUrl = BitmapUtils.getThumbnailUrl(comment.getMember().getProfileImageUrl(), 2);
			if(profileImageUrl == null || profileImageUrl.equalsIgnoreCase("")) {
				if(comment.getMember() != null && comment.getMember().getGender() != null && !comment.getMember().getGender().equalsIgnoreCase("")){
					if(comment.getMember().getGender().equalsIgnoreCase("m")){
						profileImageUrl = "drawable://2130838081";
					}else if(comment.getMember().getGender().equalsIgnoreCase("f")){
						profileImageUrl = "drawable://2130838080";
					}
				}else {
					profileImageUrl = "drawable://2130838079";
				}
			}

			ImageLoader.getInstance().displayImage(
					profileImageUrl,
					profileImage,
					optionsProfile,
					new DisplayedImageTracker(this)
			);

			DisplayImageOptions.Builder mOptionsContents = new DisplayImageOptions.Builder();

			mOptionsContents.resetViewBeforeLoading(true);
			mOptionsContents.cacheInMemory(true);
			mOptionsContents.cacheOnDisk(true);
			mOptionsContents.imageScaleType(ImageScaleType.NONE);
			mOptionsContents.considerExifParams(true);

			// RGB_565 stores no alpha and uses 2 bytes per pixel, half of ARGB_8888.
			DisplayImageOptions optionsContents = mOptionsContents.bitmapConfig(Bitmap.Config.RGB_565).build();
			// The image is shown at a fixed width of dp_170, and its height is scaled to keep the
			// aspect ratio.
			double mImageSize = getResources().getDimension(R.dimen.dp_170);
			if(comment.getMedias() != null && comment.getMedias().size() > 0) {
				contentsImage.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentsImage.getLayoutParams();
				int width = ((MediaData) comment.getMedias().get(0)).width;
				int height = ((MediaData) comment.getMedias().get(0)).height;

				// fall back to the size encoded at the end of the file name
				if(width <= 0) {
					String url = ((MediaData) comment.getMedias().get(0)).url;
					url = url.substring(0, ((MediaData) comment.getMedias().get(0)).url.lastIndexOf("."));
					String[] whString = url.split("_");
					try {
						width = Integer.parseInt(whString[whString.length - 2]);
						height = Integer.parseInt(whString[whString.length - 1]);
					} catch (Exception e) {
					}
				}

				// scale down images taller than the maximum texture size
				int maxTextureSize = AppPreferences.getMaxTextureSize(this);
				// An image taller than the texture limit is scaled down by the same ratio on both
				// sides: with a limit of 4096, 1000x8192 becomes 500x4096.
				if (maxTextureSize > 0 && height > maxTextureSize) {
					float rate = maxTextureSize * 1f / height;
					width = (int) (width * rate);
					height = (int) (height * rate);
				}
				if (width <= 0) {
					layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				} else {
					// The height is dp_170 / width * height. If dp_170 is 340px, an image 500 wide
					// and 4096 tall gets a height of 340/500*4096, about 2785px.
					layoutParams.height = (int) (mImageSize / width * height);
				}
				ImageSize imageSize = new ImageSize(width, height);
				int margin = (int) getResources().getDimension(R.dimen.dp_10);
				// A bottom margin is set only when the comment also has non-blank text.
				if (comment.getContents() != null && comment.getContents().trim().length() > 0) {
					layoutParams.bottomMargin = margin;
				} else {
					layoutParams.bottomMargin = 0;
				}
				contentsImage.setLayoutParams(layoutParams);
				// loadImage is used instead of displayImage, so ScaledBitmapLoadListener receives
				// the bitmap and the computed height and places it itself.
				ImageLoader.getInstance().loadImage(
						((MediaData) comment.getMedias().get(0)).url,
						imageSize,
						optionsContents,
						new ScaledBitmapLoadListener(this, height));

			}else {
				contentsImage.setVisibility(View.GONE);
			}

			nonHideLayout.setOnClickListener(new ExpandContentsClickListener(this));
			contentsImage.setOnClickListener(new ImageClickListener(this));
			contentsText.setOnTouchListener(new LinkTouchListener(this));
			contentsText.setOnLongClickListener(new CommentLongClickListener2(this));
			contentsText.setOnClickListener(new ExpandContentsListener(this));
			contentsDelete.setOnClickListener(new DeleteClickListener(this));
			profileImage.setOnClickListener(new AuthorClickListener(this));
			loveuButton.setOnClickListener(new LoveuClickListener(this));

			replies = new ArrayList<>();
			adapter = new ReCommentAdapter(moveType, this, adapterListener);
			// adapter.items and replies are the same list object, so changes to replies show up
			// once the adapter is notified.
			adapter.items = replies;
			listView.setAdapter(adapter);

			listView.setOnItemLongClickListener(new CommentLongClickListener3(this));

			refreshLayout.setOnRefreshListener(new RefreshCommentsListener(this));

			// copyDialog may be null here, so its dismiss listener is set only when it exists.
			if(copyDialog != null) {
				copyDialog.setOnDismissListener(new ReplyDialogDismissListener(this));
			}

			// The first batch of replies is requested once the list, adapter and listeners are
			// ready.
			loadComments();
			moreFooterView.setOnClickListener(new ReloadClickListener(this));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finishWithComment();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	CommentActionCallback adapterListener = new CommentActionHandler(this);
	private View.OnClickListener inputClickListener = new CommentSubmitListener(this);

	/**
	 * Counts and icons are read from comment; call this again after anything changes its love-u or
	 * reply state. The "live" icon and the _1 text colour mark that the member has chosen the
	 * action.
	 */
	final void refreshCounts() {
		loveuCountText.setText(comment.getLoveuCount() + "");
		commentCountText.setText(comment.getRecommentCount()+"");

		if(comment.isLoveuChoose()) {
			loveuButton.setImageResource(R.drawable.btn_comment_interaction_loveu_live);
			loveuCountText.setTextColor(getResources().getColor(R.color.typo_body_12_1));
		}else {
			loveuButton.setImageResource(R.drawable.btn_comment_interaction_loveu_normal);
			loveuCountText.setTextColor(getResources().getColor(R.color.typo_body_12_2));
		}
		if(comment.isRecommentChoose()) {
			commentButton.setImageResource(R.drawable.btn_comment_interaction_comment_live);
			commentCountText.setTextColor(getResources().getColor(R.color.typo_body_12_1));
		}else {
			commentButton.setImageResource(R.drawable.btn_comment_interaction_comment_normal);
			commentCountText.setTextColor(getResources().getColor(R.color.typo_body_12_2));
		}
	}

	final void loadComments() {
		// Asks for 10 replies under this comment. Updates, the list and errors each go to their
		// own handler.
		commentLoader.loadRecomments(timelineSeq, comment.getTimelineCommentSeq(), parentSeq, 10, new RecommentUpdateHandler(this), new RecommentListHandler(this), new CommentErrorHandler(this));
	}

	public final void loadRepliesPage(int page) {
		// Hands moveType, timelineSeq and page to commentLoader.deleteComment; the result goes to
		// CommentDeleteHandler.
		commentLoader.deleteComment(moveType, timelineSeq, page, new CommentDeleteHandler(this));
	}

	public final void updateReply(int replySeq, int index) {
		// The row index travels with the handler, so the result can be applied to the matching
		// item in replies.
		commentLoader.deleteRecomment(timelineSeq, comment.getTimelineCommentSeq(), replySeq, new RecommentDeleteHandler(this, index));
	}

	public final void postReply(int recommentSeq, String versionKey, boolean useImage, int index) {
		// The handler gets all the call's arguments again, so it can act on the same reply once
		// the request returns.
		commentLoader.hideComment(timelineSeq, recommentSeq, versionKey, useImage, new CommentHideHandler(this, recommentSeq, versionKey, useImage, index));
	}

	public final void toggleReplyLike(int replySeq, boolean command, int index) {
		// Sends command to hideRecomment for the reply with this seq; RecommentHideHandler gets
		// the index and command.
		commentLoader.hideRecomment(timelineSeq, comment.getTimelineCommentSeq(), replySeq, command, new RecommentHideHandler(this, index, command));
	}

	public final void postComment(String recommentSeq, String imageUrl) {
		// Adds a reply under this comment with the given text-like string and image URL;
		// CommentResetHandler handles the result.
		commentLoader.addRecomment(timelineSeq, comment.getTimelineCommentSeq(), recommentSeq, imageUrl, new CommentResetHandler(this));
	}

	public final void reportReply(int reportSeq, boolean forceLove, int index) {
		// Sends forceLove for the reply at reportSeq to loveRecomment; the callback gets the index
		// and flag to update that row.
		commentLoader.loveRecomment(timelineSeq, comment.getTimelineCommentSeq(), reportSeq, forceLove, new LoveuToggleCallback(this, index, forceLove));
	}

	public final void setCommentLike(boolean command){
		// Sets love-u on the parent comment itself; LoveuResultHandler receives the command value.
		commentLoader.loveComment(timelineSeq, comment.getTimelineCommentSeq(), command, new LoveuResultHandler(this, command));
	}
}
