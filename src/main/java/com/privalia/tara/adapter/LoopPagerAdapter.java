/*
 * Wraps another PagerAdapter so a ViewPager can page on almost without end. It reports
 * Integer.MAX_VALUE pages and maps each position onto the wrapped adapter as the position modulo
 * the wrapped count, while state, update and view-matching calls pass straight through.
 */
package com.privalia.tara.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class LoopPagerAdapter extends PagerAdapter
{

	/** The wrapped adapter */
	public PagerAdapter delegate;

	/**
	 * Constructor
	 * 
	 * @param delegate
	 *            the pager adapter to wrap.
	 */
	public LoopPagerAdapter(PagerAdapter delegate)
	{

		this.delegate = delegate;
	}

	//
	// PagerAdapter DELEGATE METHODS
	//

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object)
	{

		// Uses the same modulo mapping as instantiateItem, so the wrapped adapter destroys the
		// page it created.
		delegate.destroyItem(container, position % this.delegate.getCount(), object);
	}

	@Override
	public void finishUpdate(final ViewGroup container)
	{

		delegate.finishUpdate(container);
	}

	@Override
	public int getCount()
	{

		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position)
	{

		// With 3 real pages, position 7 maps to 7 % 3 = 1; a wrapped adapter with no pages makes
		// this modulo throw ArithmeticException.
		int virtualPosition = position % this.delegate.getCount();
		return delegate.instantiateItem(container, virtualPosition);
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object)
	{

		return delegate.isViewFromObject(view, object);
	}

	@Override
	public void restoreState(final Parcelable bundle, final ClassLoader classLoader)
	{

		delegate.restoreState(bundle, classLoader);
	}

	@Override
	public Parcelable saveState()
	{

		return delegate.saveState();
	}

	@Override
	public void startUpdate(final ViewGroup container)
	{

		delegate.startUpdate(container);
	}
}
