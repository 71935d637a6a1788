/*
 * Abstract RecyclerView adapter base for timeline lists. It owns the item list, an optional PR
 * list, and flags for an extra header and footer row. It maps positions to view types and counts
 * rows, with the header at position 0 and the footer right after the last item, while subclasses
 * bind the views. The header can only be turned on when the PR list is non-empty, so setPrList has
 * to be called before setShowHeader.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.PRData;
import com.privalia.tara.data.TimeLineData;

import java.util.ArrayList;

public abstract class TimeLineAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder>
        implements UrlFormats {
    protected Activity activity = null;
    protected Context appContext = null;
    protected LayoutInflater inflater = null;
    protected TimeLineListener listener;
    protected int initialIndex = 0;
    protected boolean showHeader = false;
    protected boolean showFooter = false;
    /**
     * Shared with the caller, not copied. A null list makes the row count 0.
     */
    protected ArrayList<TimeLineData> items = null;
    protected ArrayList<PRData> prList = null;

    public TimeLineAdapter(final Activity a, final int ii, final ArrayList<TimeLineData> list) {
        activity = a;
        appContext = activity.getApplicationContext();
        // The inflater comes from the application context rather than the activity.
        inflater = (LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initialIndex = ii;
        items = list;
    }

    public final void setPrList(final ArrayList<PRData> list) {
        prList = list;
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are positions, so an item's id changes when rows move.
        return position;
    }

    @Override
    public final int getItemCount() {
        // Example: 10 items with both header and footer give 12 rows. A null list gives 0 even
        // when the flags are set.
        int count = 0;
        if (items != null) {
            count = items.size();
            if (this.showFooter) {
                ++count;
            }
            if (this.showHeader) {
                ++count;
            }
        }

        return count;
    }

    // 999: header row, 2: footer row, 1: regular item
    @Override
    public final int getItemViewType(final int pos) {
        int type = 1;
        if (this.showHeader && pos == 0) {
            type = 999;
            return type;
        }
        // Shifts by the header so the footer matches the index just past the last item. For
        // example, 5 items with a header put the footer at position 6.
        final int shift = this.showHeader ? 1 : 0;
        if (this.showFooter && pos - shift == this.items.size()) {
            type = 2;
            return type;
        }

        return type;
    }
    
    public final void setShowHeader(final boolean show) {
        // Without a PR list the header is forced off whatever the argument. No change notification
        // is sent here.
        if (this.prList == null || this.prList.size() <= 0) {
            this.showHeader = false;
            return;
        }
        this.showHeader = show;
    }

    public final boolean isShowHeader() {
        return this.showHeader;
    }

    public final void setShowFooter(final boolean show) {
        // Returning early avoids reporting an insert or removal for a footer that is already in
        // that state.
        if (this.showFooter == show) {
            return;
        }
        this.showFooter = show;
        // Needs a non-null item list. Example: 8 items plus a header put the footer at position 9.
        final int footer = this.items.size() + (this.showHeader ? 1 : 0);
        if (show) {
            notifyItemInserted(footer);
        } else {
            notifyItemRemoved(footer);
        }
    }

    public final void replaceItem(final int pos, final TimeLineData item) {
        if (pos >= 0 && this.items != null && pos < this.items.size()) {
            // Out-of-range positions and a null list are ignored. Removing and then inserting
            // keeps the list size unchanged.
            this.items.remove(pos);
            this.items.add(pos, item);
            notifyDataSetChanged();
        }
    }

    public final void setListener(final TimeLineListener l) {
        listener = l;
    }
}
