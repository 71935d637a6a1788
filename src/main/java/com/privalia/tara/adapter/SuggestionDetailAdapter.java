/*
 * RecyclerView adapter that renders one suggestion thread as a sequence of title, image and text
 * rows. getItemViewType picks a row type for each item, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills it. Image rows take their pixel size from the
 * image URL's file name, cap it at the device's maximum texture size, and size the ImageView to
 * the screen width. The load then goes to the shared ImageLoader with a
 * SuggestionImageLoadListener, which sets the bitmap on the holder.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.SuggestionDetailData;
import com.privalia.tara.util.AppPreferences;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;


import java.util.ArrayList;

public final class SuggestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UrlFormats {
			
	protected Activity activity;
	protected Context context;

	protected LayoutInflater inflater;
		
    protected SuggestionDetailCallback callback;

    protected ArrayList<SuggestionDetailData> items;
    
	private DisplayImageOptions imageOptions;
	/**
	 * Target display width in pixels, used to scale the heights of image rows.
	 */
	private int imageWidth;
	
	public SuggestionDetailAdapter(Activity activity1, ArrayList<SuggestionDetailData> arraylist) {
		activity = activity1;
		context = activity1.getApplicationContext();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = arraylist;
		
		if(Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		// getDimension returns pixels, truncated here. For example, on a 1080 px wide screen where
		// dp_30 resolves to 90 px, imageWidth is 990.
		int padding = (int)(activity1.getResources().getDimension(R.dimen.dp_30));
		int screenWidth = AppPreferences.getScreenSize(activity1).x - padding;
		imageWidth = screenWidth;
		
		// These options are shared by every image row. A placeholder drawable shows while loading,
		// for empty URLs and on failure. The view is reset before each load, images are cached in
		// memory and on disk, the loader does no scaling, EXIF orientation is honoured, and
		// RGB_565 uses 2 bytes per pixel instead of 4.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.drawable_f6f6f6);
		builder.showImageForEmptyUri(R.drawable.drawable_f6f6f6);
		builder.showImageOnFail(R.drawable.drawable_f6f6f6);
		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.NONE);
		builder.considerExifParams(true);
		imageOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	@Override
	public final int getItemCount() {
		if(items == null) {
			return 0;
		} else {
			return items.size();
		}
	}
	
	@Override
	public final int getItemViewType(int i) {
		// Order matters here. A non-empty image URL makes an image row (1) even if text is
		// present. Otherwise, non-empty text makes a text row (2). Everything else, with or
		// without a title, is a title row (0).
		if(items == null) {
			return -1;
		} else {
			if(items.get(i).getImgUrl().length() > 0)
				return 1;
			if(items.get(i).getTxtContents() != null && items.get(i).getTxtContents().length() > 0)
				return 2;
			if(items.get(i).getTxtCSTitle() != null && items.get(i).getTxtCSTitle().length() > 0)
				return 0;
			else
				return 0;
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
	    RecyclerView.ViewHolder holder = null;
	    // Title rows hide the name field at inflation, and bind never makes it visible again.
	    if(i == 0) {
	        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.suggestion_detail_title_item, viewgroup, false);
	        ((TextView)view.findViewById(R.id.txtName)).setVisibility(View.GONE);
	        holder = new SuggestionTitleViewHolder(view);
	    } else if(i == 1) {
	        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.suggestion_detail_img_item, viewgroup, false);
	        holder = new SuggestionImageViewHolder(view);
	    } else if(i == 2) {
	        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.suggestion_detail_txt_item, viewgroup, false);
	        holder = new SuggestionTextViewHolder(view);
	    }
	    // Any type other than 0, 1 or 2 yields null.
	    return holder;
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
	    if(items != null) {
		    SuggestionDetailData suggestiondetaildata = items.get(i);
            if(suggestiondetaildata != null) {
	            if(holder instanceof SuggestionTitleViewHolder) {
	                SuggestionTitleViewHolder suggestiontitleviewholder = (SuggestionTitleViewHolder)holder;
	                suggestiontitleviewholder.titleText.setText(suggestiondetaildata.getTxtCSTitle());
	                suggestiontitleviewholder.dateText.setText(suggestiondetaildata.getTxtDate());
	            } else if(holder instanceof SuggestionImageViewHolder) {
	                SuggestionImageViewHolder suggestionimageviewholder = (SuggestionImageViewHolder)holder;
	                int imgHeight = 0;
	                String imgurl = suggestiondetaildata.getImgUrl();
	                // Width and height are read from the last two underscore-separated parts of
	                // the name before the last dot. For example, photo_1000_4000.jpg gives 1000
	                // and 4000. A parse failure leaves any value not yet parsed at 0.
	                String filename = imgurl.substring(0, imgurl.lastIndexOf("."));
	                String temp[] = filename.split("_");
	                int imgWidth = 0;
	                try {
	                	imgWidth = Integer.parseInt(temp[temp.length - 2]);
		                imgHeight = Integer.parseInt(temp[temp.length - 1]);
	                } catch(Exception e) {
	                	
	                }
	                int maxTextureSize = AppPreferences.getMaxTextureSize(context);
	                // Heights above the device's maximum texture size are scaled down, with the
	                // width reduced by the same ratio. With a limit of 2048, 1000x4000 becomes
	                // 512x2048. A limit of 0 or less disables the cap.
	                if (maxTextureSize > 0 && imgHeight > maxTextureSize) {
						float ratio = ((maxTextureSize*1.0f)/imgHeight);
						imgHeight = (int)(imgHeight * ratio);
						imgWidth = (int)(imgWidth * ratio);
	                }
	                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)suggestionimageviewholder.image.getLayoutParams();
	                // Without a known width, the view wraps its content. Otherwise its height
	                // keeps the aspect ratio at imageWidth: with imageWidth 1000 and a capped size
	                // of 512x2048, the ratio is 1.953125 and the height is 4000.
	                if(imgWidth <= 0) {
	                	layoutparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
	                } else {
		                double ratio = (double)imageWidth/imgWidth;
		                layoutparams.height = (int)(ratio*imgHeight);
	                }
	                
	                suggestionimageviewholder.image.setLayoutParams(layoutparams);
	                // The load requests the possibly capped size and passes imgHeight as the
	                // listener's height limit; rows without a height are neither loaded nor made
	                // clickable.
	                if(imgHeight > 0) {
		                com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener imageloadinglistener = new SuggestionImageLoadListener(this, imgHeight, suggestionimageviewholder);
		                com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(suggestiondetaildata.getImgUrl(), new com.nostra13.universalimageloader.core.assist.ImageSize(imgWidth, imgHeight), imageOptions, imageloadinglistener);		            
		                suggestionimageviewholder.image.setOnClickListener(new SuggestionClickListener(this, suggestiondetaildata));
	                }
	            } else if(holder instanceof SuggestionTextViewHolder) {
	                SuggestionTextViewHolder suggestiontextviewholder = (SuggestionTextViewHolder)holder;
	                suggestiontextviewholder.contentsText.setText(suggestiondetaildata.getTxtContents());
	            }
            }
	    }
	}
	
}
