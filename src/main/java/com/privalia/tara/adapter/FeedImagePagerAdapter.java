package com.privalia.tara.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.view.FitFillPhotoView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 이미지 뷰 페이저 아답터 클래스
 * 
 */
public final class FeedImagePagerAdapter extends PagerAdapter {
    /**
     * Read by FeedImageLoadListener when a server image finishes loading.
     */
    public boolean autoPlay = true;
    private Context context = null;
    private DisplayImageOptions displayOptions;
    private LayoutInflater inflater = null;
    private ArrayList<FeedImageData> images;

    /**
     * 생성자
     * 
     * @param context
     *            현재 컨텍스트
     * @param images
     *            이미지 데이터
     */
    public FeedImagePagerAdapter(Context context, ArrayList<FeedImageData> images) {
        this.context = context;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.autoPlay = true;
        // The list is copied, so later changes to the caller's list do not change getCount or the
        // pages; a null list makes this constructor throw.
        this.images = new ArrayList<>(images);

        // One option set serves every page: the view is reset before loading, results are cached
        // in memory and on disk, the NONE_SAFE scale type is used and EXIF orientation is
        // respected.
        DisplayImageOptions.Builder localDisplayImageOptions = new DisplayImageOptions.Builder();
        localDisplayImageOptions.resetViewBeforeLoading(true);
        localDisplayImageOptions.cacheInMemory(true);
        localDisplayImageOptions.cacheOnDisk(true);
        localDisplayImageOptions.imageScaleType(ImageScaleType.NONE_SAFE);
        localDisplayImageOptions.considerExifParams(true);
        this.displayOptions = localDisplayImageOptions.build();
    }

    /**
     * destroyItem
     * 
     * @see PagerAdapter#destroyItem(ViewGroup,
     *      int, Object)
     */
    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView((View) paramObject);
    }

    /**
     * getCount
     * 
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public int getCount() {
        return this.images.size();
    }

    /**
     * instantiateItem
     * 
     * @see PagerAdapter#instantiateItem(ViewGroup, int)
     */
    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        RelativeLayout localRelativeLayout = (RelativeLayout) this.inflater.inflate(R.layout.image_viewpager_template, null);
        FitFillPhotoView localFitFillPhotoView = (FitFillPhotoView) localRelativeLayout.findViewById(R.id.imageView);

        localFitFillPhotoView.setTag("photo");
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        localLayoutParams.addRule(13, -1);
        localFitFillPhotoView.setLayoutParams(localLayoutParams);

        ProgressBar localProgressBar = (ProgressBar) localRelativeLayout.findViewById(R.id.loading);
        FeedImageData localFeedImageData = this.images.get(paramInt);

        String str;
        // Enum types are compared with compareTo, where 0 means the same constant; a type other
        // than SERVER, ALBUM or CAMERA leaves the page without an image but still adds it.
        if (localFeedImageData.getType().compareTo(FeedImageData.Type.SERVER) == 0)
            ImageLoader.getInstance().displayImage(this.images.get(paramInt).serverUrl, localFitFillPhotoView, this.displayOptions, new FeedImageLoadListener(this, localProgressBar, localFitFillPhotoView),
                    new FeedImageProgressListener(this, localProgressBar));
        else if (localFeedImageData.getType().compareTo(FeedImageData.Type.ALBUM) == 0) {
            if (this.images.get(paramInt).isFilter)
                str = "file://" + this.images.get(paramInt).filterFilePath;
            else
                str = "file://" + this.images.get(paramInt).filePath;
            // loadImage does not bind the view, so FeedAlbumImageListener sets the bitmap itself
            // and the page's progress bar stays as it was inflated.
            ImageLoader.getInstance().loadImage(str, this.displayOptions, new FeedAlbumImageListener(this, localFitFillPhotoView));
        } else if (localFeedImageData.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
            if (this.images.get(paramInt).isFilter)
                str = "file://" + localFeedImageData.filterFilePath;
            else
                str = "file://" + localFeedImageData.filePath;
            ImageLoader.getInstance().loadImage(str, this.displayOptions, new FeedCameraImageListener(this, localFitFillPhotoView));
        }

        // The returned layout is the page key, which is why isViewFromObject compares by identity
        // and destroyItem removes it directly.
        paramViewGroup.addView(localRelativeLayout, -1, -1);
        return localRelativeLayout;

    }

    /**
     * isViewFromObject
     * 
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(View,
     *      Object)
     */
    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
