package com.privalia.tara.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class TimelineAdapter extends TimeLineAdapter {

	/**
	 * When true, the last data row shows its bottom divider. It is public so callers can toggle
	 * it.
	 */
	public boolean showFooter2 = false;
	
	boolean isCompact = false;

	/**
	 * Screen width in pixels, set in the constructor. Square thumbnails, progress-bar width and
	 * ScaleBitmapProcessor's target size all derive from it, so it must be set before any bind.
	 */
	int imageSize = 0;
	
	/**
	 * Options for the main image, video preview and second image: cached in memory and on disk,
	 * scaled exactly, EXIF orientation applied, and the view cleared before each load.
	 */
	private DisplayImageOptions photoOptions;
	/**
	 * Same as photoOptions plus ScaleBitmapProcessor, which reads imageSize when each bitmap is
	 * processed.
	 */
	private DisplayImageOptions audioThumbOptions;
	/**
	 * Profile avatar options for rows whose type is neither T nor A.
	 */
	private DisplayImageOptions profileOptions;
	/**
	 * Profile options for T and A rows. They match profileOptions except for the second
	 * BorderBitmapDisplayer argument.
	 */
	private DisplayImageOptions fallbackProfileOptions;
	
	/**
	 * One params instance, full parent width by imageSize tall, shared by every main image and
	 * audio thumbnail.
	 */
	private RelativeLayout.LayoutParams thumbnailLayoutParams = null;
	
	public TimelineAdapter(Activity paramActivity, ArrayList<TimeLineData> datas, boolean isCompact)
	{
		super(paramActivity, R.layout.timeline_list_item_type_a, datas);
		
		if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		this.isCompact = isCompact;
		
		DisplayImageOptions.Builder photoBuilder = new DisplayImageOptions.Builder();
		photoBuilder.resetViewBeforeLoading(true);
		photoBuilder.cacheInMemory(true);
		photoBuilder.cacheOnDisk(true);
		photoBuilder.imageScaleType(ImageScaleType.EXACTLY);
		photoBuilder.considerExifParams(true);
		photoOptions = photoBuilder.build();
		
		DisplayImageOptions.Builder photoBuilder2 = new DisplayImageOptions.Builder();
		photoBuilder2.resetViewBeforeLoading(true);
		photoBuilder2.cacheInMemory(true);
		photoBuilder2.cacheOnDisk(true);
		photoBuilder2.imageScaleType(ImageScaleType.EXACTLY);
		photoBuilder2.considerExifParams(true);
		// ScaleBitmapProcessor keeps this adapter and reads imageSize only when a bitmap arrives,
		// so creating it before imageSize is assigned below is fine.
		photoBuilder2.postProcessor(new ScaleBitmapProcessor(this));
		audioThumbOptions = photoBuilder2.build();
		
	    // The default avatar is cut to a circle against the frame mask once here. The same
	    // drawable serves as the loading, empty-URI and failure image for both profile option
	    // sets.
	    Bitmap mask  = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.frame_timeline_profile);
	    Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.icon_timeline_profile_default);
	    bitmap = BitmapUtils.toCircle(bitmap, mask, 3f);
	    BitmapDrawable drawable = new BitmapDrawable(appContext.getResources(), bitmap);
		
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(drawable);
		builder.showImageForEmptyUri(drawable);
		builder.showImageOnFail(drawable);
		builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.displayer(new BorderBitmapDisplayer(2.0F, 0xFFFFFFFF));
		builder.considerExifParams(true);
		profileOptions = builder.build();

		DisplayImageOptions.Builder fallbackBuilder = new DisplayImageOptions.Builder();
		fallbackBuilder.showImageOnLoading(drawable);
		fallbackBuilder.showImageForEmptyUri(drawable);
		fallbackBuilder.showImageOnFail(drawable);
		fallbackBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		fallbackBuilder.resetViewBeforeLoading(true);
		fallbackBuilder.cacheInMemory(true);
		fallbackBuilder.cacheOnDisk(true);
		fallbackBuilder.displayer(new BorderBitmapDisplayer(2.0F, 0xFFE1E1E1));
		fallbackBuilder.considerExifParams(true);
		fallbackProfileOptions = fallbackBuilder.build();
		
		// Uses the x of the screen size: a width of 1080 gives an image area 1080 px tall spanning
		// the parent width.
		imageSize = AppPreferences.getScreenSize(paramActivity).x;
		thumbnailLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageSize);
		
		showFooter2 = false;
	}

	/**
	 * Puts the social-source icon matching the curation type, compared ignoring case, at the right
	 * of the writer name. isWhite picks the variant used on rows with white header text; false
	 * picks the gray one where one exists.
	 */
	private void bindCurationIcon(TimelineViewHolder viewHolder, TimeLineData data, boolean isWhite) {
		Drawable drawable = null;

		if ((data.getCurationType() != null) && (data.getCurationType().length() > 0)) {
			
			if (data.getCurationType().equalsIgnoreCase("twitter")) {
				if (isWhite) {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_twitter);
				} else {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_twitter_gray);
				}
			} else if (data.getCurationType().equalsIgnoreCase("fb")) {
				if (isWhite) {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_fb);
				} else {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_fb_gray);
				}
			} else if (data.getCurationType().equalsIgnoreCase("wb")) {
				if (isWhite) {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_weibo);
				} else {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_weibo_gray);
				}
			} else if (data.getCurationType().equalsIgnoreCase("insta")) {
				if (isWhite) {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_insta);
				} else {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_insta);
				}
			} else if (data.getCurationType().equalsIgnoreCase("youtube")) {
				if (isWhite) {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_youtube);
				} else {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_youtube);
				}
			} else if (data.getCurationType().equalsIgnoreCase("nblog")) {
				if (isWhite) {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_white_blog_mobile);
				} else {
					drawable = appContext.getResources().getDrawable(R.drawable.ico_timeline_sns_gray_blog_mobile);
				}
			}
			
			// setCompoundDrawables draws with the drawable's current bounds, so they are set to
			// its intrinsic size here. Without them the icon would not show.
			if (drawable != null) {
				int height = drawable.getIntrinsicHeight();
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), height);
			}
			
			// An unrecognised non-empty type leaves drawable null, which clears any icon left by a
			// previous row in this recycled holder.
			viewHolder.feedWriterText.setCompoundDrawables(null, null, drawable, null);
			
		} else {
			// A null or empty type also clears the icon, so a recycled row does not keep an
			// earlier one.
			viewHolder.feedWriterText.setCompoundDrawables(null, null, null, null);
		}
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
		
		// Footer holders only need full-span layout params, so the footer stretches across all
		// columns of a StaggeredGridLayoutManager. Setting the params again applies the change.
		if (row instanceof TimeLineViewHolder) {
			TimeLineViewHolder viewHolder = (TimeLineViewHolder)row;
			ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
			if (layoutParams instanceof android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) {
				((android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
				viewHolder.itemView.setLayoutParams(layoutParams);
			}
		}
		else if (row instanceof TimelineViewHolder) {
			TimelineViewHolder viewHolder = (TimelineViewHolder)row;
			
			// A null items list, or a position outside the item count, leaves the row unbound.
			if (items == null || position < 0 || position >= getItemCount()) return;
			// With showFooter on, the last adapter position is treated as the footer slot and
			// skipped.
			if (showFooter && position == getItemCount()-1) return;
			
			final TimeLineData data = items.get(position);
	
			if (data == null) return;
	
			
			// topLayout is null-checked before use. It is hidden only above the first row.
			if (viewHolder.topLayout != null) {
				if (position == 0) {
					viewHolder.topLayout.setVisibility(View.GONE);					
				} else {
					viewHolder.topLayout.setVisibility(View.VISIBLE);
				}				
			}
			
			if (viewHolder.bottomDivider != null) {
				
				// Uses items.size()-1 rather than getItemCount(), so the index always refers to
				// the last data row.
				if ((showFooter2) && (position == items.size()-1)) {
					viewHolder.bottomDivider.setVisibility(View.VISIBLE);
				} else {
					viewHolder.bottomDivider.setVisibility(View.GONE);				
				}				
			}
			
			// The voice icon shows for any non-empty audio URL. The duration label shows only when
			// the duration is positive.
			if ((data.getAudioUrl() != null) && (data.getAudioUrl().length() > 0)){

				if (data.getAudioDuration() > 0) {
					viewHolder.audioDurationText.setText(AppPreferences.formatDuration(data.getAudioDuration()));
					viewHolder.audioDurationText.setVisibility(View.VISIBLE);
				} else {
					viewHolder.audioDurationText.setVisibility(View.GONE);
				}
				
				viewHolder.audioImage.setVisibility(View.VISIBLE);
			} else {
				viewHolder.audioDurationText.setVisibility(View.GONE);
				viewHolder.audioImage.setVisibility(View.GONE);
			}
	
			String profileImageUrl = BitmapUtils.getThumbnailUrl(data.getRegMember().getProfileImageUrl(), 2);
	
			// Holders are recycled, so loads still running for a previous row are cancelled on all
			// five image views before new ones start. Otherwise a late result could land in this
			// row.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.mainContentImage);
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.audioThumbnailImage);
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.videoPreviewImage);
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.profileImage);
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.otherImage);
			
			
			// T and A rows use fallbackProfileOptions with ImageFadeListener. Every other type
			// uses profileOptions with FeedImageFadeListener.
			if (data.getTimelineType().equalsIgnoreCase("T") || data.getTimelineType().equalsIgnoreCase("A")) {

				ImageLoader.getInstance().displayImage(profileImageUrl, viewHolder.profileImage, fallbackProfileOptions, new ImageFadeListener(this));
			} else {

				ImageLoader.getInstance().displayImage(profileImageUrl, viewHolder.profileImage, profileOptions, new FeedImageFadeListener(this));
			}
			
			
			viewHolder.shareCountText.setVisibility(View.VISIBLE);
			viewHolder.shareCountText.setText(appContext.getString(R.string.interaction_share)+" "+data.getShareCountStr());
	
	
			viewHolder.feedWriterText.setText(data.getRegMember().getName());
			viewHolder.feedDateText.setText(data.getRegDate());
			viewHolder.loveUCountText.setText(appContext.getString(R.string.interaction_loveu)+" "+data.getOppaCountStr());
			
			
			// Text row: only the body text is shown, with dark name, date and duration colours and
			// the gray curation icon.
			if (data.getTimelineType().equalsIgnoreCase("T")) {
	
				viewHolder.videoPreviewImage.setVisibility(View.GONE);
				viewHolder.videoThumbnailImage.setVisibility(View.GONE);
				viewHolder.audioThumbnailImage.setVisibility(View.GONE);
				viewHolder.imageContentsLayout.setVisibility(View.GONE);
				viewHolder.contentsText.setVisibility(View.VISIBLE);
				viewHolder.otherImagesLayout.setVisibility(View.GONE);
				
				viewHolder.contentsText.setText(data.getContents());
				
				viewHolder.topShadowImage.setVisibility(View.GONE);
	
				viewHolder.feedWriterText.setTextColor(appContext.getResources().getColor(R.color.typo_body_13_3));
				viewHolder.feedDateText.setTextColor(appContext.getResources().getColor(R.color.typo_caption_1_1));
				viewHolder.audioDurationText.setTextColor(appContext.getResources().getColor(R.color.black));
				viewHolder.audioImage.setImageResource(R.drawable.ico_timeline_txt_voice);
	
				final ViewTreeObserver viewTreeObserver = viewHolder.contentsText.getViewTreeObserver();
	
				if (viewTreeObserver != null) {
					viewTreeObserver.addOnPreDrawListener(new PaddingPreDrawListener(this, viewHolder));
				}
				
				viewHolder.mapPinImage.setVisibility(View.GONE);
				viewHolder.locationLayout.setVisibility(View.VISIBLE);
				
				bindCurationIcon(viewHolder, data, false);			
	
			} else if (data.getTimelineType().equalsIgnoreCase("A")) {
				
				// Audio row: the square audio thumbnail replaces the other media. It loads with
				// audioThumbOptions, so its bitmap is shrunk by the bottom gap, while
				// FeedProgressImageListener and ProgressListener3 receive the holder.
				viewHolder.videoThumbnailImage.setVisibility(View.GONE);
				
				viewHolder.videoPreviewImage.setVisibility(View.GONE);
				viewHolder.audioThumbnailImage.setVisibility(View.VISIBLE);
				viewHolder.imageContentsLayout.setVisibility(View.GONE);
				viewHolder.contentsText.setVisibility(View.GONE);
				viewHolder.otherImagesLayout.setVisibility(View.GONE);
				
				viewHolder.topShadowImage.setVisibility(View.GONE);
	
				viewHolder.otherImagesLayout.setVisibility(View.GONE);
	
				// Shares thumbnailLayoutParams, making the thumbnail view full width and imageSize
				// tall.
				viewHolder.audioThumbnailImage.setLayoutParams(thumbnailLayoutParams);
				
				String thumbUrl = data.getAudioThumbUrl();
				viewHolder.feedWriterText.setTextColor(appContext.getResources().getColor(R.color.typo_body_13_3));
				viewHolder.feedDateText.setTextColor(appContext.getResources().getColor(R.color.typo_caption_1_1));
				viewHolder.audioDurationText.setTextColor(appContext.getResources().getColor(R.color.black));
				viewHolder.audioImage.setImageResource(R.drawable.ico_timeline_txt_voice);
	
				bindCurationIcon(viewHolder, data, false);			
				
				viewHolder.mapPinImage.setVisibility(View.GONE);
				viewHolder.locationLayout.setVisibility(View.VISIBLE);
				
				// The progress bar is half the screen width and centred, so imageSize 1080 gives
				// 540 px. Passing -1 is RelativeLayout.TRUE.
				final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize/2, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				viewHolder.progressBar.setLayoutParams(layoutParams);
				
				ImageLoader.getInstance().displayImage(thumbUrl, viewHolder.audioThumbnailImage, audioThumbOptions, new FeedProgressImageListener(this, viewHolder), new ProgressListener3(this, viewHolder));
			} else if (data.getTimelineType().equalsIgnoreCase("I") && 
					(data.getMediaUrl() != null) && 
					(data.getMediaUrl().size() > 0) &&
					(data.getCurationType() != null) && 
					(data.getCurationType().length() > 0) &&  
					(data.getIsVideo())) {
				
				// Curated video row needs four things: type I, at least one media entry, a
				// non-empty curation type and the video flag. The first media URL is the preview
				// image, with white header text and the white curation icon over it.
				viewHolder.videoPreviewImage.setVisibility(View.VISIBLE);
				viewHolder.videoThumbnailImage.setVisibility(View.VISIBLE);
				viewHolder.otherImagesLayout.setVisibility(View.GONE);
				viewHolder.mapPinImage.setVisibility(View.GONE);
				viewHolder.imageContentsLayout.setVisibility(View.GONE);
				viewHolder.contentsText.setVisibility(View.GONE);
				viewHolder.audioThumbnailImage.setVisibility(View.GONE);
				viewHolder.progressBar.setVisibility(View.VISIBLE);
				viewHolder.topShadowImage.setVisibility(View.VISIBLE);	

				String thumbUrl = ((MediaData) data.getMediaUrl().get(0)).url;
				
				viewHolder.feedWriterText.setTextColor(appContext.getResources().getColor(R.color.white));
				viewHolder.feedDateText.setTextColor(appContext.getResources().getColor(R.color.white));
				viewHolder.audioDurationText.setTextColor(appContext.getResources().getColor(R.color.white));
				viewHolder.audioImage.setImageResource(R.drawable.ico_timeline_img_voice);

				bindCurationIcon(viewHolder, data, true);
				
				final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize/2, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				viewHolder.progressBar.setLayoutParams(layoutParams);
				
				ImageLoader.getInstance().displayImage(thumbUrl, viewHolder.videoPreviewImage, photoOptions, new ProgressImageListener2(this, viewHolder), new FeedProgressListener(this, viewHolder));
				
			} else {
				
				viewHolder.videoPreviewImage.setVisibility(View.GONE);
				viewHolder.videoThumbnailImage.setVisibility(View.GONE);
				viewHolder.imageContentsLayout.setVisibility(View.VISIBLE);
				viewHolder.contentsText.setVisibility(View.GONE);
				viewHolder.audioThumbnailImage.setVisibility(View.GONE);
				viewHolder.progressBar.setVisibility(View.VISIBLE);
				viewHolder.topShadowImage.setVisibility(View.VISIBLE);	
	
				viewHolder.mainContentImage.setLayoutParams(thumbnailLayoutParams);
	
				String thumbUrl = "";
				
				if (data.getTimelineType().equalsIgnoreCase("I") && (data.getMediaUrl() != null) && (data.getMediaUrl().size() > 0)) {
					thumbUrl = ((MediaData) data.getMediaUrl().get(0)).url;
					
					viewHolder.feedWriterText.setTextColor(appContext.getResources().getColor(R.color.white));
					viewHolder.feedDateText.setTextColor(appContext.getResources().getColor(R.color.white));
					viewHolder.audioDurationText.setTextColor(appContext.getResources().getColor(R.color.white));
					viewHolder.audioImage.setImageResource(R.drawable.ico_timeline_img_voice);
					
					bindCurationIcon(viewHolder, data, true);
					
				} else if (data.getTimelineType().equalsIgnoreCase("P")) {
					// Position rows use their own thumbnail URL, which may be null or empty.
					thumbUrl = data.getPosThumbUrl();
	
					viewHolder.feedWriterText.setTextColor(appContext.getResources().getColor(R.color.white));
					viewHolder.feedDateText.setTextColor(appContext.getResources().getColor(R.color.white));
					viewHolder.audioDurationText.setTextColor(appContext.getResources().getColor(R.color.white));
					viewHolder.audioImage.setImageResource(R.drawable.ico_timeline_img_voice);
					
					bindCurationIcon(viewHolder, data, true);
					
				}
				
				final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize/2, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				viewHolder.progressBar.setLayoutParams(layoutParams);
				
				// MapPinImageListener receives the row data, and ProgressListener2 updates and
				// then hides this holder's progress bar.
				ImageLoader.getInstance().displayImage(thumbUrl, viewHolder.mainContentImage, photoOptions, new MapPinImageListener(this, viewHolder, data), new ProgressListener2(this, viewHolder));
				
	
				// Only the second media entry is shown as the extra thumbnail, so a three-image
				// post shows entry 1 here. Its URL is passed through getThumbnailUrl with 7 before
				// loading.
				if (data.getTimelineType().equalsIgnoreCase("I") && ((data.getMediaUrl() != null) && (data.getMediaUrl().size() > 1))) {
					viewHolder.otherImagesLayout.setVisibility(View.VISIBLE);
	
					String thumbImageUrl = ((MediaData) data.getMediaUrl().get(1)).url;
					
					thumbImageUrl = BitmapUtils.getThumbnailUrl(thumbImageUrl, 7);
					
					ImageLoader.getInstance().displayImage(thumbImageUrl, viewHolder.otherImage, photoOptions, new CenterCropDisplayListener(this));
				} else {
					viewHolder.otherImagesLayout.setVisibility(View.GONE);
				}
				
				// Position rows hide the location area and show the map pin.
				if(data.getTimelineType().equalsIgnoreCase("P")) {
					viewHolder.locationLayout.setVisibility(View.GONE);
					
					// Set after displayImage, so a position row without a thumbnail ends up
					// showing the map icon.
					if (thumbUrl == null || thumbUrl.length() <= 0) {
						viewHolder.mainContentImage.setImageResource(R.drawable.ico_timeline_list_map);
					}
					
					viewHolder.mapPinImage.setVisibility(View.VISIBLE);
				} else {
					viewHolder.mapPinImage.setVisibility(View.GONE);
					viewHolder.locationLayout.setVisibility(View.VISIBLE);
				}
			}
	
			// The love-you and comment buttons switch to their live icons when isChooseOppa or
			// isCommentChoose is true.
			if (data.isChooseOppa()) {
				viewHolder.loveUButton.setImageResource(R.drawable.btn_timeline_interaction_loveu_live);
			} else {
				viewHolder.loveUButton.setImageResource(R.drawable.btn_timeline_interaction_loveu_normal);
			}
			
			// With isUseLivere, the comment count is hidden and the button uses a selector instead
			// of the live and normal pair.
			if (data.isUseLivere()) {
				viewHolder.commentCountText.setVisibility(View.GONE);
				viewHolder.commentButton.setImageResource(R.drawable.selector_timeline_txt_comment_btn);
			} else {
				viewHolder.commentCountText.setVisibility(View.VISIBLE);				
				viewHolder.commentCountText.setText(appContext.getString(R.string.interaction_comment)+" "+data.getCommentCountStr());
				if (data.isCommentChoose()) {
					viewHolder.commentButton.setImageResource(R.drawable.btn_timeline_interaction_comment_live);
				} else {
					viewHolder.commentButton.setImageResource(R.drawable.btn_timeline_interaction_comment_normal);
				}				
			}
			
			// The buttons' params are changed in place and assume a RelativeLayout parent. Both
			// branches set every rule they touch, because a recycled holder carries the previous
			// row's rules.
			RelativeLayout.LayoutParams loveUParams = (RelativeLayout.LayoutParams)viewHolder.loveUButton.getLayoutParams();
			RelativeLayout.LayoutParams commentParams = (RelativeLayout.LayoutParams)viewHolder.commentButton.getLayoutParams();
			
			if (data.getTimelineType().equalsIgnoreCase("P")) {
				viewHolder.locationLayout.setVisibility(View.GONE);
				viewHolder.commentDivider.setVisibility(View.GONE);
				
				// addRule with 0 removes a rule and -1 turns it on. P rows therefore centre both
				// buttons with no padding or margins.
				loveUParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
				loveUParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				commentParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				
				viewHolder.loveUButton.setPadding(0, 0, 0, 0);
				viewHolder.commentButton.setPadding(0, 0, 0, 0);
	
				loveUParams.setMargins(0, 0, 0, 0);
				commentParams.setMargins(0, 0, 0, 0);
			} else {
				viewHolder.locationLayout.setVisibility(View.VISIBLE);
				viewHolder.commentDivider.setVisibility(View.VISIBLE);
				
				int padding = (int)appContext.getResources().getDimension(R.dimen.dp_25);
				
				// Other rows pin the love-you button left with dp_25 padding and pull the comment
				// button left by dp_13 through a negative margin: if dp_13 resolves to 39 px, the
				// margin is -39.
				loveUParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
				loveUParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
				commentParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
				
				viewHolder.loveUButton.setPadding(padding, 0, 0, 0);
				
				loveUParams.setMargins(0, 0, 0, 0);
				
				int leftMargin = (int)appContext.getResources().getDimension(R.dimen.dp_13);
	
				// The location icon reflects whether the row has an address.
				if (data.hasAddress()) {
					viewHolder.locationButton.setImageResource(R.drawable.btn_timeline_interaction_location_live);
				} else {
					viewHolder.locationButton.setImageResource(R.drawable.btn_timeline_interaction_location_normal);
				}
				
				commentParams.setMargins(-leftMargin, 0, 0, 0);
			}
	
			// Reassigning the params makes the views lay out again with the changed rules.
			viewHolder.loveUButton.setLayoutParams(loveUParams);
			viewHolder.commentButton.setLayoutParams(commentParams);
			
			// Handlers are rebuilt on every bind so they hold this row's data rather than a
			// recycled holder's earlier row. Only the love-you handler also receives the position.
			viewHolder.otherImagesLayout.setOnClickListener(new ImageClickListener(this, data));
			viewHolder.imageContentsLayout.setOnClickListener(new PostClickListener(this, data));
			viewHolder.videoPreviewImage.setOnClickListener(new InteractionClickListener(this, data));
			viewHolder.audioThumbnailImage.setOnClickListener(new AudioClickListener(this, data));
			viewHolder.contentsText.setOnClickListener(new ContentClickListener(this, data));			
			viewHolder.profileImage.setOnClickListener(new RegMemberClickListener(this, data));
			viewHolder.locationButton.setOnClickListener(new LocationClickListener(this, data));			
			viewHolder.commentButton.setOnClickListener(new ItemClickListener2(this, data));
			viewHolder.commentCountText.setOnClickListener(new ContentClickListener2(this, data));			
			viewHolder.loveUButton.setOnClickListener(new CheckClickListener(this, data, position));
			viewHolder.loveUCountText.setOnClickListener(new TimelineSeqClickListener(this, data));			
		}
	}
	
	/**
	 * View type 2 inflates the footer and type 1 a timeline row from initialIndex. Any other type
	 * returns null.
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {

		TimeLineViewHolder timelineViewHolder = null;
		TimelineViewHolder viewHolder = null;

		if (paramInt == 2) {
			View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.timeline_list_footer_view, paramViewGroup, false);
			timelineViewHolder = new TimeLineViewHolder(this, view);
			return timelineViewHolder;
		} else if (paramInt == 1) {
			View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(initialIndex, paramViewGroup, false);
			viewHolder = new TimelineViewHolder(view);
			return viewHolder;
		} else {
			return null;
		}
	}
}
