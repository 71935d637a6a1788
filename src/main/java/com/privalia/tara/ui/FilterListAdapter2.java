/*
 * Feeds the filter picker list. The row count and items come from the activity's filterTools
 * lists, and each row shows the thumbnail at the same position in the bitmap list plus the
 * filter's name. The row at the activity's selectedIndex is drawn with white text and a white
 * background behind the thumbnail, and all other rows are dimmed. Rows are recycled through a
 * FilterViewHolder2 kept in the view tag. The bitmap list and the names list must be at least as
 * long as the filters list, or binding a later position throws.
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

final class FilterListAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Thumbnails are held in the same order as the filters. The list is kept by reference as
     * passed in, so later changes to it show up on the next bind.
     */
    private ArrayList<Bitmap> bitmaps;
    private int layoutId;

    final PhotoFilterActivity activity;

    public FilterListAdapter2(PhotoFilterActivity activity, Context context, ArrayList bitmapArrayList) {
        this.activity = activity;
        this.context = context;
        layoutId = R.layout.filter_item;
        bitmaps = bitmapArrayList;
    }

    @Override
    public int getCount() {
        // The count is zero while the filters list is null, so the list view asks for no rows and
        // never calls getItem on a null list.
        return activity.filterTools.filters == null ? 0 : activity.filterTools.filters.size();
    }

    @Override
    public Object getItem(int i) {
        return  activity.filterTools.filters.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow positions rather than particular filters.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        FilterViewHolder2 holder = null;

        // A null view means there is no recycled row, so one is inflated and its child views are
        // cached in a holder on the tag. Otherwise the cached holder is reused and findViewById is
        // skipped.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(layoutId, viewGroup, false);
            holder = new FilterViewHolder2(this);
            holder.imageView = (ImageView) v.findViewById(R.id.imageView);
            holder.textView = (TextView) v.findViewById(R.id.txtContents);
            v.setTag(holder);
        } else {
            holder = (FilterViewHolder2) v.getTag();
        }

        // Returns null only when filters is null, a case in which getCount has already reported
        // zero rows.
        return activity.filterTools.filters == null ? null : setData(holder, i, v);
    }

    private View setData(FilterViewHolder2 holder, int position, View convertView) {

        holder.imageView.setImageBitmap(bitmaps.get(position));
        holder.textView.setText(activity.filterTools.names.get(position));

        // For example, with selectedIndex 2, row 2 gets white text on a white background, and
        // every other row gets white30alpha text on a transparent background. Both branches set
        // both colors because a recycled row still carries the colors of the row it showed before.
        if (position == activity.selectedIndex) {
            holder.textView.setTextColor(activity.getResources().getColor(R.color.white));
            holder.imageView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.textView.setTextColor(activity.getResources().getColor(R.color.white30alpha));
            holder.imageView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }

        return convertView;
    }
}
