/*
 * RecyclerView adapter for a suggestion's detail screen that shows each SuggestionDetailData as a
 * title, image or text row. getItemViewType picks the row type from which fields are filled,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it. For
 * image rows, the pixel size is parsed from the file name and capped by the maximum texture size.
 * That size then sets the view height before an asynchronous load through the shared ImageLoader.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.SuggestionDetailData;
import com.privalia.tara.util.AppPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;

public final class SuggestionDetailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UrlFormats {

    protected Activity activity = null;
    protected Context context = null;
    /**
     * Read through package access by SuggestionDetailClickListener when an image is clicked.
     */
    protected DetailListener clickListener = null;
    protected LayoutInflater inflater = null;
    protected ArrayList<SuggestionDetailData> items = null;
    /**
     * Display width in pixels for images: screen width minus the dp_30 margin, used to scale image
     * row heights.
     */
    private int imageWidth = 0;
    /**
     * Built once in the constructor and shared by every image load this adapter starts.
     */
    private DisplayImageOptions imageOptions = null;

    public SuggestionDetailAdapter2(Activity activity, ArrayList<SuggestionDetailData> items) {
        super();

        this.activity = activity;
        context = this.activity.getApplicationContext();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;

        // On SDK levels above 9, all StrictMode thread checks are lifted for the calling thread,
        // so disk or network work there is not flagged.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        int marginWidth = (int) activity.getResources().getDimension(R.dimen.dp_30);
        // Example: on a 1080 px wide screen where dp_30 resolves to 90 px, imageWidth is 990.
        imageWidth = AppPreferences.getScreenSize(activity).x - marginWidth;

        DisplayImageOptions.Builder optionBuilder = new DisplayImageOptions.Builder();
        // The same placeholder drawable is shown while loading, for an empty URI and on failure.
        optionBuilder.showImageOnLoading(R.drawable.drawable_f6f6f6);
        optionBuilder.showImageForEmptyUri(R.drawable.drawable_f6f6f6);
        optionBuilder.showImageOnFail(R.drawable.drawable_f6f6f6);
        optionBuilder.resetViewBeforeLoading(true);
        optionBuilder.cacheInMemory(true);
        optionBuilder.cacheOnDisk(true);
        // NONE keeps the decoded bitmap at full size; downscaling is left to ImageLoadListener.
        optionBuilder.imageScaleType(ImageScaleType.NONE);
        optionBuilder.considerExifParams(true);
        imageOptions = optionBuilder.build();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty image URL wins (1), then non-empty text contents (2); everything else, a
        // title-only item included, maps to 0. getImgUrl is dereferenced unchecked, so each item
        // needs a non-null image URL.
        return (items == null) ? -1 : (items.get(position).getImgUrl().length() > 0) ? 1 : (items.get(position).getTxtContents() != null && items.get(position).getTxtContents().length() > 0) ? 2 : (items.get(position).getTxtCSTitle() != null && items.get(position).getTxtCSTitle().length() > 0) ? 0 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // These codes must match getItemViewType: 0 title, 1 image, 2 text; any other type leaves
        // the holder null.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_detail_title_item, parent, false);
            viewHolder = new TitleViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_detail_img_item, parent, false);
            viewHolder = new ImageViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_detail_txt_item, parent, false);
            viewHolder = new TextViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items == null) {
            return;
        }

        SuggestionDetailData data = items.get(position);
        if (data == null) {
            return;
        }

        // The holder's class, fixed by getItemViewType, decides which fields of the item are read.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;

            viewHolder.titleView.setText(data.getTxtCSTitle());
            viewHolder.nameView.setText(data.getMember().getName());
            viewHolder.dateView.setText("| " + data.getTxtDate());
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;

            // 파일명 끝의 "_가로_세로" 부분에서 이미지 크기를 읽음
            String url = data.getImgUrl();
            // The URL must contain a dot; otherwise lastIndexOf gives -1 and substring throws.
            String file = url.substring(0, url.lastIndexOf("."));
            // Example: ".../photo_640_480.jpg" becomes ".../photo_640_480", and its last two "_"
            // parts give width 640 and height 480.
            String[] size = file.split("_");
            int width = 0;
            int height = 0;
            // Parse or index failures are swallowed, so width may be set while height stays 0, or
            // both stay 0.
            try {
                width = Integer.parseInt(size[size.length - 2]);
                height = Integer.parseInt(size[size.length - 1]);
            } catch (Exception e) {
            }

            // 높이가 최대 텍스처 크기를 넘으면 비율을 유지하며 축소
            int texSize = AppPreferences.getMaxTextureSize(context);
            // A texSize of 0 or less skips the cap. Example: texSize 4096 and a 1000x8192 image
            // give ratio 0.5 and a size of 500x4096.
            if (texSize > 0 && height > texSize) {
                float ratio = ((float) texSize * 1f) / ((float) height);
                width = (int) (width * ratio);
                height = (int) (height * ratio);
            }

            // The cast requires the image view's parent in suggestion_detail_img_item to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
            if (width <= 0) {
                param.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            } else {
                // The height keeps the aspect ratio at imageWidth; for example, imageWidth 990 and
                // 500x4096 give 990/500*4096 = 8110 px.
                param.height = (int) (((double) imageWidth / (double) width) * (double) height);
            }

            viewHolder.image.setLayoutParams(param);

            // Without a positive parsed height, no load starts and no click handler is attached.
            if (height > 0) {
                ImageSize mSize = new ImageSize(width, height);
                // The parsed size is the load target, and the same height becomes the listener's
                // maxHeight.
                ImageLoader.getInstance().loadImage(data.getImgUrl(), mSize, imageOptions, new ImageLoadListener(this, height, viewHolder));

                viewHolder.image.setOnClickListener(new SuggestionDetailClickListener(this, data));
            }
        } else if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            viewHolder.contents.setText(data.getTxtContents());
        }
    }

}
