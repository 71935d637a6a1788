/*
 * Binds a list of CommunityData rows into a recycled list row for a ListView-style adapter.
 * getView inflates the row once per recycled view and caches its children in a
 * CommunityViewHolder. On every call it then sets visibility for collapsed, hidden, text ("T") and
 * image ("I") rows, loads profile and media pictures through Universal Image Loader with option
 * sets built once in the constructor, and tags each clickable child with its row position. The
 * click listeners kept as fields share this adapter's items list and communityActionListener and
 * read that tag back to find the row, so items must still match the displayed positions when a
 * click arrives. updateItem replaces one entry and asks the list to redraw.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.CommunityMediaData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;


import java.util.ArrayList;

/**
 * 커뮤니티 리스트에 대한 Adapter
 */
public final class CommunityAdapter extends BaseAdapter implements UrlFormats 
{
	private Activity activity;
	/**
	 * Application context, package-private so PreDrawPaddingListener can read dimension resources
	 * through it.
	 */
	Context context;
	private LayoutInflater inflater;
	private int layoutId = 0;
	/**
	 * Package-private and shared with the click listeners, which index it by the position stored
	 * in view tags; it is the caller's list itself, since the constructor assigns the reference
	 * without copying, so changes the caller makes are seen here. May be null, in which case
	 * getCount returns 0.
	 */
	ArrayList<CommunityData> items;
	/**
	 * Set during construction; MemberClickListener2 dispatches only when it is true.
	 */
	boolean initialized = false;
	/**
	 * Screen width in pixels, read once in the constructor; used as the square main-image height
	 * and halved for the progress bar width.
	 */
	private int screenWidth = 0;

	//UIL options 설정
	private DisplayImageOptions mediaOptions;
	/**
	 * Profile options for text rows; they differ from defaultProfileOptions only in the border
	 * colour passed to BorderBitmapDisplayer.
	 */
	private DisplayImageOptions profileOptions;
	private DisplayImageOptions defaultProfileOptions;
	
	/**
	 * Public and may be null; each click listener whose code is shown checks it before calling.
	 */
	public CommunityActionListener communityActionListener;
	
	/**
	 * One LayoutParams instance shared by every main image view: full parent width with a height
	 * equal to screenWidth, which makes the image area square.
	 */
	private RelativeLayout.LayoutParams imageLayoutParams;
		
	/**
	 * One listener instance per action, shared by every row; those whose code is shown find their
	 * row by parsing the clicked view's tag rather than holding a position.
	 */
	private View.OnClickListener deleteClickListener = new CommunityItemClickListener(CommunityAdapter.this);
	private View.OnClickListener otherImagesClickListener = new CommunityOptionOneClickListener(CommunityAdapter.this);
	private View.OnClickListener imageLayoutClickListener = new CommunityOptionZeroClickListener(CommunityAdapter.this);
	private View.OnClickListener videoLayoutClickListener = new ImageClickListener2(CommunityAdapter.this);
	private View.OnClickListener textLayoutClickListener = new VideoClickListener(CommunityAdapter.this);
	private View.OnClickListener profileClickListener = new MemberClickListener2(CommunityAdapter.this);
	private View.OnClickListener commentClickListener = new ContentClickListener3(CommunityAdapter.this);
	private View.OnClickListener loveUClickListener = new LoveUClickListener(CommunityAdapter.this);
	/**
	 * Because this is a CommentClickListener, tapping the love count reports onMemberSelected with
	 * the feed sequence.
	 */
	private View.OnClickListener loveUCountClickListener = new CommentClickListener(CommunityAdapter.this);
	
	/** Constructor */
	public CommunityAdapter(Activity activity, ArrayList<CommunityData> data) 
	{       
		layoutId = R.layout.community_list_item;
		this.items = data;
		this.activity = activity;
		// Resources, the inflater and strings are all read from the application context rather
		// than from the activity.
		this.context = activity.getApplicationContext();
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		/** Android 3.0 이후에는 the main thread 상에서는 네트워크 access가 금지 되어있으므로 StrictMode로 허용한다. */
		if(android.os.Build.VERSION.SDK_INT > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		initialized = true;
		
		//for UIL
		DisplayImageOptions.Builder mOption = new DisplayImageOptions.Builder();
		// Media options: the view is reset before each load so a recycled row does not briefly
		// show the previous item's picture; images are cached in memory and on disk, scaled
		// EXACTLY, and EXIF orientation is applied.
		mOption.resetViewBeforeLoading(true);
		mOption.cacheInMemory(true);
		mOption.cacheOnDisk(true);
		mOption.imageScaleType(ImageScaleType.EXACTLY);
		mOption.considerExifParams(true);
		mediaOptions = mOption.build();
		
		// Builds one circular default avatar from the mask and default icon; the same drawable
		// serves as the loading, empty-URI and failure image for both profile option sets.
		Bitmap circleMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_timeline_profile);
		Bitmap circleDefault = BitmapUtils.toCircle(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_profile_default), circleMask, 3.0f);
		Drawable bitmapDrawable = new BitmapDrawable(context.getResources(), circleDefault);
		DisplayImageOptions.Builder profOption = new DisplayImageOptions.Builder();
		profOption.showImageOnLoading(bitmapDrawable);
		profOption.showImageForEmptyUri(bitmapDrawable);
		profOption.showImageOnFail(bitmapDrawable);
		profOption.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		profOption.resetViewBeforeLoading(true);
		profOption.cacheInMemory(true);
		profOption.cacheOnDisk(true);
		profOption.displayer(new BorderBitmapDisplayer(2.0f, 0xffffffff));
		profOption.considerExifParams(true);
		defaultProfileOptions = profOption.build();
		
		DisplayImageOptions.Builder profOption2 = new DisplayImageOptions.Builder();
		profOption2.showImageOnLoading(bitmapDrawable);
		profOption2.showImageForEmptyUri(bitmapDrawable);
		profOption2.showImageOnFail(bitmapDrawable);
		profOption2.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		profOption2.resetViewBeforeLoading(true);
		profOption2.cacheInMemory(true);
		profOption2.cacheOnDisk(true);
		profOption2.displayer(new BorderBitmapDisplayer(2.0f, 0xffe1e1e1));
		profOption2.considerExifParams(true);
		profileOptions = profOption2.build();
		
		//for image
		screenWidth = AppPreferences.getScreenSize(activity).x;
		imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, screenWidth);
	}
	
	/**
	 * Puts a network icon at the right of the writer name, or clears it. isLoadedImage picks the
	 * image-row name view and coloured icons; otherwise the text-row view and gray icons (insta
	 * and youtube use the same icon in both). Types match case-insensitively; a null, empty or
	 * unknown type leaves no icon. Example: type "FB" with isLoadedImage false sets
	 * ico_timeline_sns_fb_gray on textViewFeedWriterTxt.
	 */
	private void setCurationIcon(CommunityViewHolder holder, CommunityData data, boolean isLoadedImage) 
	{
		Drawable iconImage = null;
		if(data.getCurationType() != null && data.getCurationType().length() > 0)
		{
			if(data.getCurationType().equalsIgnoreCase("twitter"))
			{
				if(isLoadedImage)
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_twitter);
				}
				else
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_twitter_gray);
				}
			}
			else if(data.getCurationType().equalsIgnoreCase("fb"))
			{
				if(isLoadedImage)
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_fb);
				}
				else
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_fb_gray);
				}
			}
			else if(data.getCurationType().equalsIgnoreCase("wb"))
			{
				if(isLoadedImage)
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_weibo);
				}
				else
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_weibo_gray);
				}
			}
			else if(data.getCurationType().equalsIgnoreCase("insta"))
			{
				if(isLoadedImage)
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_insta);
				}
				else
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_insta);
				}
			}
			else if(data.getCurationType().equalsIgnoreCase("youtube"))
			{
				if(isLoadedImage)
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_youtube);
				}
				else
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_youtube);
				}
			}
			else if(data.getCurationType().equalsIgnoreCase("nblog"))
			{
				if(isLoadedImage)
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_white_blog_mobile);
				}
				else
				{
					iconImage = context.getResources().getDrawable(R.drawable.ico_timeline_sns_gray_blog_mobile);
				}
			}
			
			// setCompoundDrawables draws with the drawable's own bounds, so bounds must be set to
			// the intrinsic size or the icon has zero size.
			if(iconImage!=null)
			{
				int height = iconImage.getIntrinsicHeight();
				iconImage.setBounds(0,0,iconImage.getIntrinsicWidth(), height);
			}
			
			if(isLoadedImage)
			{
				holder.textViewFeedWriterImg.setCompoundDrawables(null, null, iconImage, null);
			}
			else
			{
				holder.textViewFeedWriterTxt.setCompoundDrawables(null, null, iconImage, null);
			}
		}
		else
		{ 
			if(isLoadedImage)
			{
				holder.textViewFeedWriterImg.setCompoundDrawables(null, null, null, null); 
			}
			else
			{
				holder.textViewFeedWriterTxt.setCompoundDrawables(null, null, null, null);
			}
		}
	}

	/** Holder 패턴을 이용하여 Scroll시 성능 개선 **/
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
		CommunityViewHolder holder = null;
		// A new row is inflated and every child looked up once; the holder is stored as the row's
		// tag so a recycled row skips the lookups.
		if (convertView == null) 
		{
			holder = new CommunityViewHolder(this, (byte) 0);
			convertView = inflater.inflate(layoutId, parent, false);

			//for Main
			holder.layoutHide = (RelativeLayout)convertView.findViewById(R.id.layoutHide);
			holder.btnCancelHide = (TextView)convertView.findViewById(R.id.btnCancelHide);
			holder.txtHide = (TextView)convertView.findViewById(R.id.txtHide);
			
			holder.layoutProfileTxt = (RelativeLayout)convertView.findViewById(R.id.layoutProfileTxt);
			holder.txtContents = (TextView)convertView.findViewById(R.id.txtContents);
			holder.layoutTxtType = (RelativeLayout)convertView.findViewById(R.id.layoutTxtType);
			// Both profile headers use the same child ids, so lookups are scoped to
			// layoutProfileTxt or layoutProfileImg to get two separate sets of views.
			holder.imageViewProfileTxt = (ImageView) holder.layoutProfileTxt.findViewById(R.id.imageViewProfile);
			holder.textViewFeedWriterTxt = (TextView) holder.layoutProfileTxt.findViewById(R.id.textViewFeedWriter);
			holder.textViewFeedDateTxt = (TextView) holder.layoutProfileTxt.findViewById(R.id.textViewFeedDate);
			holder.imgHostTxt = (ImageView) holder.layoutProfileTxt.findViewById(R.id.imgHost);
			holder.imgDeleteTxt = (ImageView)convertView.findViewById(R.id.imgDeleteTxt);
			
			holder.layoutImgType = (RelativeLayout)convertView.findViewById(R.id.layoutImgType);
			holder.imageViewMainContent = (ImageView)convertView.findViewById(R.id.imageViewMainContent);
			
			holder.layoutVideo = (RelativeLayout)convertView.findViewById(R.id.layoutVideo);
			holder.imgVideo = (ImageView)convertView.findViewById(R.id.imgVideo);
			holder.imgVideoThumbnail = (ImageView)convertView.findViewById(R.id.imgVideoThumbnail);
			
			holder.layoutOtherImages = (RelativeLayout)convertView.findViewById(R.id.layoutOtherImages);
			holder.imageViewOther = (ImageView)convertView.findViewById(R.id.imageViewOther);
			
			holder.loadingProgressbar = (ProgressBar)convertView.findViewById(R.id.loadingProgressbar);
			
			holder.layoutProfileImg = (RelativeLayout)convertView.findViewById(R.id.layoutProfileImg);
			holder.imageViewProfileImg = (ImageView)holder.layoutProfileImg.findViewById(R.id.imageViewProfile);
			holder.textViewFeedWriterImg = (TextView)holder.layoutProfileImg.findViewById(R.id.textViewFeedWriter);
			holder.textViewFeedDateImg = (TextView)holder.layoutProfileImg.findViewById(R.id.textViewFeedDate);
			holder.imgHostImg = (ImageView) holder.layoutProfileImg.findViewById(R.id.imgHost);
			holder.btnDeleteImg = (CustomAlphaPushButton)convertView.findViewById(R.id.btnDeleteImg);
			holder.layoutTopView = (RelativeLayout)convertView.findViewById(R.id.layoutTopView);
			holder.layoutInteraction = (LinearLayout)convertView.findViewById(R.id.layoutInteraction);
			holder.layoutCountInteraction = (LinearLayout)convertView.findViewById(R.id.layoutCountInteraction);
			holder.viewCountDividerTop = (View)convertView.findViewById(R.id.viewCountDividerTop);
			holder.viewCountDividerBottom = (View)convertView.findViewById(R.id.viewCountDividerBottom);
			holder.btnComment = (ImageView)convertView.findViewById(R.id.btnComment);
			holder.btnLoveU = (ImageButton)convertView.findViewById(R.id.btnLoveU);
			holder.txtCountLoveU = (TextView)convertView.findViewById(R.id.txtCountLoveU);
			holder.txtCountComment = (TextView)convertView.findViewById(R.id.txtCountComment);
			holder.txtCountShare = (TextView)convertView.findViewById(R.id.txtCountShare);
			holder.viewDividerBottom = (View)convertView.findViewById(R.id.viewDividerBottom);
			convertView.setTag(holder);
			
		} 
		else 
		{
			holder = (CommunityViewHolder)convertView.getTag();
		}

		// With a null or empty list the method returns null instead of the row; getCount reports 0
		// in that case.
		if (items == null || items.size() <= 0) 
		{
			return null;
		}
		//for share
		holder.txtCountShare.setVisibility(View.GONE);
		
		//for dividerTop
		if(holder.layoutTopView!=null)
		{			
			// The top divider is hidden on the first row and below a collapsed row: at position 3
			// it is GONE when item 2's hideCount is at least AppPreferences.maxItems, otherwise
			// VISIBLE.
			if(position == 0)
			{
				holder.layoutTopView.setVisibility(View.GONE);
			}
			else if(items.size()>=2 && position > 0)
			{
				if(items.get(position-1).getHideCount() >= AppPreferences.maxItems)
					holder.layoutTopView.setVisibility(View.GONE);
				else
					holder.layoutTopView.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.layoutTopView.setVisibility(View.VISIBLE);
			}
		}
		
		//for dividerBottom
		if(holder.viewDividerBottom != null)
		{
			// The bottom divider shows only on the last row.
			if(position == items.size()-1)
				holder.viewDividerBottom.setVisibility(View.VISIBLE);
			else
				holder.viewDividerBottom.setVisibility(View.GONE);
		}
		
		CommunityData data = items.get(position);
		
		//set tag
		holder.btnLoveU.setTag(position);
		holder.txtCountLoveU.setTag(position);
		holder.btnComment.setTag(position);
		holder.txtCountComment.setTag(position);
		holder.layoutOtherImages.setTag(position);
		holder.layoutImgType.setTag(position);
		holder.layoutVideo.setTag(position);
		holder.layoutTxtType.setTag(position);
		holder.txtContents.setTag(position);
		holder.imageViewProfileImg.setTag(position);
		holder.imageViewProfileTxt.setTag(position);
		holder.btnCancelHide.setTag(position);
		holder.imgDeleteTxt.setTag(position);
		holder.btnDeleteImg.setTag(position);
		
		holder.txtCountLoveU.setTag(position);
		holder.txtCountComment.setTag(position);
		
		// Branches in order: hideCount at or above maxItems collapses the row, including the hide
		// notice; isHidden shows only the hide notice; otherwise the type, compared
		// case-insensitively, picks the text or image layout. For any other type these
		// visibilities are left as the previous bind set them.
		if(data.getHideCount() >= AppPreferences.maxItems)
		{
			holder.layoutInteraction.setVisibility(View.GONE);
			holder.layoutCountInteraction.setVisibility(View.GONE);
			holder.viewCountDividerTop.setVisibility(View.GONE);
			holder.viewCountDividerBottom.setVisibility(View.GONE);
			holder.layoutHide.setVisibility(View.GONE);
			holder.layoutTxtType.setVisibility(View.GONE);
			holder.layoutImgType.setVisibility(View.GONE);
		}
		else if(data.isHidden())
		{
			holder.layoutInteraction.setVisibility(View.GONE);
			holder.layoutCountInteraction.setVisibility(View.GONE);
			holder.viewCountDividerTop.setVisibility(View.GONE);
			holder.viewCountDividerBottom.setVisibility(View.GONE);
			
			holder.layoutHide.setVisibility(View.VISIBLE);
			// The this_deleted string is formatted with the community_feed string inserted into
			// it.
			holder.txtHide.setText(String.format(context.getResources().getString(R.string.this_deleted), context.getResources().getString(R.string.community_feed)));
			holder.layoutTxtType.setVisibility(View.GONE);
			holder.layoutImgType.setVisibility(View.GONE);
		}
		else if(data.getType().equalsIgnoreCase("T"))
		{
			holder.layoutInteraction.setVisibility(View.VISIBLE);
			holder.layoutCountInteraction.setVisibility(View.VISIBLE);
			holder.viewCountDividerTop.setVisibility(View.VISIBLE);
			holder.viewCountDividerBottom.setVisibility(View.VISIBLE);
			
			holder.layoutHide.setVisibility(View.GONE);
			holder.layoutTxtType.setVisibility(View.VISIBLE);
			holder.layoutImgType.setVisibility(View.GONE);
			
			//for profile image
			String profileImgUrl = BitmapUtils.getThumbnailUrl(data.getMember().getProfileImageUrl(), 2);
			
			if(profileImgUrl == null || profileImgUrl.equalsIgnoreCase(""))
			{
				if(data.getMember() != null && 	 data.getMember().getGender() != null && !data.getMember().getGender().equalsIgnoreCase(""))
				{								
					if(data.getMember().getGender().equalsIgnoreCase("m")) {
						profileImgUrl = "drawable://2130838081";
					}
					else if(data.getMember().getGender().equalsIgnoreCase("f")) {
						profileImgUrl = "drawable://2130838080";
					}
				}
				else {
					profileImgUrl = "drawable://2130838079";
				}
			} 
			
			// Text rows use profileOptions and fade the picture in through ProfileFadeListener.
			ImageLoader.getInstance().displayImage(profileImgUrl, holder.imageViewProfileTxt, profileOptions, new ProfileFadeListener(this));
			
			holder.textViewFeedWriterTxt.setText(data.getMember().getName());
			holder.textViewFeedDateTxt.setText(data.getRegDate());
			holder.txtContents.setText(data.getContents());
			
			// The padding listener is added on every bind of a text row and removes itself after
			// it runs once.
			ViewTreeObserver vto = holder.txtContents.getViewTreeObserver();
			if(vto!=null)
			{
				vto.addOnPreDrawListener(new PreDrawPaddingListener(this, holder));
			}
			
			//set curation icon
			setCurationIcon(holder , data, false);			
		}
		else if(data.getType().equalsIgnoreCase("I"))
		{
			holder.layoutInteraction.setVisibility(View.VISIBLE);
			holder.layoutCountInteraction.setVisibility(View.VISIBLE);
			holder.viewCountDividerTop.setVisibility(View.VISIBLE);
			holder.viewCountDividerBottom.setVisibility(View.VISIBLE);
						
			holder.layoutHide.setVisibility(View.GONE);
			holder.layoutTxtType.setVisibility(View.GONE);
			holder.layoutImgType.setVisibility(View.VISIBLE);

			//for profile image
			String profileImgUrl = BitmapUtils.getThumbnailUrl(data.getMember().getProfileImageUrl(), 2);
			
			if(profileImgUrl == null || profileImgUrl.equalsIgnoreCase(""))
			{
				if(data.getMember() != null && 	 data.getMember().getGender() != null && !data.getMember().getGender().equalsIgnoreCase(""))
				{								
					if(data.getMember().getGender().equalsIgnoreCase("m")) {
						profileImgUrl = "drawable://2130838081";
					}
					else if(data.getMember().getGender().equalsIgnoreCase("f")) {
						profileImgUrl = "drawable://2130838080";
					}
				}
				else {
					profileImgUrl = "drawable://2130838079";
				}
			}
			// Image rows use defaultProfileOptions and MediaFadeListener instead of the text-row
			// pair.
			ImageLoader.getInstance().displayImage(profileImgUrl, holder.imageViewProfileImg, defaultProfileOptions, new MediaFadeListener(this));
			
			holder.textViewFeedWriterImg.setText(data.getMember().getName());
			holder.textViewFeedDateImg.setText(data.getRegDate());
			
			//for main image
			holder.loadingProgressbar.setVisibility(View.VISIBLE);
			
			// The URL of the first media entry; any exception here, such as a null or empty media
			// list, leaves the URL empty.
			String mainImageUrl = "";
			try
			{
				mainImageUrl = ((CommunityMediaData) data.getMediaList().get(0)).url;				
			}
			catch(Exception e)
			{
				
			}
			
			// Video rows load the first media URL into imgVideo inside layoutVideo; picture rows
			// use imageViewMainContent with the shared square layout params.
			if(data.getIsVideo()) 
			{
				holder.layoutVideo.setVisibility(View.VISIBLE);
				holder.imageViewMainContent.setVisibility(View.GONE);
				
				loadImage(mainImageUrl, holder.imgVideo, mediaOptions, holder.loadingProgressbar);				
			} 
			else 
			{
				holder.imageViewMainContent.setVisibility(View.VISIBLE);
				holder.layoutVideo.setVisibility(View.GONE);
				
				//setLayoutParam
				holder.imageViewMainContent.setLayoutParams(imageLayoutParams);
				
				loadImage(mainImageUrl, holder.imageViewMainContent, mediaOptions, holder.loadingProgressbar);
			}
						
			//set layout param
			RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
			relativeParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			holder.loadingProgressbar.setLayoutParams(relativeParam);
			
			//valid check
			if(data.getType().equalsIgnoreCase("I") && data.getMediaList() != null && data.getMediaList().size() > 1)
			{
				holder.layoutOtherImages.setVisibility(View.VISIBLE);
				String thumbUrl = BitmapUtils.getThumbnailUrl(((CommunityMediaData) data.getMediaList().get(1)).url, 7);
				ImageLoader.getInstance().displayImage(thumbUrl , holder.imageViewOther, mediaOptions, new FadeInImageListener3(this));

			}
			else
			{
				holder.layoutOtherImages.setVisibility(View.GONE);
			}
			
			//set curation icon
			setCurationIcon(holder , data , true);			
		}
		
		//is admin
		if(holder.imgHostTxt != null) //for text
		{
			if(data.getMember().isAdmin()) 
			{
				holder.imgHostTxt.setVisibility(View.VISIBLE);					
			}
			else
			{
				holder.imgHostTxt.setVisibility(View.GONE);
			}
		}
		
		if(holder.imgHostImg != null) //for image
		{
			if(data.getMember().isAdmin()) 
			{
				holder.imgHostImg.setVisibility(View.VISIBLE);					
			}
			else
			{
				holder.imgHostImg.setVisibility(View.GONE);
			}
		}
		
		//set interaction
		if(holder.layoutInteraction != null)
		{				
			//set text and count value
			holder.txtCountLoveU.setText(context.getString(R.string.interaction_loveu) + " " + data.getLoveUcountStr());
			if(data.isLoveUchoose()) {
				holder.btnLoveU.setImageResource(R.drawable.btn_timeline_interaction_loveu_live);
			}
			else {
				holder.btnLoveU.setImageResource(R.drawable.btn_timeline_interaction_loveu_normal);
			}
			
			holder.txtCountComment.setVisibility(View.VISIBLE);
			holder.txtCountComment.setText(context.getString(R.string.interaction_comment) + " " + data.getCommentCountStr());
			if(data.isCommentChoose()) {
				holder.btnComment.setImageResource(R.drawable.btn_timeline_interaction_comment_live);
			}
			else {
				holder.btnComment.setImageResource(R.drawable.btn_timeline_interaction_comment_normal);
			}		
		}
		
		// Listeners are reassigned on every bind, but they are the same shared instances each
		// time: the comment button and comment count both go to ContentClickListener3, and the
		// love button to LoveUClickListener.
		holder.btnCancelHide.setOnClickListener(deleteClickListener);
		holder.layoutOtherImages.setOnClickListener(otherImagesClickListener);
		holder.layoutImgType.setOnClickListener(imageLayoutClickListener);
		holder.layoutVideo.setOnClickListener(videoLayoutClickListener);
		holder.layoutTxtType.setOnClickListener(textLayoutClickListener);
		holder.imageViewProfileImg.setOnClickListener(profileClickListener);
		holder.imageViewProfileTxt.setOnClickListener(profileClickListener);
		holder.btnDeleteImg.setOnClickListener(deleteClickListener);
		holder.imgDeleteTxt.setOnClickListener(deleteClickListener);
		holder.btnComment.setOnClickListener(commentClickListener);
		holder.btnLoveU.setOnClickListener(loveUClickListener);
		holder.txtCountLoveU.setOnClickListener(loveUCountClickListener);
		holder.txtCountComment.setOnClickListener(commentClickListener);

		return convertView;
	}
	
	/**
	 * The progress bar is passed both to the loading listener and to the progress listener for
	 * this one request.
	 */
	private void loadImage(String imageUrl, ImageView imageView, DisplayImageOptions options, ProgressBar loading)
	{
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options, new ProgressImageListener3(this, loading), new CommunityImageProgressListener(this, loading));
	}

	/** 해당 index의 아이템 값을 변경 시킨다. */
	public final void updateItem(int index, CommunityData commuData)
	{
		// Removing then adding at the same index replaces the entry; an index outside the list
		// throws IndexOutOfBoundsException from remove before anything changes.
		items.remove(index);
		items.add(index, commuData);
		
		notifyDataSetChanged();
	}

	/** List에 존재하는 아이템의 수 */
	@Override
	public final int getCount() 
	{
		return (items != null ? items.size() : 0);
	}

	/** 해당 index의 아이템을 받는다. */
	@Override
	public final Object getItem(int index) 
	{
		// A null list yields null; an index outside a non-null list throws.
		return (items != null ? items.get(index) : null);
	}

	/** 해당 index의 Id 값을 받는다. */
	@Override
	public final long getItemId(int index) 
	{
		// The row position doubles as the id, so ids shift whenever items are inserted or removed.
		return index;
	}
}
