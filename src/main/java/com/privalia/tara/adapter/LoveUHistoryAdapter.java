/*
 * Backs a list of LoveU history entries, each row showing a member's profile thumbnail and country
 * flag. The constructor builds one image option set shared by all rows. getView inflates or
 * recycles a row through a HistoryViewHolder tag and resolves a thumbnail URL with a gender-based
 * fallback. It then hands the URL to the shared ImageLoader with a FadeInDisplayListener and
 * passes the country code to AppPreferences.loadProfileImage for the flag.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.LoveUHistoryData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class LoveUHistoryAdapter extends BaseAdapter
{
	private Context context = null;
	private LayoutInflater inflater = null;
	private int layoutId = 0;
	private DisplayImageOptions displayOptions;
	
	private ArrayList<LoveUHistoryData> historyList;
	
	public LoveUHistoryAdapter(Context context, ArrayList<LoveUHistoryData> historyList)
	{
		this.context = context;
		this.layoutId = R.layout.oppa_list_template;
		this.historyList = historyList;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		// The default profile icon stands in while loading, for an empty URI and on failure;
		// resetViewBeforeLoading clears a recycled view first so it does not keep showing the
		// previous row's picture.
		builder.showImageOnLoading(R.drawable.icon_profile_default);
		builder.showImageForEmptyUri(R.drawable.icon_profile_default);
		builder.showImageOnFail(R.drawable.icon_profile_default);
		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.EXACTLY);
		builder.considerExifParams(true);

		displayOptions = builder.build();
	}

	@Override
	public int getCount()
	{
		return (null != historyList ? historyList.size() : 0);
	}

	@Override
	public Object getItem(int position)
	{
		return (null != historyList ? historyList.get(position) : null);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HistoryViewHolder holder = null;
		
		if(null == convertView)
		{
			holder = new HistoryViewHolder();
			// Inflating against the parent without attaching lets the row keep the layout
			// parameters its template declares for that parent type.
			convertView = inflater.inflate(layoutId, parent, false);
			
			holder.profileImage = (ImageView)convertView.findViewById(R.id.oppa_template_img);
			holder.countryFlag = (ImageView)convertView.findViewById(R.id.oppa_template_country);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (HistoryViewHolder)convertView.getTag();
		}
		
		LoveUHistoryData item = historyList.get(position);
		// A null entry leaves the row's views as they were, which on a recycled view means the
		// previous row's images.
		if(null != item)
		{			
			// A missing member yields no URL and goes straight to the fallback below.
			String thumbnailUrl = item.getMember() != null ? BitmapUtils.getThumbnailUrl(item.getMember().getProfileImageUrl(),2) : null;
			if(thumbnailUrl == null || thumbnailUrl.equalsIgnoreCase(""))
			{
				// "m" and "f" each pick their own bundled drawable URI and a missing or empty
				// gender picks a third; any other gender value leaves the URL empty, and the
				// loader then shows the empty-URI placeholder.
				if(item.getMember()!=null && item.getMember().getGender()!=null && !item.getMember().getGender().equalsIgnoreCase(""))
				{
					if(item.getMember().getGender().equalsIgnoreCase("m")) 
					{
							thumbnailUrl = "drawable://2130838081";	
					}
					else if(item.getMember().getGender().equalsIgnoreCase("f"))
					{
							thumbnailUrl = "drawable://2130838080";
					}
				}
				else
				{
					thumbnailUrl = "drawable://2130838079";
				}
			}
			
			ImageLoader.getInstance().displayImage(thumbnailUrl, holder.profileImage,displayOptions,
					new FadeInDisplayListener());
			
			if(item.getMember() != null)
			{
				String countryCode =item.getMember().getCountryCode();
				AppPreferences.loadProfileImage(context, holder.countryFlag, countryCode);
			}
		}
		
		return convertView;
	}
}
