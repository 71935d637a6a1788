/*
 * Feeds a list widget with address search results, one row per Address. Every row shows the search
 * keyword as its name line and the first address line of its Address beneath it. Rows are inflated
 * from one template and recycled through an AddressViewHolder stored as the view's tag, so the two
 * TextViews are looked up only once per inflated view.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privalia.honeyside.R;

import java.util.List;

public final class AddressSearchAdapter extends BaseAdapter
{
	private LayoutInflater inflater = null;
	private int layoutId = 0;
	private List<Address> addresses;
	private AddressViewHolder holder;
	private String keyword;

	public AddressSearchAdapter(Context context, List<Address> addresses, String keyword)
	{
		this.layoutId = R.layout.honeyside_map_search_template;
		this.addresses = addresses;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.keyword = keyword;
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the widget draws no rows.
		return (null != this.addresses ? this.addresses.size() : 0);
	}

	@Override
	public Object getItem(int position)
	{
		return (null != this.addresses ? this.addresses.get(position) : null);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (null == convertView)
		{
			holder = new AddressViewHolder();
			convertView = this.inflater.inflate(this.layoutId, null);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.map_search_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.map_search_address);
			convertView.setTag(holder);
		}
		else
		{
			holder = (AddressViewHolder) convertView.getTag();
		}

		// A null entry leaves a recycled row's previous text in place.
		Address address = this.addresses.get(position);
		if (null != address)
		{
			holder.nameView.setText(keyword);
			holder.addressView.setText(address.getAddressLine(0));
		}
		return convertView;
	}
}
