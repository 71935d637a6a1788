/*
 * Shows one photo full-screen in a zoomable PhotoView with a selection checkbox and, on API 14 and
 * up, an edit link. The image comes from the "file_path" extra, or from the "serverUrl" extra when
 * that file does not decode. Any RESULT_OK that comes back replaces filePath with the returned
 * "file_path" and loads again. The "position" and "sortNum" extras are kept in fields, and a
 * sortNum of 0 or more starts the checkbox as checked.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import uk.co.senab.photoview.PhotoView;

public class PreviewActivity extends BasePictureActivity {
    PhotoView photoView;
    String filePath;
    int mode = 2;
    /**
     * Both stay -1 when the intent lacks the extra.
     */
    int position = -1;
    int sortNum = -1;
    private String serverUrl;
    private DisplayImageOptions displayOptions;

    private void loadImage() {
        // Used only for its width and height; null when the file is missing or cannot be decoded.
        Bitmap temp = BitmapFactory.decodeFile(filePath);
        String filePath2 = "file://" + filePath;

        int imageWidth;
        int imageHeight;
        // The server copy is loaded when decoding failed or both sides are not positive.
        if (temp == null || temp.getWidth() <= 0 && temp.getHeight() <= 0) {
            ImageLoader.getInstance().loadImage(serverUrl, this.displayOptions, new PreviewImageLoadListener(this));
        } else {
            imageWidth = temp.getWidth();
            imageHeight = temp.getHeight();
            // Scale down so the height stays below the maximum texture size.
            int maxTextSize = AppPreferences.getMaxTextureSize(this) - 1;
            if (maxTextSize > 0 && imageHeight > maxTextSize) {
                // With a texture limit of 2048 the cap is 2047, so a 1000x4094 image gets scale
                // 0.5 and loads at 500x2047. A cap of 0 or less skips scaling.
                float scale = 1.0F * (float) maxTextSize / (float) imageHeight;
                imageWidth = (int) ((float) imageWidth * scale);
                imageHeight = (int) ((float) imageHeight * scale);
            }

            ImageSize targetSize = new ImageSize(imageWidth, imageHeight);
            // The final, possibly reduced, height is handed to the listener along with the target
            // size.
            ImageLoader.getInstance().loadImage(filePath2, targetSize, this.displayOptions, new ScaledImageLoadListener(this, imageHeight));
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. This runs for any request code, and data is assumed non-null.
        if (resultCode == -1) {
            filePath = data.getStringExtra("file_path");
            loadImage();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        photoView = (PhotoView) findViewById(R.id.imageView);
        // EXACTLY scaling, resetting the view before each load, memory and disk caching, EXIF
        // orientation and white placeholders apply to both load paths.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.imageScaleType(ImageScaleType.EXACTLY);
        options.resetViewBeforeLoading(true);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.considerExifParams(true);
        options.showImageOnLoading(android.R.color.white);
        options.showImageForEmptyUri(android.R.color.white);
        this.displayOptions = options.build();
        filePath = getIntent().getStringExtra("file_path");
        serverUrl = getIntent().getStringExtra("serverUrl");
        position = getIntent().getIntExtra("position", -1);
        sortNum = getIntent().getIntExtra("sortNum", -1);
        String filename = getIntent().getStringExtra("file_name");
        loadImage();
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
        // A non-negative sortNum means the photo is already selected, so the box starts checked
        // with the live drawable.
        if (sortNum >= 0) {
            checkBox.setChecked(true);
            checkBox.setButtonDrawable(R.drawable.btn_view_img_select_live);
        } else {
            checkBox.setChecked(false);
            checkBox.setButtonDrawable(R.drawable.btn_view_img_checked);
        }

        checkBox.setOnCheckedChangeListener(new PhotoCheckChangeListener(this));
        TextView tv = (TextView) findViewById(R.id.textViewEditPhoto);
        // Below API 14 the edit link keeps its layout visibility and gets no click listener.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(new CropClickListener(this, filename));
        }

    }

}
