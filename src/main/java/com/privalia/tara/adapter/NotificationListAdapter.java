/*
 * ListView adapter that shows notifications with a title and a registration date, shading rows
 * that have already been read. getView inflates a row only when no recycled view is offered,
 * caches the row's child views in a NotificationItemHolder, and stores the holder as the view's
 * tag. On reuse it takes the holder back from the tag, so the views are looked up only once per
 * inflated row.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.NotificationData;

import java.util.ArrayList;

public final class NotificationListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<NotificationData> items;
	private LayoutInflater inflater = null;
	private int layoutResId = 0;
	
	public NotificationListAdapter(Context context1, ArrayList<NotificationData> arraylist) {
		layoutResId = R.layout.notification_list_template;		
		items = arraylist;
		inflater = (LayoutInflater)context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = context1;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, matching getItem, which returns null in that case.
		if(items != null) {
            return items.size();
        } else {
            return 0;
        }
	}
	
	@Override
	public Object getItem(int i) {
        if(items != null) {
            return items.get(i);
        } else {
            return null;
        }
    }
	
	@Override
	public long getItemId(int i) {
        // The id is just the position: row 3 has id 3, whichever notification it holds.
        return (long)i;
    }
	
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
        NotificationItemHolder notificationitemholder;
        if(view == null) {
            notificationitemholder = new NotificationItemHolder(this);
            view = inflater.inflate(layoutResId, null);
            notificationitemholder.rootLayout = (LinearLayout)view.findViewById(R.id.layoutRoot);
            notificationitemholder.notiLayout = (RelativeLayout)view.findViewById(R.id.noti_relative);
            notificationitemholder.titleText = (TextView)view.findViewById(R.id.noti_title);
            notificationitemholder.timeText = (TextView)view.findViewById(R.id.noti_time);
            view.setTag(notificationitemholder);
        } else {
            notificationitemholder = (NotificationItemHolder)view.getTag();
        }
        
        // Both branches set a background because a recycled row keeps the one from its previous
        // notification. Read rows get the bg_f6f6f6 color and unread rows get white.
        if(items.get(i).isReaded()) {
            notificationitemholder.rootLayout.setBackgroundResource(R.color.bg_f6f6f6);
        } else {
            notificationitemholder.rootLayout.setBackgroundResource(R.color.white);
        }
        notificationitemholder.titleText.setText(items.get(i).getTitle());
        notificationitemholder.timeText.setText(items.get(i).getRegDate());
        return view;
    }
	
}
