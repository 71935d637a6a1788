/*
 * Binds whisper entries to rows of the same template the folder adapter uses. Each row shows a
 * mail icon chosen by the view flag and the registration date. Each row is inflated once with a
 * holder in its view tag, and every bind attaches a new click listener carrying the position and
 * entry.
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
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

/**
 * Whisper List
 */
public final class WhisperListAdapter extends BaseAdapter {

	public WhisperSelectListener clickListener;

	private Context context;

	private int layoutRes = 0;
	private LayoutInflater inflater = null;

	/**
	 * This field is reassigned on every getView call, so it is only meaningful inside that call.
	 */
	private WhisperViewHolder2 holder;

	ArrayList<WhisperListData> items;

	public WhisperListAdapter(Context context, ArrayList<WhisperListData> items) {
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
			holder = new WhisperViewHolder2(this);

			view = inflater.inflate(layoutRes, null);
			holder.image = (ImageView) view.findViewById(R.id.whisper_template_img);
			holder.text = (TextView) view.findViewById(R.id.whisper_template_txt);

			view.setTag(holder);
		} else {
			holder = (WhisperViewHolder2) view.getTag();
		}

		com.androidquery.AQuery aQuery = new com.androidquery.AQuery(view);
		WhisperListData Data = items.get(position);
		if (Data != null) {
			// "Y" selects selector_mail_after, and any other value selects selector_mail_before.
			// The flag must not be null.
			if(Data.getViewFlag().equals("Y")){
				AnimationUtils.loadAnimation(context,R.anim.fade_in) ;
				aQuery.id(holder.image).image(R.drawable.selector_mail_after);
			}else {
				AnimationUtils.loadAnimation(context,R.anim.fade_in) ;
				aQuery.id(holder.image).image(R.drawable.selector_mail_before);
			}
			holder.text.setText(Data.getRegDate());
		}


		
		// The listener is attached outside the null check, so a null entry still gets one, which
		// ignores taps because it checks the entry.
		holder.image.setOnClickListener(new WhisperItemClickListener(this, position, Data));
		return view;
	}
}
