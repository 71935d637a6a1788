/*
 * ListView adapter for whisper entries, each shown with a thumbnail, a date and a check mark.
 * getView reuses or inflates a row and uses AQuery to set the thumbnail image from the entry's
 * view flag and the check image from its check state. It then attaches click listeners that flip
 * the check state. The list is shared with the caller, and clicks do nothing until the listener
 * field is non-null.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

public final class WhisperAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    com.androidquery.AQuery query;
    private int layoutRes = 0;

    /**
     * Thumbnail and check-mark clicks are ignored while this is null.
     */
    public WhisperItemListener listener;
    /**
     * Package-visible so the click listeners can read and change entries.
     */
    ArrayList<WhisperListData> whispers;

    public WhisperAdapter(final Context context, final ArrayList<WhisperListData> memberList) {
        layoutRes = R.layout.whisper_del_template;

        this.whispers = memberList;
        this.inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One AQuery instance is reused for every row's image updates.
        this.query = new com.androidquery.AQuery(context);
    }

    public int getCount() {
        return (whispers != null) ? whispers.size() : 0;
    }

    public Object getItem(final int pos) {
        // Returns null for a null list, but an out-of-range position still throws.
        return (whispers != null) ? whispers.get(pos) : null;
    }

    public long getItemId(final int pos) {
        return pos;
    }

    public View getView(final int pos, final View v, final ViewGroup parent) {
        WhisperViewHolder holder;

        View view = v;
        if (view == null) {
            holder = new WhisperViewHolder(this);
            view = inflater.inflate(layoutRes, null);
            holder.thumbnail = (ImageView)view
                    .findViewById(R.id.whisper_del_template_img);
            holder.checkBox = (ImageView)view
                    .findViewById(R.id.whisper_del_check);
            holder.dateText = (TextView)view
                    .findViewById(R.id.whisper_del_template_txt);

            view.setTag(holder);
        } else {
            holder = (WhisperViewHolder)view.getTag();
        }
        // The tags carry the position, which the click listeners read back to find the entry.
        holder.thumbnail.setTag(pos);
        holder.checkBox.setTag(pos);

        WhisperListData item = whispers.get(pos);

        // A null entry leaves the recycled row's images and date unchanged, but it still gets
        // listeners.
        if (item != null) {
            // The flag "Y" picks selector_mail_after and any other value picks
            // selector_mail_before. A null flag throws here.
            if (item.getViewFlag().equals("Y")) {
                ((com.androidquery.AQuery)query.id(holder.thumbnail)).image(R.drawable.selector_mail_after);
            } else {
                ((com.androidquery.AQuery)query.id(holder.thumbnail)).image(R.drawable.selector_mail_before);
            }

            holder.dateText.setText(item.getRegDate());

            // An unchecked entry shows btn_view_img_select and a checked one shows
            // btn_view_img_select_live.
            if (!item.isCheckState()) {
                ((com.androidquery.AQuery)query.id(holder.checkBox)).image(R.drawable.btn_view_img_select);
            } else {
                ((com.androidquery.AQuery)query.id(holder.checkBox)).image(R.drawable.btn_view_img_select_live);
            }
        }

        // Both the thumbnail and the check mark get listeners that toggle the check state.
        holder.thumbnail.setOnClickListener(new WhisperThumbClickListener(this, pos, holder));
        holder.checkBox.setOnClickListener(new WhisperCheckClickListener(this, pos, holder));
        return view;
    }
}
