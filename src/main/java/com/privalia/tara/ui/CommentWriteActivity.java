/*
 * Base screen for writing a comment with an optional photo. onCreate wires the input box, the
 * swipe-to-refresh list, the photo preview and a one-item copy dialog, and it hands the refresh
 * layout to the comment loader. Picked pictures come back through onActivityResult, which replaces
 * imageList and previews only its first entry through showPhoto. dispatchTouchEvent hides the
 * keyboard and drops input focus when a touch lands outside the input row. imageList, photoLayout,
 * imageOptions and copyDialog are all set in onCreate, so the other methods rely on it having run.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.camera.CustomAlphaPushImageButton;
import com.privalia.tara.config.UrlUtils;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.view.BackPressEditText;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CommentWriteActivity extends BasePictureActivity {

    protected final int maxInputLength = 500;
    protected final int maxImageCount = 10;
    protected final int maxPhotoCount = 3;
    protected BackPressEditText inputEdit;
    private RelativeLayout inputLayout;
    protected ListView listView;
    protected View moreFooterView;
    protected boolean loading;
    protected com.privalia.tara.api.CommentApi commentLoader;
    protected com.privalia.tara.api.HostMemberApi commentWriter;
    /**
     * Starts at -1 and is never assigned within this class.
     */
    protected long parentSeq = -1;
    private DisplayImageOptions imageOptions;
    protected View emptyView = null;
    protected SwipeRefreshLayout refreshLayout = null;
    /**
     * onCreate replaces this empty list with a new list built from AppPreferences.history, so
     * later edits to copyWords leave that shared list unchanged.
     */
    protected ArrayList<String> copyWords = new ArrayList<>();
    /**
     * Pictures picked for the comment. onActivityResult replaces the whole list, and
     * showPhoto(null) empties it. Only element 0 is ever previewed.
     */
    protected ArrayList<FeedImageData> imageList;
    private InputMethodManager inputMethodManager;
    private CustomAlphaPushButton deleteImageButton;

    ImageView photoImage;
    RelativeLayout photoLayout;
    protected String moveType;
    int photoPosition = 1;
    protected long timelineSeq;
    protected AlertDialog copyDialog;
    /**
     * The text the copy dialog acts on. showCopyDialog sets it before the dialog appears.
     */
    protected String selectedText;
    /**
     * Built during field initialisation, so it exists before onCreate runs.
     */
    protected TextWatcher inputWatcher = new CommentTextWatcher(this);

    /**
     * Shows the preview for one picture, or hides it when given null. For null it hides
     * photoLayout and also clears imageList, so hiding the preview drops every picked picture. An
     * ALBUM picture loads its filtered file when isFilter is set and filterFilePath is non-empty,
     * and otherwise loads its original path. A CAMERA picture always loads its original path. Any
     * other type leaves the layout visible without starting a load.
     */
    protected final void showPhoto(FeedImageData imageData) {
        if (imageData == null) {
            this.photoLayout.setVisibility(View.GONE);
            if (this.imageList != null) {
                this.imageList.clear();
                return;
            }
            return;
        }
        if (this.photoLayout.getVisibility() != View.VISIBLE) {
            this.photoLayout.setVisibility(View.VISIBLE);
        }
        // Enum compareTo returns 0 only for the same constant, so this tests whether the type is
        // exactly ALBUM.
        if (imageData.getType().compareTo(FeedImageData.Type.ALBUM) == 0) {
            String str = "file://" + imageData.getFilePath();
            if (!imageData.isFilter || imageData.filterFilePath == null || imageData.filterFilePath.length() <= 0) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(str, this.imageOptions, new ImageLoadListener(this));
                return;
            }
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage("file://" + imageData.filterFilePath, this.imageOptions, new ImageLoadListener(this));
        } else if (imageData.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage("file://" + imageData.getFilePath(), this.imageOptions, new ImageLoadListener(this));
        }
    }

    /** Posts the text with the uploaded image's address, if any, to the screen's own list. */
    void postComment(String contents, String imageUrl) {
    }

    /**
     * Hides the loading indicator before the toast, so the screen is usable again after a failed
     * upload.
     */
    final void showUploadError() {
        hideLoading();
        Toast.makeText(getApplicationContext(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Static wrapper only: both the copy itself and any IOException come from
     * TimelineExportMessageActivity.copyFile.
     */
    static void copyFile(File source, File target) throws IOException {
        TimelineExportMessageActivity.copyFile(source, target);
    }

    /**
     * Returns UrlUtils.uploadFile's result unchanged for sending the file at path to url.
     */
    static String uploadImage(String url, String path) {
        return UrlUtils.uploadFile(url, path);
    }

    /**
     * Stores the text first, so selectedText holds the latest value while the dialog is up. An
     * already open dialog is dismissed before show, so repeated calls leave one dialog on screen.
     */
    protected final void showCopyDialog(String str) {
        this.selectedText = str;
        if (this.copyDialog.isShowing()) {
            this.copyDialog.dismiss();
        }
        this.copyDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so the check runs once per gesture, on its first touch, and
        // only while an EditText has focus.
        if (motionEvent.getAction() == 0) {
            View currentFocus = getCurrentFocus();
            if (currentFocus instanceof EditText) {
                Rect rect = new Rect();
                // The input row's bounds are in screen coordinates, which matches the raw touch
                // coordinates used in the test below.
                this.inputLayout.getGlobalVisibleRect(rect);
                // A touch outside the row closes the keyboard and removes focus and cursor. A
                // touch inside re-enables focus and shows the cursor, undoing the hidden state
                // that onCreate sets.
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    this.inputMethodManager.hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
                    this.inputEdit.clearFocus();
                    this.inputEdit.setCursorVisible(false);
                } else {
                    this.inputEdit.setFocusable(true);
                    this.inputEdit.setFocusableInTouchMode(true);
                    this.inputEdit.setCursorVisible(true);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // handling.
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Handles only request code 34 with RESULT_OK (-1).
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 34 && i2 == -1) {
            // The old list is cleared before the swap. If the "image_list" extra is missing,
            // imageList becomes null and showPhoto(null) only hides the layout.
            this.imageList.clear();
            this.imageList = intent.getParcelableArrayListExtra("image_list");
            if (this.imageList == null || this.imageList.size() <= 0) {
                showPhoto((FeedImageData) null);
            } else {
                showPhoto((FeedImageData) this.imageList.get(0));
            }
        }
    }

    /**
     * Objects are created before the views that use them: imageList and commentLoader come first,
     * and the refresh layout is looked up before it is handed to commentLoader.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        copyWords=new ArrayList<>(AppPreferences.history);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // CommentApi as the move type.
        this.moveType = intent.getStringExtra("comment_move_type");
        this.imageList = new ArrayList<>();
        this.commentLoader = new com.privalia.tara.api.CommentApi(getApplicationContext(), this, this.moveType);
        this.commentWriter = new com.privalia.tara.api.HostMemberApi(this, this);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        this.refreshLayout.setColorSchemeResources(R.color.color_ee5b33, R.color.color_00acdd, R.color.color_febc0b, R.color.color_fb5c5c, R.color.color_FF9000);
        this.commentLoader.setRefreshLayout(this.refreshLayout);
        this.inputLayout = (RelativeLayout) findViewById(R.id.layoutInput);
        this.photoLayout = (RelativeLayout) findViewById(R.id.layoutPhoto);
        this.photoImage = (ImageView) findViewById(R.id.imgPhoto);
        this.deleteImageButton = (CustomAlphaPushButton) findViewById(R.id.btnDeleteImg);
        this.inputEdit = (BackPressEditText) findViewById(R.id.editInput);
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        CustomAlphaPushImageButton customAlphaPushImageButton = (CustomAlphaPushImageButton) findViewById(R.id.imgPhotoAdd);
        // The input starts unfocused with no cursor. dispatchTouchEvent turns focus and cursor
        // back on when the user touches the input row.
        this.inputEdit.clearFocus();
        this.inputEdit.setCursorVisible(false);
        this.inputEdit.setOnClickListener(new PhotoCommentFocusListener(this));
        this.inputEdit.setOnBackPressListener(new ClearFocusListener(this));
        // These options are shared by every showPhoto load: reset the view before loading, cache
        // in memory and on disk, decode at a power-of-two sample size, and apply EXIF orientation.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.resetViewBeforeLoading(true);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        optionsBuilder.considerExifParams(true);
        this.imageOptions = optionsBuilder.build();
        customAlphaPushImageButton.setOnClickListener(new AlbumButtonListener(this));
        this.deleteImageButton.setOnClickListener(new ClearImagesClickListener(this));

        // A one-item dialog offering copy. It is built once here and reused by showCopyDialog, and
        // it can be cancelled with back or a touch outside.
        String[] items = new String[]{getString(R.string.copy)};
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setCancelable(true).setItems(items, new DismissDialogClickListener(this));
        copyDialog = builder.create();
        copyDialog.setCanceledOnTouchOutside(true);

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setupActionBar();
    }

}
