/*
 * Lets the user pick photos from a grid, and hides the list view of the shared picker layout. The
 * adapter holds the selection, built from the checked list or from an empty one; grid clicks,
 * scrolling and the close button go to listener classes that call back into this activity.
 * loadNextPage sets the loading flag and asks for the following page, and finishLoading clears the
 * flag. finish hands back the adapter's selectedPhotos.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.ui.AlarmPhotoAdapter;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Picks the photos of an alarm from the "photos" extra, with the "checked_photos" selected; a photo
 * opens its preview, where it is checked or bought. Closing hands the selection back as "photos".
 */
public class AlarmPhotoActivity extends BaseActivity implements Response.ErrorListener {

	/**
	 * The grid's adapter is built on this same list object.
	 */
	ArrayList<AlarmPhoto> photos;
	AlarmPhotoAdapter adapter;
	boolean loading;
	boolean noMoreItems;
	AlarmStoreApi api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_picker);
		photos = getIntent().getParcelableArrayListExtra("photos");
		ArrayList<AlarmPhoto> checked = getIntent().getParcelableArrayListExtra("checked_photos");
		api = new AlarmStoreApi(this, this, null);
		// The empty fallback means the adapter never receives null when no checked photos were
		// passed in.
		adapter = new AlarmPhotoAdapter(this, photos, checked == null ? new ArrayList<AlarmPhoto>() : checked, true);
		findViewById(R.id.list).setVisibility(View.GONE);
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AlarmPhotoItemClickListener(this));
		grid.setOnScrollListener(new AlarmPhotoScrollListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new AlarmPhotoCloseListener(this));
	}

	static void showEmptyPhotos(AlarmPhotoActivity activity) {
		activity.noMoreItems = true;
	}

	static void finishLoading(AlarmPhotoActivity activity) {
		activity.loading = false;
	}

	/** The special photo heads the list, so the server's offset is one less. */
	static void loadNextPage(AlarmPhotoActivity activity) {
		activity.loading = true;
		activity.showLoading();
		// For example, 31 photos held means 30 came from the server, so the request asks for
		// offset 30. The activity itself serves as the error listener.
		activity.api.getAlarmPhotosJson(AlarmStoreActivity.pageParams(activity, activity.photos.size() - 1), null,
				new AlarmPhotoListListener(activity), activity);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A failed page hides the indicator and clears the loading flag, so the next scroll can
		// ask again.
		hideLoading();
		finishLoading(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result that carries data replaces the selection. The grid redraws after every
		// return, even a cancelled one.
		if (resultCode == RESULT_OK && data != null) {
			ArrayList<AlarmPhoto> checked = data.getParcelableArrayListExtra("checked_photos");
			adapter.setPhotos(photos, checked);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void finish() {
		// The result is set before super.finish, so the caller receives the selection under
		// "photos".
		setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("photos", adapter.selectedPhotos));
		super.finish();
	}
}
