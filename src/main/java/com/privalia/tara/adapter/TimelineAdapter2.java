/*
 * Binds the timeline into a RecyclerView with three view types: 999 for the promo carousel, 2 for
 * the list footer and 1 for a timeline post. The constructor maps the menu type to displayMode,
 * which sets how many leading positions show topView and also divides the screen width when post
 * images are sized. Post images and promo pager images all load with the single imageOptions built
 * here. The promo views read prList from this adapter through PromoPagerAdapter and
 * PromoPageChangeListener.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class TimelineAdapter2 extends TimeLineAdapter {

    /**
     * The menu key passed in; binding compares it with the tv menu key to choose the name text and
     * the size of the video icon.
     */
    private int menuType;
    /**
     * Used both as a column divisor when sizing post images and as the number of leading positions
     * that show topView.
     */
    private int displayMode;

    /**
     * Package-visible so the promo pager classes load their images with the same options.
     */
    DisplayImageOptions imageOptions;

    private boolean ready = false;

    /**
     * Screen width in pixels, read once at construction.
     */
    private int screenWidth;
    /**
     * Built once in the constructor and set as is on every post text view created, so all of them
     * share this one instance.
     */
    private RelativeLayout.LayoutParams textLayoutParams;
    private RelativeLayout.LayoutParams pagerLayoutParams;

    @SuppressWarnings("deprecation")
    public TimelineAdapter2(final Activity activity, final int menutype, final int screenLayout, ArrayList<TimeLineData> timeLineDatas) {
        super(activity, screenLayout, timeLineDatas);

        // Above API 9 the thread policy is replaced with permitAll, so StrictMode reports nothing
        // on this thread, including disk or network access.
        if (android.os.Build.VERSION.SDK_INT > 9){
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }

        screenWidth = AppPreferences.getScreenSize(activity).x;
        ready = true;
        menuType = menutype;

        // Menu type to display mode: all gives 2, tv gives 1 and photo gives 3; any other value
        // leaves 0.
        if (menutype == activity.getResources().getInteger(R.integer.menu_key_timeline_all))
            displayMode = 2;
        else if (menutype == activity.getResources().getInteger(R.integer.menu_key_timeline_tv))
            displayMode = 1;
        else if (menutype == activity.getResources().getInteger(R.integer.menu_key_timeline_photo))
            displayMode = 3;

        // default initialize image options
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // The same color resource is shown while loading, for an empty URI and on failure.
        builder.showImageOnLoading(R.color.color_bg_img_list);
        builder.showImageForEmptyUri(R.color.color_bg_img_list);
        builder.showImageOnFail(R.color.color_bg_img_list);
        // Clears the view's previous image before each load; images are cached in memory and on
        // disk, scaled to fill the target exactly, and rotated according to EXIF data.
        builder.resetViewBeforeLoading(true);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.considerExifParams(true);
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
        imageOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();

        // Integer arithmetic: a 1080-pixel screen gives text views a height of 540 and the pager
        // (int)(540 * 1.5) = 810. A width of 1081 also gives 540 and 810, because screenWidth / 2
        // is truncated first.
        textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 2);
        pagerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth / 2 * 1.5));
    }

    /**
     * Inflates the view for the given type; any type other than 999, 2 or 1 returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == 999) {
            View promoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_promotion_item, parent, false);

            ViewPager pager = (ViewPager) promoView.findViewById(R.id.pager);
            pager.setLayoutParams(pagerLayoutParams);
            // An offscreen limit equal to the page count keeps every promo page alive, so none is
            // destroyed while swiping.
            pager.setOffscreenPageLimit(prList.size());

            LinearLayout countLayout = (LinearLayout) promoView.findViewById(R.id.layoutCount);
            RelativeLayout layoutOtherImages = (RelativeLayout) promoView.findViewById(R.id.layoutOtherImages);
            ImageView othersImage = (ImageView) promoView.findViewById(R.id.imgOthers);
            TextView txtUploader = (TextView) promoView.findViewById(R.id.txtUploader);

            // With an empty list the carousel gets no dots, no title and no secondary image.
            if (prList != null && prList.size() > 0) {
                // One dot per promo, each with a 10-pixel right margin; the first starts selected
                // because the pager opens on page 0.
                for (int i = 0; i < prList.size(); i++) {
                    ImageView dot = new ImageView(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 10, 0);
                    dot.setLayoutParams(params);

                    if (i == 0) {
                        dot.setBackgroundResource(R.drawable.icon_store_page_selected);
                    } else {
                        dot.setBackgroundResource(R.drawable.icon_store_page_not_selected);
                    }

                    countLayout.addView(dot);
                }

                txtUploader.setText(prList.get(0).getTitle());

                // Checks the first item's thumbnail URL, then needs at least two media entries so
                // the second can be shown as a thumbnail.
                if (prList.get(0).getThumbUrl() != null && prList.get(0).getMedias().size() >= 2) {
                    layoutOtherImages.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(prList.get(0).getMedias().get(1).url_320, othersImage, imageOptions, new PromoPageImageListener(TimelineAdapter2.this));
                } else {
                    layoutOtherImages.setVisibility(View.GONE);
                }
                holder = new PhotoPostHolder(TimelineAdapter2.this, promoView);
            } else {
                holder = new PhotoPostHolder(TimelineAdapter2.this, promoView);
            }
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_list_footer_view, parent, false);
            holder = new TimeLineViewHolder(TimelineAdapter2.this, v);
        } else if (viewType == 1) {
            // The post layout resource id comes from initialIndex, inherited from the base
            // adapter.
            View v = LayoutInflater.from(parent.getContext()).inflate(initialIndex, parent, false);

            TextView contentsText = (TextView) v.findViewById(R.id.txtContents);
            contentsText.setLayoutParams(textLayoutParams);

            int padding = (int)activity.getResources().getDimension(R.dimen.dp_10);
            // Bottom padding is twice the 10dp used on the other three sides.
            contentsText.setPadding(padding, padding, padding, padding * 2);
            holder = new TimelineViewHolder2(v);
        }

        return holder;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PhotoPostHolder) {
            PhotoPostHolder holder = (PhotoPostHolder)viewHolder;
            // Binds only when prList is non-null and the position lies inside the item count.
            if (prList != null && position >= 0 && position < getItemCount()) {
                // Positions below displayMode show topView (positions 0 and 1 when displayMode is
                // 2); all others hide it.
                if (position < displayMode) {
                    holder.topView.setVisibility(View.VISIBLE);
                } else {
                    holder.topView.setVisibility(View.GONE);
                }

                // A holder that was bound before keeps the page it showed, because a new adapter
                // replaces the old one below; on a first bind, pagerAdapter is null and the pager
                // starts on page 0.
                int currentPage = 0;
                if (holder.pagerAdapter != null) {
                    currentPage = holder.pager.getCurrentItem();
                }

                // A fresh PromoPagerAdapter is built on every bind, and its getCount reads prList
                // at call time.
                holder.pagerAdapter = new PromoPagerAdapter(TimelineAdapter2.this);
                holder.pager.setAdapter(holder.pagerAdapter);

                // add the page change listener to the pager's listener list
                ViewPager pager = holder.pager;
                PromoPageChangeListener pageChangeListener = new PromoPageChangeListener(TimelineAdapter2.this, holder);
                // Each bind appends another listener.
                pager.addOnPageChangeListener(pageChangeListener);

                holder.pager.setCurrentItem(currentPage);
            }

        } else if (viewHolder instanceof TimeLineViewHolder) {
            TimeLineViewHolder holder = (TimeLineViewHolder)viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

            // Full span makes the footer stretch across every column of a staggered grid; the
            // params are then set back on the view.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                holder.itemView.setLayoutParams(layoutParams);
            }

        } else if (viewHolder instanceof TimelineViewHolder2) {
            TimelineViewHolder2 holder = (TimelineViewHolder2)viewHolder;

            if (items != null && position >= 0 && position < getItemCount()) {
                if (position < displayMode) {
                    holder.topView.setVisibility(View.VISIBLE);
                } else {
                    holder.topView.setVisibility(View.GONE);
                }

                // Moves past the header row: adapter position 3 with a header reads items.get(2).
                position = showHeader ? position - 1 : position;

                // Compares the already shifted position with the last adapter position; a match
                // returns before any item is read.
                if (showFooter && position == (getItemCount() - 1)) {
                    return;
                }

                final TimeLineData data = items.get(position);
                if (data != null) {
                    // The tv menu puts the post contents in the name line; other menus show the
                    // member's name.
                    if (menuType == appContext.getResources().getInteger(R.integer.menu_key_timeline_tv))
                        holder.nameText.setText(data.getContents());
                    else
                        holder.nameText.setText(data.getRegMember().getName());

                    holder.contentsText.setText(data.getContents());

                    // add the 'curationType' Icon on the right side of the 'Name TextView'
                    int resourceId = R.drawable.ico_timeline_sns_twitter_white_type_b;
                    // Starts from the default icon, so a non-empty curation type that none of the
                    // cases below matches keeps it.
                    if (data.getCurationType() != null && data.getCurationType().length() > 0) {
                        if (data.getCurationType().equalsIgnoreCase("twitter"))
                            resourceId = R.drawable.ico_timeline_sns_twitter_white_type_b;
                        else if (data.getCurationType().equalsIgnoreCase("fb"))
                            resourceId = R.drawable.ico_timeline_sns_facebook_white_type_b;
                        else if (data.getCurationType().equalsIgnoreCase("wb"))
                            resourceId = R.drawable.ico_timeline_sns_weibo_white_type_b;
                        else if (data.getCurationType().equalsIgnoreCase("insta"))
                            resourceId = R.drawable.ico_timeline_sns_instragram_white_type_b;
                        else if (data.getCurationType().equalsIgnoreCase("youtube"))
                            resourceId = R.drawable.ico_timeline_sns_youdube_white_type_b;
                        else if (data.getCurationType().equalsIgnoreCase("nblog"))
                            resourceId = R.drawable.ico_timeline_sns_youdube_white_type_b;

                        Drawable img;
                        // The themed getDrawable overload exists only from Lollipop on; older
                        // versions use the deprecated one.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            img = appContext.getResources().getDrawable(resourceId, appContext.getTheme());
                        } else {
                            img = appContext.getResources().getDrawable(resourceId);
                        }

                        if (img != null) {
                            // setCompoundDrawables draws nothing without bounds, so the bounds are
                            // set to the drawable's intrinsic size.
                            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                        }

                        holder.nameText.setCompoundDrawables(null, null, img, null);
                    } else {
                        // A null or empty curation type clears any icon left from an earlier bind.
                        holder.nameText.setCompoundDrawables(null, null, null, null);
                    }

                    // Type T shows only text: the image, the other-images layout and both play
                    // icons are hidden.
                    if (data.getTimelineType().equalsIgnoreCase("T")) {
                        holder.contentsImage.setVisibility(View.GONE);
                        holder.contentsText.setVisibility(View.VISIBLE);
                        holder.contentsText.setText(data.getContents());
                        holder.contentsText.setText(data.getContents());
                        holder.otherImagesLayout.setVisibility(View.GONE); // Hide the otherImage Layout
                        holder.videoPlayIcon.setVisibility(View.GONE);     // Hide the VideoPlayIcon ImageView
                        holder.videoPlaySmallIcon.setVisibility(View.GONE);     // Hide the small VideoPlayIcon ImageView

                        // The background color follows the curation type; a null or empty type
                        // uses the default list text background.
                        if (data.getCurationType() != null && data.getCurationType().length() > 0) {
                            if (data.getCurationType().equalsIgnoreCase("twitter"))
                                holder.contentsText.setBackgroundColor(appContext.getResources().getColor(R.color.color_timeline_txt_bg_tw));
                            else if (data.getCurationType().equalsIgnoreCase("fb"))
                                holder.contentsText.setBackgroundColor(appContext.getResources().getColor(R.color.color_timeline_txt_bg_fb));
                            else if (data.getCurationType().equalsIgnoreCase("wb"))
                                holder.contentsText.setBackgroundColor(appContext.getResources().getColor(R.color.color_timeline_txt_bg_wb));
                            else if (data.getCurationType().equalsIgnoreCase("insta"))
                                holder.contentsText.setBackgroundColor(appContext.getResources().getColor(R.color.color_insta));
                            else if (data.getCurationType().equalsIgnoreCase("youtube"))
                                holder.contentsText.setBackgroundColor(appContext.getResources().getColor(R.color.color_twitter));
                            else if (data.getCurationType().equalsIgnoreCase("nblog"))
                                holder.contentsText.setBackgroundColor(appContext.getResources().getColor(R.color.color_nblog));
                        } else {
                            holder.contentsText.setBackgroundColor(appContext.getResources().getColor(R.color.color_timeline_list_txt_bg));
                        }

                        // Tapping the text reports this item's timeline sequence number.
                        holder.contentsText.setOnClickListener(new TimelineTextClickListener(TimelineAdapter2.this, data));

                    } else if (data.getTimelineType().equalsIgnoreCase("I")) {
                        if (data.getMediaUrl() != null && data.getMediaUrl().size() > 0 && data.getMediaUrl().get(0) != null &&
                                data.getMediaUrl().get(0).url_320 != null &&
                                data.getMediaUrl().get(0).url != null) {
                            holder.contentsImage.setVisibility(View.VISIBLE);
                            holder.contentsText.setVisibility(View.GONE);

                            int imageWidth, imageHeight;
                            String contentImageUrl;

                            // Display mode 1, used by the tv menu, loads the full url; all other
                            // modes load url_320.
                            if (displayMode == 1) {
                                contentImageUrl = data.getMediaUrl().get(0).url;
                            } else {
                                contentImageUrl = data.getMediaUrl().get(0).url_320;
                            }

                            imageWidth = data.getMediaUrl().get(0).width;
                            imageHeight = data.getMediaUrl().get(0).height;

                            // With no stored width, the size is parsed from the file name. For a
                            // URL ending in name_640_480.jpg, the extension is cut off and the
                            // last two underscore parts give width 640 and height 480. A parse
                            // failure is ignored, so the values from the media entry remain.
                            if (imageWidth <= 0) {
                                String imageQuality = contentImageUrl.substring(0, contentImageUrl.lastIndexOf("."));

                                String[] wholeString = imageQuality.split("_");
                                try {
                                    imageWidth = Integer.parseInt(wholeString[wholeString.length - 2]);
                                    imageHeight = Integer.parseInt(wholeString[wholeString.length - 1]);
                                } catch (Exception e) {
                                }
                            }

                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.contentsImage.getLayoutParams();
                            // The height scales to the column width: screenWidth 1080 with
                            // displayMode 2 gives a 540 column, so a 640x480 image gets 540 / 640
                            // * 480 = 405. An unknown width falls back to WRAP_CONTENT.
                            if (imageWidth <= 0) {
                                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            } else {
                                params.height = (int) ((double) (screenWidth / displayMode) / imageWidth * imageHeight);
                            }

                            holder.contentsImage.setLayoutParams(params);

                            // Tapping the image is handled by TimelineImageClickListener, which
                            // filters by timeline type.
                            holder.contentsImage.setOnClickListener(new TimelineImageClickListener(TimelineAdapter2.this, data));

                            // A video post with a curation type shows the large play icon in the
                            // tv menu and the small one elsewhere.
                            if (data.getCurationType() != null && data.getIsVideo()) {
                                if (menuType == activity.getResources().getInteger(R.integer.menu_key_timeline_tv))
                                {
                                    holder.videoPlayIcon.setVisibility(View.VISIBLE);
                                    holder.videoPlaySmallIcon.setVisibility(View.GONE);
                                }
                                else
                                {
                                    holder.videoPlayIcon.setVisibility(View.GONE);
                                    holder.videoPlaySmallIcon.setVisibility(View.VISIBLE);
                                }

                            } else {
                                holder.videoPlayIcon.setVisibility(View.GONE);     // Hide the VideoPlayIcon ImageView
                                holder.videoPlaySmallIcon.setVisibility(View.GONE);
                            }

                            // The second media entry, if there is one, is loaded into the
                            // other-images layout.
                            if (data.getMediaUrl() != null && data.getMediaUrl().size() >= 2) {
                                holder.otherImagesLayout.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(data.getMediaUrl().get(1).url_320, holder.otherImage, imageOptions, new TimelineOtherImageListener(TimelineAdapter2.this));
                            } else {
                                holder.otherImagesLayout.setVisibility(View.GONE);
                            }
                            /* cancel and release previous image load task */
                            ImageLoader.getInstance().cancelDisplayTask(holder.contentsImage);
                            // Clearing any running fade and the old drawable stops a reused holder
                            // from showing the previous post's image while the new one loads.
                            holder.contentsImage.clearAnimation();
                            holder.contentsImage.setImageDrawable(null);
                            // Passing false makes the loader take the target size from the view's
                            // layout params, including the height set above, instead of its
                            // measured size.
                            ImageViewAware imageAware = new ImageViewAware(holder.contentsImage, false);
                            // No progress listener is passed for post images.
                            ImageLoader.getInstance().displayImage(contentImageUrl, imageAware, imageOptions, new TimelineImageListener(TimelineAdapter2.this), null);
                        }
                    }
                }
            }
        }
    }
}
