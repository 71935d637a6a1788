package com.privalia.tara.ui;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Base of the screens that take or pick a picture. The system camera writes into a temporary file
 * (request 12), the gallery hands back a uri (request 13) and the app's own camera screen a file
 * path (request 14); each picture is turned upright by SaveFilesTask2 and handed to onImagePicked,
 * which gives it to onPhotoSelected.
 */
public class BasePictureActivity extends BaseToolbarActivity {
    static final int REQUEST_CAPTURE = 12;
    static final int REQUEST_GALLERY = 13;
    static final int REQUEST_CAMERA = 14;

    private Uri tempImageUri;

    /** Folder of the pictures taken or filtered before they are sent. */
    public File getTempDirectory() {
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), ".temp");
        dir.mkdirs();
        return dir;
    }

    /** The file the system camera writes into; a new one when create is true. */
    public Uri getTempImageUri(boolean create) {
        if (create || tempImageUri == null) {
            tempImageUri = Uri.fromFile(new File(getTempDirectory(), getPhotoCategory() + "_" + System.currentTimeMillis() + ".jpg"));
        }
        return tempImageUri;
    }

    /** Whether the picture is kept as taken rather than scaled down when it is turned upright. */
    protected boolean isCropRequired() {
        return false;
    }

    /** Whether this screen may take or pick a new picture. */
    protected boolean isPhotoEditable() {
        return true;
    }

    /** Names the files of this screen's pictures. */
    protected String getPhotoCategory() {
        return "picture";
    }

    public void launchCamera() {
        if (isPhotoEditable()) {
            startActivityForResult(new Intent(getApplicationContext(), CameraActivity.class), REQUEST_CAMERA);
        }
    }

    public void launchGalleryPicker() {
        if (isPhotoEditable()) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
        }
    }

    void onImagePicked(String filePath) {
        onPhotoSelected(filePath);
    }

    /** The picture taken or picked, upright, as a file path. */
    protected void onPhotoSelected(String filePath) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAPTURE && tempImageUri != null) {
            path = tempImageUri.getPath();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            path = CameraActivity.getPathFromUri(this, data.getData());
        } else if (requestCode == REQUEST_CAMERA && data != null) {
            path = data.getStringExtra("file_path");
        }
        if (path != null) {
            new SaveFilesTask2(this, (byte) 0).execute(new String[]{path});
        }
    }
}
