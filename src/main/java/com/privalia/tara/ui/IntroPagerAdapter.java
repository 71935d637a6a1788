/*
 * Pager adapter for the join introduction, with one page per string in the items array. Each page
 * is inflated from a template, gets its string in the text view, and is added to the container.
 * The page view itself is the key object the pager compares and later removes.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class IntroPagerAdapter extends PagerAdapter {
    final JoinIntroduceActivity activity;
    LayoutInflater inflater;
    String items[];

    public IntroPagerAdapter(JoinIntroduceActivity activity, String items[]) {
        inflater = null;
        this.activity = activity;
        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public final void destroyItem(ViewGroup container, int i, Object object) {
        container.removeView((View)object);
    }

    public final int getCount() {
        // The page count equals the array length, so an empty array gives a pager with no pages.
        return items.length;
    }

    public final Object instantiateItem(ViewGroup container, int i) {
        // Inflating without a parent means the page is attached explicitly below, with its size
        // given there.
        RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.join_introduce_viewpager_template, null);
        ((TextView)layout.findViewById(R.id.txtIntroduce)).setText(items[i]);
        container.addView(layout, -1, -1);
        return layout;
    }

    public final boolean isViewFromObject(View view, Object object) {
        // An identity check suffices because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
