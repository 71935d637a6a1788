/*
 * Feeds a spinner with host member names, each in a CheckedTextView whose checked state marks the
 * row at selectedPosition. Rows reuse recycled views through a SpinnerViewHolder kept in the view
 * tag.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;

import com.privalia.honeyside.R;
import com.privalia.tara.data.HostMember;

import java.util.ArrayList;

public final class HostSpinnerAdapter extends BaseAdapter implements SpinnerAdapter
{
	Context context;
    ArrayList<HostMember> members;
    
    LayoutInflater inflater;
    int itemLayoutRes;
    
    /**
     * Starts at the first row; a new value only shows on rows drawn after the change.
     */
    public int selectedPosition = 0;

    public HostSpinnerAdapter(Context context, ArrayList<HostMember> items) {
    	this.members = items;
    	inflater    = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.context = context;
    	itemLayoutRes = R.layout.layout_dropdown_item;
    }

    /**
     * The count comes straight from the list given to the constructor, which must be non-null.
     */
    public int getCount() {
        return members.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	SpinnerViewHolder holder = null;

    	if(convertView == null) {
    		holder = new SpinnerViewHolder(this);
    		convertView  = inflater.inflate(itemLayoutRes, null);
    		
    		holder.textView = (CheckedTextView) convertView.findViewById(R.id.dropTextView);

    		convertView.setTag(holder);
    	}
    	else {
    		holder = (SpinnerViewHolder) convertView.getTag();
    	}
    	
    	// A null entry leaves the row with the text and check state of the view it was recycled
    	// from.
    	HostMember member = members.get(position);

    	if(member != null) {
			holder.textView.setText(member.getName());
			holder.textView.setChecked(position == selectedPosition);
    	}

        return convertView;
    }
    
}
