/*
 * Immutable holder of the resource ids and the key for one menu row; the four public final fields
 * are set once by the constructor and never change.
 */
package com.privalia.tara.ui;

/**
 * One row of the side menu: its title, its icon and the icon shown while it is selected, and its
 * key, the value of the item's integer resource.
 */
public class MenuChoice {
	public final int titleResId;
	public final int iconResId;
	public final int selectedIconResId;
	public final int menuKey;

	public MenuChoice(int titleResId, int iconResId, int selectedIconResId, int menuKey) {
		this.titleResId = titleResId;
		this.iconResId = iconResId;
		this.selectedIconResId = selectedIconResId;
		this.menuKey = menuKey;
	}
}
