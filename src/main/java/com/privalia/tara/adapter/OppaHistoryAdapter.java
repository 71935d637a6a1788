/*
 * Feeds a list with one row per OppaHistoryData entry, each showing a profile image and a country
 * flag. The constructor fixes the row layout and builds one set of image-loader options that every
 * row shares. getView inflates a row only when no recycled view is offered, and keeps its two
 * ImageViews in an OppaViewHolder stored as the view's tag. Each bind works out an image URI,
 * falling back by gender when the thumbnail URL is empty. It hands that URI to the shared
 * ImageLoader with a new OppaImageLoadListener, and passes the flag view and country code to
 * AppPreferences.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.OppaHistoryData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;


import java.util.ArrayList;

public final class OppaHistoryAdapter extends BaseAdapter {
    private ArrayList<OppaHistoryData> items = null;
    private LayoutInflater inflater = null;
    /**
     * Built once and reused for every row. The default profile icon covers loading, empty-URI and
     * failed loads, and results are cached in memory and on disk. The view is reset before each
     * load, so a recycled row does not keep the previous entry's picture while the new one loads.
     */
    private DisplayImageOptions displayOptions;
    private int layoutResId = 0;
    private Context context;

    public OppaHistoryAdapter(Context context, ArrayList<OppaHistoryData> list) {
        this.context = context;
        layoutResId = R.layout.oppa_list_template;
        items = list;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
        displayOptionsBuilder.showImageOnLoading(R.drawable.icon_profile_default);
        displayOptionsBuilder.showImageForEmptyUri(R.drawable.icon_profile_default);
        displayOptionsBuilder.showImageOnFail(R.drawable.icon_profile_default);
        displayOptionsBuilder.resetViewBeforeLoading(true);
        displayOptionsBuilder.cacheInMemory(true);
        displayOptionsBuilder.cacheOnDisk(true);
        displayOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
        displayOptionsBuilder.considerExifParams(true);
        displayOptions = displayOptionsBuilder.build();

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before data is supplied.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position and not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OppaViewHolder holder = null;

        if (convertView == null) {
            holder = new OppaViewHolder(this);

            // Passing the parent with attachToRoot false lets the layout's own LayoutParams apply
            // while the ListView stays in charge of attaching the row.
            convertView = inflater.inflate(layoutResId, parent, false);

            holder.profileImage = (ImageView) convertView
                    .findViewById(R.id.oppa_template_img);

            holder.countryFlag = (ImageView) convertView
                    .findViewById(R.id.oppa_template_country);

            convertView.setTag(holder);
        } else {
            holder = (OppaViewHolder) convertView.getTag();
        }

        OppaHistoryData data = items.get(position);

        if (data != null) {
            String url = BitmapUtils.getThumbnailUrl(data.getImgUrl(), 2);

            // fall back to a default profile image chosen by gender
            if (url == null || url.equalsIgnoreCase("")) {
                // Null or blank gender, "m" and "f" each pick one fixed drawable URI. Any other
                // gender leaves the URL empty, so the loader shows the empty-URI placeholder set
                // in the constructor.
                if (data.getGender() == null
                        || data.getGender().equalsIgnoreCase("")) {
                    url = "drawable://2130838079";

                } else if (data.getGender().equalsIgnoreCase("m")) {
                    url = "drawable://2130838081";

                } else if (data.getGender().equalsIgnoreCase("f")) {
                    url = "drawable://2130838080";
                }
            }

            // A new listener for each call lets only the first completed load of each URI fade in;
            // the fade rule is in OppaImageLoadListener.
            ImageLoader.getInstance().displayImage(url, holder.profileImage, displayOptions,
                            new OppaImageLoadListener(this));

            String originCode = data.getCountryCode();

            AppPreferences.loadProfileImage(context, holder.countryFlag, originCode);
        }

        return convertView;
    }
}
