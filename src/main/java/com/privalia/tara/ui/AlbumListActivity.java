package com.privalia.tara.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.privalia.honeyside.R;
import com.privalia.tara.data.FeedImageData;

import java.util.ArrayList;

/**
 * Picks pictures for a message from the device's images ("image_list" holds the ones picked
 * before): a camera tile first, then the feed's own images and the device's. The picked ones go
 * back under "image_list" in the order they were picked. "selectable_photo_count" above zero
 * picks a single picture.
 */
public class AlbumListActivity extends BasePictureActivity {

	final int cameraRequestCode = REQUEST_CAMERA;
	/** The grid's items; LoadAlbumTask fills it under the name gridImages. */
	final ArrayList<FeedImageData> imageList = new ArrayList<FeedImageData>();
	final ArrayList<FeedImageData> gridImages = imageList;
	ArrayList<FeedImageData> feedImages;
	final ArrayList<FeedImageData> existingImages = new ArrayList<FeedImageData>();
	/** The picked images; an image's sort number is its index here. */
	final ArrayList<FeedImageData> selectedImages = new ArrayList<FeedImageData>();
	AlbumListAdapter adapter;
	int selectMode;
	int singleSelectPosition;

	static boolean isCameraAvailable() {
		return Camera.getNumberOfCameras() > 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_list);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		findViewById(R.id.layoutHome).setOnClickListener(new FinishOnClickListener(this));

		feedImages = getIntent().getParcelableArrayListExtra("image_list");
		if (feedImages == null) {
			feedImages = new ArrayList<FeedImageData>();
		}
		for (FeedImageData image : feedImages) {
			if (image.getSortNum() >= 0) {
				selectedImages.add(image);
			}
		}
		singleSelectPosition = getIntent().getIntExtra("selectable_photo_count", 0);
		selectMode = singleSelectPosition;
		new LoadAlbumTask(this, (byte) 0).execute();
	}

	/** A picture taken with the camera joins the grid after the camera tile, picked. */
	@Override
	protected void onPhotoSelected(String filePath) {
		FeedImageData image = new FeedImageData(FeedImageData.Type.CAMERA);
		image.setFilePath(filePath);
		if (singleSelectPosition > 0) {
			for (FeedImageData other : imageList) {
				other.setSortNum(-1);
			}
			selectedImages.clear();
		}
		image.setSortNum(selectedImages.size());
		selectedImages.add(image);
		imageList.add(1, image);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_menu_done, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.btn_done) {
			// A picked image of the grid stands for the feed image of the same path.
			ArrayList<FeedImageData> picked = new ArrayList<FeedImageData>();
			for (int i = 0; i < selectedImages.size(); i++) {
				for (FeedImageData image : imageList) {
					if (image.getSortNum() == i) {
						picked.add(image);
						break;
					}
				}
			}
			setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("image_list", picked));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
