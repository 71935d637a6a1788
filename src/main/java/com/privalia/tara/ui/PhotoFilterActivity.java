/*
 * Lets the user try filters on a photo file before going on. onCreate loads the "file_path" extra
 * into a GPU image view and renders an 80x80 thumbnail of the photo through each filter in the
 * collection for a horizontal list. It connects list taps and the two top-bar buttons to listener
 * classes. applyFilter swaps the view's filter, and back asks for confirmation in a dialog.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.filter.FilterCollection;
import com.privalia.tara.filter.GPUImageFilterTools;
import com.privalia.tara.filter.view.GPUImageView;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.privalia.tara.view.HorizontalListView;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class PhotoFilterActivity extends BasePictureActivity {
    private HorizontalListView filterListView;
    GPUImageView gpuImageView;

    /**
     * Its filter list size decides how many thumbnails are rendered.
     */
    FilterCollection filterTools;
    /**
     * The filter currently set on gpuImageView, null until applyFilter first runs.
     */
    GPUImageFilter gpuImageFilter;
    com.privalia.tara.ui.FilterListAdapter2 filterAdapter;
    String filePath;
    int selectedIndex = 0;
    private View.OnClickListener buttonListener = new FilterBarClickListener(this);

    // Applies the filter to the view unless a filter of the same class is already set.
    static void applyFilter(PhotoFilterActivity activity, GPUImageFilter filter, GPUImageView view) {
        // The first call always sets the filter. Later calls set it only when the new filter is
        // non-null and of a different class, so a same-class filter with other parameters, or a
        // null, leaves the current one in place.
        if (activity.gpuImageFilter == null || filter != null && !activity.gpuImageFilter.getClass().equals(filter.getClass())) {
            activity.gpuImageFilter = filter;
            view.setFilter(activity.gpuImageFilter);
        }
    }

    final void showCancelDialog() {
        // The negative button has no listener and just dismisses the dialog; confirming goes to
        // CloseDialogClickListener.
        new AlertDialog.Builder(this).setMessage(this.getResources().getString(R.string.question_cancel_effect)).setNegativeButton(this.getResources().getString(R.string.cancel), null).setCancelable(true).setPositiveButton(this.getResources().getString(R.string.confirm), new CloseDialogClickListener(this)).show();
    }

    public void onBackPressed() {
        showCancelDialog();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_filter);
        gpuImageView = (GPUImageView) findViewById(R.id.imageView);
        filterListView = (HorizontalListView) findViewById(R.id.filterlistview);
        filePath = getIntent().getStringExtra("file_path");
        Uri imageUri = Uri.parse("file://" + filePath);
        gpuImageView.setImage(imageUri);
        filterTools = GPUImageFilterTools.createFilterCollection();
        Bitmap src = null;
        try {
            // A read failure is printed and leaves src null, which selects the drawable fallback
            // below.
            src = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (src == null) {
            src = BitmapFactory.decodeResource(getResources(), R.drawable.btn_camera_filter_default);
        } else {
            // Scaled to exactly 80x80 whatever the aspect ratio, so each thumbnail render stays
            // small.
            src = Bitmap.createScaledBitmap(src, 80, 80, false);
        }

        // Renders a thumbnail preview for every available filter.
        GPUImage imageHelper = new GPUImage(this);
        ArrayList<Bitmap> items = new ArrayList<Bitmap>();
        // Thumbnail i uses createFilter with index i, so list position i matches filter index i
        // when an item is tapped. One GPUImage is reused, with its filter replaced each round.
        for (int i = 0; i < filterTools.filters.size(); i++) {
            imageHelper.setFilter(GPUImageFilterTools.createFilter(this.getApplicationContext(), i));
            items.add(imageHelper.getBitmapWithFilterApplied(src));
        }
        this.filterAdapter = new com.privalia.tara.ui.FilterListAdapter2(this, this.getApplicationContext(), items);
        filterListView.setAdapter(this.filterAdapter);
        filterListView.setOnItemClickListener(new FilterItemClickListener2(this));
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.layoutTopViewImage);
        // Both top-bar buttons share one listener, which has to tell them apart by view.
        CustomAlphaPushButton btnClose = (CustomAlphaPushButton) topLayout.findViewById(R.id.btnLeft);
        CustomAlphaPushButton btnCrop = (CustomAlphaPushButton) topLayout.findViewById(R.id.btnRight);
        btnClose.setOnClickListener(buttonListener);
        btnCrop.setOnClickListener(buttonListener);
    }

}
