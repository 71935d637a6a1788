/*
 * Binds whisper folder detail entries to rows that hold a profile image and a country image. Each
 * row view is inflated once, and its holder is kept in the view tag for reuse. Each bind loads
 * either a thumbnail or the default drawable with a fade-in, loads the country image, and attaches
 * a click listener for that position and entry.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.WhisperFolderDetailData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;

import java.util.ArrayList;

public class OppaListAdapter extends BaseAdapter {

	public OppaSelectListener clickListener;

	private Context context;
	
	private int layoutRes = 0;
	private LayoutInflater inflater = null;
	
	ArrayList<WhisperFolderDetailData> items;
	
	com.androidquery.AQuery aquery;

	public OppaListAdapter(Context context, ArrayList<WhisperFolderDetailData> items) {
		this.layoutRes = R.layout.oppa_list_template;
		this.items = items;

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

		// On API levels above 9, the calling thread's StrictMode policy is replaced with one that
		// permits everything, so disk or network work on that thread is not flagged.
		if (Build.VERSION.SDK_INT > 9) { 
			StrictMode.ThreadPolicy policy = 
				new StrictMode.ThreadPolicy.Builder(). permitAll().build(); 
			StrictMode.setThreadPolicy(policy); 
		} 
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		OppaViewHolder2 holder;
		if (view == null) {
			holder = new OppaViewHolder2(this);
			view = inflater.inflate(layoutRes, null);

			assert view != null;

			holder.image = (ImageView) view.findViewById(R.id.oppa_template_img);
			holder.countryImage = (ImageView) view.findViewById(R.id.oppa_template_country);
			view.setTag(holder);
		} else {
			holder = (OppaViewHolder2) view.getTag();
		}

		// A new AQuery is built on every bind and overwrites the shared field, which
		// OppaImageCallback later reads for its context.
		aquery = new com.androidquery.AQuery(view);
		WhisperFolderDetailData data = items.get(position);
		if (data != null) {
			
			String imgurl = data.getImageUrl();
			
			// Null or empty URLs show the entry's default profile drawable. Other URLs are first
			// turned into a thumbnail URL and loaded through the 404-aware callback.
			if (imgurl != null && imgurl.length() > 0) {
				imgurl = BitmapUtils.getThumbnailUrl(imgurl, 2);
				OppaImageCallback cb = new OppaImageCallback(this, data);
				cb.url(imgurl);
				cb.animation(com.androidquery.AQuery.FADE_IN_NETWORK);
				Animation animation = AnimationUtils.loadAnimation(context,R.anim.fade_in) ;
				aquery.id(holder.image).image(cb).animate(animation);
			} else {
				Animation animation = AnimationUtils.loadAnimation(context,R.anim.fade_in) ;
				aquery.id(holder.image).image(data.getDefaultProfileResId()).animate(animation);
			}
			
			String countryCode = data.getCountryCode();
			AppPreferences.loadProfileImage(context, holder.countryImage, countryCode);
			
			holder.image.setOnClickListener(new OppaItemClickListener(this, position, data));
		}

		return view;
	}
}
