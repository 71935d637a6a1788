/*
 * Binds whisper folder entries to list rows that show a mail icon, the folder date as the title,
 * and an unread/total count. Each row is inflated once, with its holder stored in the view tag.
 * Each bind picks the icon from the view flag, fills the texts and attaches a fresh click listener
 * for the position.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.WhisperHoneyListData;

import java.util.ArrayList;

/**
 * Whisper Honey List
 */
public final class WhisperHoneyListAdapter extends BaseAdapter {

	public WhisperHoneySelectListener clickListener;

	private Context context;

	private int layoutRes = 0;
	private LayoutInflater inflater = null;

	/**
	 * This field is reassigned on every getView call, so it refers only to the row being bound
	 * during that call.
	 */
	private WhisperHoneyViewHolder holder;

	ArrayList<WhisperHoneyListData> items;

	public WhisperHoneyListAdapter(Context context, ArrayList<WhisperHoneyListData> items) {
		this.context = context;
		this.layoutRes = R.layout.whisper_list_template;
		this.items = items;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}	

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			holder = new WhisperHoneyViewHolder(this);

			view = inflater.inflate(layoutRes, null);
			holder.image = (ImageView) view.findViewById(R.id.whisper_template_img);
			holder.title = (TextView) view.findViewById(R.id.whisper_template_txt);
			holder.readCountText = (TextView) view.findViewById(R.id.whisper_read_count);
			// The count text is made visible once, at inflation, and binding never hides it again.
			holder.readCountText.setVisibility(View.VISIBLE);
			
			view.setTag(holder);
		} else {
			holder = (WhisperHoneyViewHolder) view.getTag();
		}

		com.androidquery.AQuery aQuery = new com.androidquery.AQuery(view);
		WhisperHoneyListData Data = items.get(position);
		if (Data != null) {
			// A view flag equal to "Y" shows selector_mail_after, and any other value shows
			// selector_mail_before. The flag must not be null.
			if(Data.getViewFlag().equals("Y")){
				AnimationUtils.loadAnimation(context,R.anim.fade_in) ;
				aQuery.id(holder.image).image(R.drawable.selector_mail_after);
			}else {
				AnimationUtils.loadAnimation(context,R.anim.fade_in) ;
				aQuery.id(holder.image).image(R.drawable.selector_mail_before);
			}
			holder.title.setText(Data.getFolderDate());
			int unreadcount = Data.getWhisperUnreadCount();
			int totalcount = Data.getWhisperTotalCount();
			// Shows unread before total. For example, 3 unread of 10 displays "3/10".
			holder.readCountText.setText(unreadcount + "/" + totalcount);
		}
		
		// Each bind replaces the image's listener, so a recycled row reports its current position
		// and entry.
		holder.image.setOnClickListener(new WhisperHoneyItemClickListener(this, position, Data));
		return view;
	}
}
