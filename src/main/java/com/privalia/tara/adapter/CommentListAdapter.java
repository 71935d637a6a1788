/*
 * Binds a list of CommentData to comment rows, choosing per row between a fully hidden row, a
 * short placeholder for a hidden comment, and the full comment with author, date, text, first
 * attached image and like and reply counts. The constructor prepares two image option sets, one
 * for framed profile pictures and one for content images, and reads the logged-in member and
 * content sizes once. getView recycles rows through a CommentViewHolder tag and refreshes the
 * position tags on the views that carry the two adapter-wide click listeners. It also caches each
 * comment's three-line collapsed preview on the CommentData itself, so the line splitting runs
 * once per comment.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.FeedActionListener;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class CommentListAdapter extends BaseAdapter
{
	/**
	 * Compared case-insensitively with "cses" in getView; that screen hides the like controls and
	 * the delete badge on other members' csadmin comments.
	 */
	private String screenType;
	
	private Activity activity;
	private DisplayImageOptions contentOptions;
	private DisplayImageOptions profileOptions;
	
	private int layoutId;
	/**
	 * Read only when a row view is first inflated, so a change reaches newly inflated rows and not
	 * recycled ones.
	 */
	public boolean linksDisabled = false;
	
	/**
	 * Set directly by the owner; getCount treats null as empty, while getItem and getView index it
	 * directly.
	 */
	public ArrayList<CommentData> comments;
	
	private final int previewLineCount = 3;
	/**
	 * Each of these listeners is one instance shared by every row; getView sets the row position
	 * as tag on replyLayout, contentText and moreButton on each bind.
	 */
	private View.OnClickListener rowClickListener = new CommentExpandClickListener(this);
	private View.OnClickListener commentClickListener = new ItemClickListener(this);
	
	FeedActionListener listener;
	/**
	 * Read once in the constructor and compared by memberSeq with each comment's author, so it
	 * must be non-null when rows bind.
	 */
	private Member loginMember;
	
	private LayoutInflater inflater;
	/**
	 * Both are pixel sizes from dimension resources: contentWidth is the width used to derive an
	 * image's view height, contentMargin the bottom margin given to the image when the comment
	 * also has text.
	 */
	private int contentMargin;
	private double contentWidth;
	
	public CommentListAdapter(String screenType, Activity activity, FeedActionListener listener)
	{	
		this.screenType = screenType;
		this.activity = activity;
		this.layoutId = R.layout.comment_list_item;
		
		this.listener = listener;
		linksDisabled=false;
		
		this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The default profile icon passed through BitmapUtils.toCircle with the timeline frame
		// bitmap becomes the placeholder for loading, empty URIs and failures.
		Bitmap studsBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.frame_timeline_profile);

		Bitmap b = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_profile_default);
		Bitmap roundedImage = BitmapUtils.toCircle(b, studsBitmap,3);	
		BitmapDrawable icon = new BitmapDrawable(activity.getResources(), roundedImage);
		
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		builder.showImageOnLoading(icon);
		builder.showImageForEmptyUri(icon);
		builder.showImageOnFail(icon);
		builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);

		builder.displayer(new BorderBitmapDisplayer(2, Color.argb(255, 225, 225, 225)));
		builder.considerExifParams(true);

		profileOptions = builder.build();
		
		builder = new DisplayImageOptions.Builder();

		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		// Content images are decoded without downscaling and as RGB_565, which takes two bytes per
		// pixel instead of four and has no alpha.
		builder.imageScaleType(ImageScaleType.NONE);
		builder.considerExifParams(true);

		contentOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		loginMember = AppPreferences.getLoginMember(activity);
		
		contentWidth = activity.getResources().getDimension(R.dimen.dp_170);
		contentMargin = (int)activity.getResources().getDimension(R.dimen.dp_10);
	}

	//==================================================================================================================
	// SUPER CLASS OVERRIDE METHODS
	//==================================================================================================================
	/**
	 * 항목의 갯수를 반환
	 */
	@Override
	public int getCount()
	{
		return (null != comments ? comments.size() : 0);
	}

	/**
	 * position에 해당하는 댓글 객체를 반환
	 */
	@Override
	public Object getItem(int position)
	{		
		return (Object)comments.get(position);
	}

	/**
	 * position에 해당하는 고유 ID를 반환
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	/**
	 * position에 해당하는 view 객체를 반환
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled view carries its holder as tag; a new view is inflated and its sub-views
		// looked up once here.
		CommentViewHolder ViewHolder = null;
		if (null != convertView)
		{
			ViewHolder = (CommentViewHolder) convertView.getTag();
		}
		else
		{
			ViewHolder = new CommentViewHolder(this, (byte) 0);
			convertView = this.inflater.inflate(this.layoutId, null);
			
			ViewHolder.topLayout = (RelativeLayout)convertView.findViewById(R.id.layoutView);
			ViewHolder.bottomLayout = (RelativeLayout)convertView.findViewById(R.id.layoutHideView);
			ViewHolder.replyLayout = (RelativeLayout)convertView.findViewById(R.id.layoutNonHideView);
			
			ViewHolder.hiddenText=(TextView)convertView.findViewById(R.id.btnCancelHide);
			ViewHolder.hideText=(TextView)convertView.findViewById(R.id.txtHide);
			
			ViewHolder.profileImage = (ImageView)convertView.findViewById(R.id.imageViewProfile);
			ViewHolder.badgeImage = (ImageView)convertView.findViewById(R.id.imgDelete);
			ViewHolder.nameText = (TextView)convertView.findViewById(R.id.textViewFeedWriter);
			ViewHolder.dateText = (TextView)convertView.findViewById(R.id.textViewFeedDate);
			
			ViewHolder.contentText = (TextView)convertView.findViewById(R.id.txtContents);
			ViewHolder.likeCountText = (TextView)convertView.findViewById(R.id.txtCountLoveU);
			ViewHolder.replyCountText = (TextView)convertView.findViewById(R.id.txtCountComment);
			ViewHolder.mediaImage = (ImageView)convertView.findViewById(R.id.imgHost); 

			
			ViewHolder.likeButton = (ImageButton)convertView.findViewById(R.id.btnLoveU);
			ViewHolder.moreButton = (ImageButton)convertView.findViewById(R.id.btnComment);	
			ViewHolder.divider = convertView.findViewById(R.id.topView);
			ViewHolder.spacer = convertView.findViewById(R.id.bottomView);
			ViewHolder.mediaLayout = (RelativeLayout)convertView.findViewById(R.id.bottomViewParent);
			ViewHolder.expandIcon = (ImageView)convertView.findViewById(R.id.imgContents);
			
			// Web URL and email link detection is set only here, at inflation, following
			// linksDisabled at that moment.
			if (linksDisabled)
			{
				ViewHolder.contentText.setLinksClickable(false);
				ViewHolder.contentText.setAutoLinkMask(0);
			}
			else
			{
				ViewHolder.contentText.setLinksClickable(true);
				ViewHolder.contentText.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
			}
			
			convertView.setTag(ViewHolder);
			
		}
	
		// A recycled view without a CommentViewHolder tag leaves the holder null, and the method
		// then returns null instead of a row.
		if (null != ViewHolder)
		{		
			ViewHolder.replyLayout.setTag(Integer.valueOf(position));
			ViewHolder.contentText.setTag(Integer.valueOf(position));
			ViewHolder.moreButton.setTag(Integer.valueOf(position));
			
			// data and comments.get(position) are the same object, so the collapse state written
			// below lands on this comment.
			final CommentData data = comments.get(position);
			// A hideCount at or above AppPreferences.maxItems marks a comment as fully hidden,
			// both for this row and for its neighbours' dividers.
			int hideCount = data.getHideCount();
			
			// 하나만 가려졌을시에 중복되는 선을 방지하기 위한 로직.
			if(comments.size()>=2 && comments.size() - 2 >= position && comments.get(position + 1).getHideCount() >= AppPreferences.maxItems)
			{
				// Reached when a next row exists (position at most size - 2) and it is fully
				// hidden: with 5 comments, position 3 checks row 4, while position 4 falls to the
				// checks below. This case wins even at position 0.
				ViewHolder.divider.setVisibility(View.GONE);
				ViewHolder.mediaLayout.setVisibility(View.GONE);
			}
			else if(position == 0 || (comments.size()>=2 && position > 0 && comments.get(position-1).getHideCount() >= AppPreferences.maxItems))
			{				
				// The first row, or one right after a fully hidden row, keeps mediaLayout but
				// drops its top divider.
				ViewHolder.divider.setVisibility(View.GONE);
				ViewHolder.mediaLayout.setVisibility(View.VISIBLE);
			}
			else
			{				
				ViewHolder.divider.setVisibility(View.VISIBLE);
				ViewHolder.mediaLayout.setVisibility(View.VISIBLE);
			}

			// 가려진 횟수가 기준 이상이면 글 화면과 가림 화면을 모두 없앤다.
			if(hideCount>=AppPreferences.maxItems)
			{
				ViewHolder.bottomLayout.setVisibility(View.GONE);
				ViewHolder.replyLayout.setVisibility(View.GONE);
			}
			// 상단만 가려졌을떄
			else if(data.isCommentHide())
			{
				ViewHolder.bottomLayout.setVisibility(View.VISIBLE);
				// The placeholder fills the this_deleted format string with the comment string
				// resource.
				ViewHolder.hideText.setText(String.format(activity.getResources().getString(R.string.this_deleted),activity.getResources().getString(R.string.comment)));
				ViewHolder.replyLayout.setVisibility(View.GONE);
				
				//취소하기 이벤트.
				ViewHolder.hiddenText.setOnClickListener(new CommentToggleClickListener(this,data,position));
			}
			// 글화면을 살려 놓는다.
			else
			{
				ViewHolder.bottomLayout.setVisibility(View.GONE);
				ViewHolder.replyLayout.setVisibility(View.VISIBLE);
				
				// The logged-in member's own comments get warm background and divider colours, all
				// others white with grey dividers; each branch sets all four views so a recycled
				// row never keeps the other scheme.
				if(data.getMember().getMemberSeq() == loginMember.getMemberSeq())
				{
					ViewHolder.topLayout.setBackgroundResource(R.color.color_fff8ee);
					ViewHolder.replyLayout.setBackgroundResource(R.color.color_fff8ee);	
					
					ViewHolder.divider.setBackgroundResource(R.color.color_ffe8c7);
					ViewHolder.spacer.setBackgroundResource(R.color.color_ffe8c7);					
				}
				else
				{
					ViewHolder.topLayout.setBackgroundResource(R.color.white);
					ViewHolder.replyLayout.setBackgroundResource(R.color.white);		
					
					ViewHolder.divider.setBackgroundResource(R.color.bg_e1e1e1e1);
					ViewHolder.spacer.setBackgroundResource(R.color.bg_e1e1e1e1);
				}
					
				// The badge is hidden only on the "cses" screen for a comment by a csadmin member
				// other than the logged-in member.
				if(screenType.equalsIgnoreCase("cses") && 
						data.getMember().isCsadmin() &&
						loginMember.getMemberSeq()!=data.getMember().getMemberSeq() )
				{
					ViewHolder.badgeImage.setVisibility(View.GONE);
				}
				else
				{
					ViewHolder.badgeImage.setVisibility(View.VISIBLE);
				}

				if(screenType.equalsIgnoreCase("cses"))
				{
					ViewHolder.likeCountText.setVisibility(View.GONE);
					ViewHolder.likeButton.setVisibility(View.GONE);
				}
				else
				{
					ViewHolder.likeCountText.setVisibility(View.VISIBLE);
					ViewHolder.likeButton.setVisibility(View.VISIBLE);	
				}
				
				
				// When BitmapUtils.getThumbnailUrl gives null or empty, a bundled drawable URI is
				// picked by gender: "m", "f", and missing or empty gender each get their own,
				// while any other gender value passes the empty URL on so the empty-URI
				// placeholder shows.
				String thumbnailUrl = BitmapUtils.getThumbnailUrl(data.getMember().getProfileImageUrl(),2);
				if(thumbnailUrl == null || thumbnailUrl.equalsIgnoreCase(""))
				{
					if(data.getMember()!=null && data.getMember().getGender()!=null && !data.getMember().getGender().equalsIgnoreCase(""))
					{
						if(data.getMember().getGender().equalsIgnoreCase("m")) 
						{
								thumbnailUrl = "drawable://2130838081";	
						}
						else if(data.getMember().getGender().equalsIgnoreCase("f"))
						{
								thumbnailUrl = "drawable://2130838080";
						}
					}
					else
					{
						thumbnailUrl = "drawable://2130838079";
					}
				}
				
				ImageLoader.getInstance().displayImage(thumbnailUrl, ViewHolder.profileImage, profileOptions,
						new FadeInDisplayListener2(this));
				
				ViewHolder.nameText.setText(data.getMember().getName());
				ViewHolder.dateText.setText(data.getRegDate());
				
				
				
				// Runs once per comment, since the flag set at the end skips it on later binds.
				// Each newline-separated paragraph is wrapped by AppPreferences.splitTextToWidth
				// to the window width less 20 dp, measured with contentText's text size and
				// typeface.
				if(!data.isCheckContents())
				{
					String[] arr = data.getContents().split("\n");
					List<String> result = new ArrayList<String>();
					int totlLineCount=0;
					for(String line:arr)
					{
						Paint textpaint = new Paint(); /* Get textview font size */
						textpaint.setTextSize(ViewHolder.contentText.getTextSize());
						textpaint.setTypeface(ViewHolder.contentText.getTypeface());
						List<String> list = AppPreferences.splitTextToWidth(line,AppPreferences.getWindowWidth(activity) - AppPreferences.dpToPx(activity, 20), textpaint);	
						totlLineCount = totlLineCount+list.size();
						result.addAll(list);
					}
					
					// Fewer than three wrapped lines need no preview, so the comment is marked
					// expanded and shown in full.
					if(totlLineCount < 3 )
					{
						data.setIsExpandContents(true);
					}
					else
					{
						// The preview is the first three wrapped lines, the third cut short by
						// moreText's length before moreText is appended: with an 8-character
						// moreText and a 30-character third line, 22 characters are kept, while a
						// third line of 8 or fewer is kept whole. The trailing moreText characters
						// are then styled black and bold.
						String moreText = "  .."+activity.getResources().getString(R.string.more_view);
						
						String resultString = ""; 
						
						resultString = result.get(0)+"\n";
						resultString = resultString+result.get(1)+"\n";
						if(result.get(2).length() > moreText.length())
						{
							resultString = resultString+result.get(2).substring(0,result.get(2).length()-moreText.length())+moreText;
						}else
						{
							resultString = resultString+result.get(2)+moreText;	
						}
						
						Spannable spanRange = new SpannableString(resultString);
						spanRange.setSpan(new ForegroundColorSpan(Color.BLACK), resultString.length()-moreText.length(), resultString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);		
						spanRange.setSpan(new StyleSpan(Typeface.BOLD), resultString.length()-moreText.length(), resultString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						
						comments.get(position).setSpannableCollapse(spanRange);	
					}
					comments.get(position).setIsCheckContents(true);
				}
				
				
				// Only the first media item is laid out and loaded; the view starts invisible and
				// CommentImageListener receives the data, final height and holder.
				if(data.getMedias() != null && data.getMedias().size() > 0)
				{
					ViewHolder.expandIcon.setVisibility(View.INVISIBLE);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ViewHolder.expandIcon.getLayoutParams();
			
					int rhWidth = data.getMedias().get(0).width;
					int rhHeight = data.getMedias().get(0).height;
					// 크기 정보가 없으면 파일명 끝의 "_너비_높이"에서 읽는다.
					if (rhWidth <= 0)
					{
						// The name is cut at the last dot and split on underscores, so
						// "photo_640_480.jpg" gives 640 and 480; a parse failure keeps the
						// original values.
						String[] spilt = data.getMedias().get(0).url.substring(0, data.getMedias().get(0).url.lastIndexOf(".")).split("_");
						try
						{
							rhWidth = Integer.parseInt(spilt[spilt.length - 2]);
							rhHeight = Integer.parseInt(spilt[spilt.length - 1]);
						}
						catch (Exception e)
						{
	
						}
					}
			
					// When the value from AppPreferences.getMaxTextureSize is positive and the
					// image is taller, both sides are scaled so the height meets it: 1024 x 4096
					// with a limit of 2048 gives ratio 0.5 and 512 x 2048.
					int maxTextureSize = AppPreferences.getMaxTextureSize(activity);
					if (maxTextureSize > 0)
					{
						if (rhHeight > maxTextureSize)
						{
							float ratio = (maxTextureSize * 1.0f) / rhHeight;
							rhWidth = (int) (rhWidth * ratio);
							rhHeight = (int) (rhHeight * ratio);
						}
					}
			
					// The height keeps the aspect ratio at contentWidth: with contentWidth 340 and
					// a 640 x 480 image, 340 / 640 * 480 = 255. The division is in double, so it
					// does not truncate; an unknown width falls back to WRAP_CONTENT.
					if (rhWidth <= 0)
					{
						params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					}
					else
					{
						params.height = (int) (contentWidth / rhWidth * rhHeight);
					}
					com.nostra13.universalimageloader.core.assist.ImageSize imageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(rhWidth, rhHeight);
			
					if(data.getContents()!=null && data.getContents().trim().length()>0)
					{
						params.bottomMargin = contentMargin;
					}
					else
					{
						params.bottomMargin = 0;	
					}
					ViewHolder.expandIcon.setLayoutParams(params);
					
					ImageLoader.getInstance().loadImage(data.getMedias().get(0).url, imageSize, contentOptions, new CommentImageListener(this, data, rhHeight, ViewHolder));
				}
				else
				{
					ViewHolder.expandIcon.setVisibility(View.GONE);
				}
				
				
				
				if(data.getContents()!=null && data.getContents().trim().length()>0)
				{
					ViewHolder.contentText.setVisibility(View.VISIBLE);
					// The collapsed preview is used only while the comment is not expanded; short
					// comments were marked expanded above and get their full text.
					if(!data.isExpandContents() && data.isCheckContents() )
					{
						ViewHolder.contentText.setText(data.getSpannableCollapse());
					}
					else
					{
						ViewHolder.contentText.setText(data.getContents());	
					}
				}
				else
				{
					ViewHolder.contentText.setVisibility(View.GONE);
				}
				
				ViewHolder.likeCountText.setText(AppPreferences.formatWithThousands(data.getLoveuCount()));
				ViewHolder.replyCountText.setText(AppPreferences.formatWithThousands(data.getRecommentCount()));
				
				// Both states set icon and count colour, so a recycled row keeps nothing from its
				// previous comment.
				if(data.isLoveuChoose())
				{
					ViewHolder.likeButton.setImageResource(R.drawable.btn_comment_interaction_loveu_live);
					ViewHolder.likeCountText.setTextColor(activity.getResources().getColor(R.color.typo_body_12_1));
				}
				else
				{
					ViewHolder.likeButton.setImageResource(R.drawable.btn_comment_interaction_loveu_normal);
					ViewHolder.likeCountText.setTextColor(activity.getResources().getColor(R.color.typo_body_12_2));
				}
				
				if(data.isRecommentChoose())
				{
					ViewHolder.moreButton.setImageResource(R.drawable.btn_comment_interaction_comment_live);
					ViewHolder.replyCountText.setTextColor(activity.getResources().getColor(R.color.typo_body_12_1));
				}
				else
				{
					ViewHolder.moreButton.setImageResource(R.drawable.btn_comment_interaction_comment_normal);
					ViewHolder.replyCountText.setTextColor(activity.getResources().getColor(R.color.typo_body_12_2));
				}
				
				// New listeners are built on every bind so each captures this row's current data
				// and position.
				ViewHolder.likeButton.setOnClickListener(new CommentLikeClickListener(this,data,position));
				ViewHolder.expandIcon.setOnClickListener(new CommentMediaClickListener(this,data));
				ViewHolder.likeCountText.setOnClickListener(new CommentLikeToggleListener(this,data,position));	
				ViewHolder.badgeImage.setOnClickListener(new CommentHideClickListener2(this,data,position));
				ViewHolder.profileImage.setOnClickListener(new CommentMemberClickListener(this,data));
			}
			
			
			// Runs for every branch, hidden rows included, showing mediaImage only for comments by
			// an admin member.
			if(ViewHolder.mediaImage!=null)
			{
				if(data.getMember().isAdmin())
				{
					ViewHolder.mediaImage.setVisibility(View.VISIBLE);
				}
				else
				{
					ViewHolder.mediaImage.setVisibility(View.GONE);	
				}
			}
			
			
			ViewHolder.replyLayout.setOnClickListener(rowClickListener);
			ViewHolder.contentText.setOnClickListener(rowClickListener);
			
			
			
			ViewHolder.moreButton.setOnClickListener(commentClickListener);
		}
		else
		{
			convertView = null;
		}
		
		

		return convertView;
	}
}
