/*
 * Pages through a list of photo URLs, building each page from image_viewpager_template with a
 * zoomable photo view and a progress bar and loading the URL through Universal Image Loader. Each
 * page's PhotoLoadingListener reads the showProgress and animate flags set here to drive the
 * spinner and the delayed reveal. The inflated page layout is the key returned to the pager, so
 * isViewFromObject compares by identity and destroyItem removes that same layout.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.view.FitFillPhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public final class PhotoPagerAdapter extends PagerAdapter
{

    private Activity activity;
    private Context context = null;
    private List<String> photoUrls;
    private int screenWidth = 0;
    private DisplayImageOptions imageOptions;
    boolean showProgress = false;
    /**
     * Set from playAnim in the constructor and read by each page's listener when its load
     * completes.
     */
    public boolean animate = true;
    /** Whether the pages' photos may be zoomed; new pages take the current value. */
    public boolean zoomEnabled = true;
	
    public PhotoPagerAdapter(Activity act, List<String> photoUrls, boolean playAnim, boolean showProgress)
    {
    	this.activity = act;
        this.context = activity.getBaseContext();
        
        this.animate = playAnim;
        this.photoUrls = photoUrls;
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.resetViewBeforeLoading(true);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.considerExifParams(true);
        imageOptions = builder.build();
        screenWidth = AppPreferences.getScreenSize(act).x;
        this.showProgress = showProgress;
    }

    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    public int getCount()
    {
        // One page per URL; the list must be non-null.
        return photoUrls.size();
    }

    public Object instantiateItem(ViewGroup container, int position)
    {
    	// Inflated without a parent; addView below attaches the page with match-parent size.
    	RelativeLayout parentLayout = (RelativeLayout)activity.getLayoutInflater().inflate(R.layout.image_viewpager_template, null);
        
    	FitFillPhotoView iv = (FitFillPhotoView)parentLayout.findViewById(R.id.imageView);
    	iv.setTag("photo");
    	iv.setZoomEnabled(zoomEnabled);
   		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// -1 is RelativeLayout.TRUE, turning the centering rule on.
		p.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		iv.setLayoutParams(p);	
		
		ProgressBar progressBar = (ProgressBar)parentLayout.findViewById(R.id.loading);
        
        ImageLoader.getInstance().displayImage(photoUrls.get(position), 
        	iv,
            imageOptions, 
            new PhotoLoadingListener(this,progressBar,iv)
        );
        
        // Attach before returning, since the pager expects instantiateItem to have added the page
        // to the container.
        container.addView(parentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        return parentLayout;
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
    
      
}
