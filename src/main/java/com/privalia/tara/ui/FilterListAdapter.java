/*
 * Shows the camera activity's filters as rows, each with a thumbnail and a name, and highlights
 * the row at filterIndex. The count and items come from activity.filterList.filters. The
 * thumbnails given to the constructor and filterList.names are read by the same position, so all
 * three lists must line up. A null filters list gives zero rows.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class FilterListAdapter extends BaseAdapter {
    final CameraActivity activity;
    private Context context;
    private int layoutResId;

    private ArrayList<Bitmap> thumbnails;

	public FilterListAdapter(CameraActivity activity, Context context, ArrayList list) {
		super();
		this.activity = activity;
        this.context = context;
        this.layoutResId = com.privalia.honeyside.R.layout.filter_item;
        // The list is stored by reference, so later changes to it show on the next redraw.
        this.thumbnails = list;
	}

	@Override
	public final int getCount() {
		return this.activity.filterList.filters == null ? 0 : this.activity.filterList.filters.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.activity.filterList.filters.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder viewContainer;
        View layoutView = convertView;
        // A new row gets its inflater from the context and caches its image and label in a
        // FilterViewHolder tag. Recycled rows reuse that holder.
        if (layoutView == null) {
           layoutView = ((LayoutInflater) this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutResId, parent, false);

            viewContainer = new FilterViewHolder(this);
            viewContainer.image = (ImageView)layoutView.findViewById(com.privalia.honeyside.R.id.imageView);
            viewContainer.label = (TextView) layoutView.findViewById(com.privalia.honeyside.R.id.txtContents);
            layoutView.setTag(viewContainer);
        } else {
            viewContainer = (FilterViewHolder) layoutView.getTag();
        }

        if (this.activity.filterList.filters == null) {
        	layoutView = null;
        } else {
        	viewContainer.image.setImageBitmap(this.thumbnails.get(position));
        	viewContainer.label.setText(this.activity.filterList.names.get(position));

        	// Only the selected filter gets white text and a white background behind its
        	// thumbnail. All other rows are reset to the white30alpha and transparent colors,
        	// which recycled rows need.
        	if (position == this.activity.filterIndex) {
        		viewContainer.label.setTextColor(this.activity.getResources().getColor(R.color.white));
        		viewContainer.image.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        	} else {
        		viewContainer.label.setTextColor(this.activity.getResources().getColor(R.color.white30alpha));
        		viewContainer.image.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
        	}
        }
		return layoutView;
	}
}
