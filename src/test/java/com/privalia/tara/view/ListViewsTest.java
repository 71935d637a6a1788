package com.privalia.tara.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.privalia.tara.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {

	/** Three pages, each a TextView showing its number. */
	static final class Pages extends PagerAdapter {
		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			TextView page = new TextView(container.getContext());
			page.setText(String.valueOf(position));
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Test
	public void theLoopingPagerStartsOnTheFirstPageAndGoesBackToTheLast() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		InfiniteViewPager pager = new InfiniteViewPager(activity, null);
		activity.setContentView(pager);
		LoopPagerAdapter pages = new LoopPagerAdapter(new Pages());
		pager.setAdapter(pages);

		assertEquals(0, pager.getCurrentItem() % 3);
		TextView before = (TextView) pages.instantiateItem(pager, pager.getCurrentItem() - 1);
		assertEquals("2", before.getText().toString());
	}

	@Test
	public void theListAsksOnceForMoreWhenItsLastRowShowsAndAgainWhenLoadingEnds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoadMoreListView list = new LoadMoreListView(activity, null);
		List<String> rows = new ArrayList<String>();
		rows.add("a");
		rows.add("b");
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		int[] asked = new int[1];
		list.setOnLoadMoreListener(() -> asked[0]++);
		int[] scrolled = new int[1];
		list.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(android.widget.AbsListView view, int state) {
			}

			@Override
			public void onScroll(android.widget.AbsListView view, int first, int visible, int total) {
				scrolled[0]++;
			}
		});

		list.onScroll(list, 0, 1, 2);
		assertEquals(0, asked[0]);
		list.onScroll(list, 1, 1, 2);
		list.onScroll(list, 1, 1, 2);
		assertEquals(1, asked[0]);
		list.isLoading = false;
		list.onScroll(list, 1, 1, 2);
		assertEquals(2, asked[0]);
		assertEquals(4, scrolled[0]);
	}
}
