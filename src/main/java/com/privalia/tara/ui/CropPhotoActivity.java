package com.privalia.tara.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.privalia.honeyside.R;
import com.privalia.tara.util.BitmapUtils;

import java.io.File;

/**
 * Crops the picture at "file_path" to its centred square, written beside it under "file_name",
 * and hands the new path back as "file_path".
 */
public class CropPhotoActivity extends BasePictureActivity implements View.OnClickListener {
    private Bitmap bitmap;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        filePath = getIntent().getStringExtra("file_path");
        bitmap = BitmapFactory.decodeFile(filePath);
        ((ImageView) findViewById(R.id.imageView)).setImageBitmap(bitmap);
        findViewById(R.id.btnLeft).setOnClickListener(this);
        findViewById(R.id.btnRight).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRight && bitmap != null) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            String name = getIntent().getStringExtra("file_name");
            String path = new File(new File(filePath).getParentFile(), "crop_" + (name != null ? name : new File(filePath).getName())).getPath();
            BitmapUtils.saveAsPng(square, path);
            setResult(RESULT_OK, new Intent().putExtra("file_path", path));
        }
        finish();
    }
}
