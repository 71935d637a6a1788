/*
 * Photo pager callbacks: delete and select pass the item's index.
 */
package com.privalia.tara.adapter;

public interface PhotoActionListener {
	public abstract void onItemDeleted(int position);
	public abstract void onItemSelected(int position);
	public abstract void onAddClicked();
}
