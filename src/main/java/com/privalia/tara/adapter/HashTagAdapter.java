/*
 * Lists hashtag rows in a BaseAdapter, one TextView per HashTagData, drawn with a selected or
 * normal background and text color according to each item's selected flag. The hashTags list is
 * public and set by callers; getView reuses recycled rows through a HashTagViewHolder kept in the
 * view tag.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.HashTagData;

import java.util.ArrayList;

public final class HashTagAdapter extends BaseAdapter
{

    private int itemLayoutRes;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Set directly by callers; a null list counts as empty in getCount.
     */
    public ArrayList<HashTagData> hashTags;

    public HashTagAdapter(Activity act)
    {
        super();
        activity = act;
        itemLayoutRes = R.layout.hashtag_list_item;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return hashTags != null ? hashTags.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return hashTags.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        HashTagViewHolder holder = null;
        View rowView = null;

        // A recycled row already carries its holder in its tag, so the TextView lookup runs only
        // once per inflated row.
        if(convertView != null)
        {
            holder = (HashTagViewHolder)convertView.getTag();
            rowView = convertView;
        }
        else
        {
            holder = new HashTagViewHolder(this);
            rowView = inflater.inflate(itemLayoutRes, null);

            holder.nameView = (TextView) rowView.findViewById(R.id.txtName);

            rowView.setTag(holder);
        }

        if(holder == null)
            return null;

        HashTagData data = hashTags.get(position);

        holder.nameView.setText(data.getName());

        // Both branches set background and color on every bind because a recycled row keeps the
        // look of whatever tag it showed before.
        if(data.isSelected())
        {
            holder.nameView.setBackgroundResource(R.drawable.bg_hashtag_selected);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.holic_unique));
        }
        else
        {
            holder.nameView.setBackgroundResource(R.drawable.bg_hashtag_normal);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.typo_body_12_2));
        }
        return rowView;
    }
}
