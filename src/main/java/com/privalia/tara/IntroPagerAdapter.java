/*
 * Supplies the intro pager's pages from images in the intro image directory, shuffled into random
 * order. When the directory is missing or empty, it uses a single bundled image instead. The
 * constructor also sets the pager's swipe state and the activity's timer, so it must run after
 * activity.introPager exists. Each page is an ImageView decoded at screen size, and SaveImageTask
 * reads imagePaths to pick the current image.
 */
package com.privalia.tara;

import android.graphics.Point;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.FileUtils;
import com.privalia.tara.util.IntroImagePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class IntroPagerAdapter extends PagerAdapter {

    final IntroActivity activity;
    /**
     * True while no stored images are used; getCount then reports one page.
     */
    boolean useDefault = true;
    ArrayList<String> imagePaths = new ArrayList<>();
    Integer defaultImageRes = R.drawable.intro_img_001;
    
    public IntroPagerAdapter(final IntroActivity activity) {
        super();
        
        this.activity = activity;
        
        String introDirPath = FileUtils.getImageDirectory(activity.getApplicationContext(), IntroImagePaths.introImagePath);
        
        File introDirFile = new File(introDirPath);
        // Swipe and the timer follow the image source: stored images allow swiping, while the
        // single default page does not and cancels any timer.
        if (introDirFile.exists() && introDirFile.listFiles().length > 0) {
            for (int i = 0; i < introDirFile.listFiles().length; ++i) {
                imagePaths.add(introDirFile.listFiles()[i].getPath());
            }

            Collections.shuffle(imagePaths); // mix image path list

            useDefault = false;
            
            activity.introPager.setEnabledSwipe(true);
        } else {
            useDefault = true;
            
            activity.introPager.setEnabledSwipe(false);
            activity.cancelTimer();
        }
        
        // The timer starts only with two or more images; a single stored image keeps swipe enabled
        // but starts no timer.
        if (imagePaths.size() > 1) {
            IntroActivity.startTimer(activity);
        }
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position,
            final Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // For example, three stored images give three pages, while the default case gives one.
        if (!useDefault && imagePaths != null && imagePaths.size() > 0) {
            return imagePaths.size();
        } else {
            return 1;
        }
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // Decoding at screen size keeps each bitmap near display resolution instead of full file
        // size.
        Point size = AppPreferences.getScreenSize(activity);
        
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        if (useDefault) {
            imageView.setImageBitmap(AppPreferences.decodeSampledResource(activity.getResources(),
                defaultImageRes, size.x, size.y));
        } else {
            // position indexes imagePaths directly, which holds because getCount equals its size
            // when useDefault is false.
            imageView.setImageBitmap(AppPreferences.decodeSampledFile(imagePaths.get(position),
                size.x, size.y));
        }

        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return imageView;
    }
}
