/*
 * Binds each entry of the owning activity's imageList to a recycled album_list_template row and
 * loads its thumbnail through Universal Image Loader. Position 0 shows the layoutCamera view,
 * which gets the CameraCaptureClickListener, in place of the image header. The thumbnail URL
 * depends on the entry's type. The badge depends on the activity's selectMode and the entry's
 * sortNum. Row views are cached in a ViewHolder tag.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.FeedImageData;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;


@SuppressWarnings("rawtypes")
public final class AlbumListAdapter extends BaseAdapter {
	final AlbumListActivity activity;
	private int layoutResId = 0;
	private LayoutInflater inflater = null;
	private DisplayImageOptions imageOptions;

	public AlbumListAdapter(AlbumListActivity activity) {
		super();
		this.activity = activity;
		this.layoutResId = R.layout.album_list_template;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Built once and shared by all loads. resetViewBeforeLoading blanks a recycled ImageView,
        // so it does not show the previous row's picture while the new one loads.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.imageScaleType(ImageScaleType.EXACTLY);
		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.considerExifParams(true);
		builder.showImageOnLoading(android.R.color.white);
        builder.showImageForEmptyUri(android.R.color.white);
		this.imageOptions = builder.build();
	}

	private void loadImage(String url, ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, this.imageOptions, new DisplayedImageListener(this));
	}

	@Override
	public final int getCount() {
		// The count and the rows read the activity's live imageList, so callers change that list
		// and then call notifyDataSetChanged.
		return this.activity.imageList.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		// New rows are inflated unattached, because the ListView attaches them itself, and keep
		// their looked-up views in the tag for reuse.
		if (convertView == null) {
			holder = new ViewHolder(this, (byte)0);
			view = this.inflater.inflate(this.layoutResId, parent, false);
			holder.headerLayout = (RelativeLayout)view.findViewById(R.id.layoutImage);
			holder.contentLayout = (RelativeLayout)view.findViewById(R.id.layoutCamera);
			holder.thumbnail = (ImageView)view.findViewById(R.id.whisper_photo_template_img);
			holder.titleText = (TextView)view.findViewById(R.id.textViewCount);
			holder.separator = view.findViewById(R.id.view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		@SuppressWarnings("unchecked")
		FeedImageData feedImageData = (FeedImageData) this.activity.imageList.get(position);
		if (feedImageData == null) {
			view = null;
		} else {
			// Both branches set visibility because a recycled row that once showed position 0
			// would otherwise keep the camera layout.
			if (position == 0) {
				holder.headerLayout.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.VISIBLE);
			} else {
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.contentLayout.setVisibility(View.GONE);
			}

			String url = "";
			if (feedImageData.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
				url = "file://" + feedImageData.filePath;
				this.loadImage(url, holder.thumbnail);
			} else if (feedImageData.getType().compareTo(FeedImageData.Type.SERVER) == 0) {
				this.loadImage(feedImageData.getServerUrl(), holder.thumbnail);
			} else if (feedImageData.getType().compareTo(FeedImageData.Type.ALBUM) == 0) {
				url = "file://" + feedImageData.getFilePath();
				if (feedImageData.isFilter && feedImageData.filterFilePath != null
						&& feedImageData.filterFilePath.length() > 0) {
					url = "file://" + feedImageData.filterFilePath;
				}
				this.loadImage(url, holder.thumbnail);
			}

			// In select mode the badge has no number and only marks entries with a sortNum of 0 or
			// more. Otherwise it shows a 1-based order, so a sortNum of 2 displays "3". A negative
			// sortNum hides the badge and makes the separator transparent in both modes.
			if (this.activity.selectMode > 0) {
				holder.titleText.setText("");
				if (feedImageData.getSortNum() >= 0) {
					holder.separator
							.setBackgroundResource(R.drawable.selector_album_push);
					holder.titleText
							.setBackgroundResource(R.drawable.btn_view_img_select_live);
					holder.titleText.setVisibility(View.VISIBLE);
				} else {
					holder.separator.setBackgroundColor(this.activity.getResources().getColor(
							android.R.color.transparent));
					holder.titleText.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.titleText.setText(feedImageData.getSortNum() + 1 + "");
				if (feedImageData.getSortNum() >= 0) {
					holder.separator
							.setBackgroundResource(R.drawable.selector_album_push);
					holder.titleText
							.setBackgroundResource(R.drawable.album_textview);
					holder.titleText.setVisibility(View.VISIBLE);
				} else {
					holder.separator.setBackgroundColor(this.activity.getResources().getColor(
							android.R.color.transparent));
					holder.titleText.setVisibility(View.INVISIBLE);
				}
			}

			// The listeners capture this bind's entry and position, so they are replaced on every
			// bind rather than kept from the recycled row.
			holder.thumbnail.setOnClickListener(new ImageSortClickListener(this,
					feedImageData,
					position));
			holder.thumbnail.setOnLongClickListener(new ImageLongClickListener(this,
					position));
			holder.contentLayout.setOnClickListener(new CameraCaptureClickListener(this));
		}
		return view;
	}
}
