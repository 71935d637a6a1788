/*
 * RecyclerView adapter that shows a list of notices, one row per entry with a title and a
 * registration date. It inflates a single row layout through NoticeViewHolder. On each bind it
 * attaches a NoticeClickListener that reports the tapped notice to the NoticeSelectListener given
 * through setListener. The list passed in is held by reference, so changes to it show once the
 * adapter is notified.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.NoticeData;

import java.util.ArrayList;

public final class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UrlFormats {

    protected Activity activity;
    protected Context context;
    protected LayoutInflater inflater;
    protected NoticeSelectListener listener;
    protected ArrayList<NoticeData> notices;
    protected int layoutResId = 0;

    public NoticeListAdapter(Activity activity1, ArrayList<NoticeData> arraylist) {
        activity = activity1;
        context = activity1.getApplicationContext();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutResId = R.layout.notice_list_item;
        notices = arraylist;
        if(Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }
	
	@Override
	public final int getItemCount() {
	    // A null list counts as empty, so no rows are created or bound.
	    if(notices == null) {
	        return 0;
	    } else {
	        return notices.size();
	    }
	}
	
	@Override
	public final int getItemViewType(int i) {
	    // Every row uses the same type, 1, which onCreateViewHolder checks before inflating; any
	    // other type would yield a null holder.
	    return 1;
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
	    NoticeViewHolder noticeviewholder = null;
	    if(i == 1) {
	        View view = LayoutInflater.from(viewgroup.getContext()).inflate(layoutResId, viewgroup, false);
	        noticeviewholder = new NoticeViewHolder(view);
	    }
	    return noticeviewholder;
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
	    if(holder instanceof NoticeViewHolder) {
	        NoticeViewHolder noticeviewholder = (NoticeViewHolder)holder;
	        if(notices != null) {
	            NoticeData noticedata = notices.get(i);
	            if(noticedata != null && i >= 0 && notices != null && i < notices.size()) {
	                noticeviewholder.titleText.setText(noticedata.getTitle());
	                noticeviewholder.dateText.setText(noticedata.getRegDate());
	                // A new listener is set on every bind so that a recycled row reports the
	                // notice it now shows, not the one it showed before.
	                noticeviewholder.rootLayout.setOnClickListener(new NoticeClickListener(this, noticedata));
	            }
	        }
	    }
	}
	
	/**
	 * May be called before or after rows are bound, because click listeners read this field only
	 * when tapped.
	 */
	public final void setListener(NoticeSelectListener noticeselectlistener) {
		listener = noticeselectlistener;
	}
	
}
