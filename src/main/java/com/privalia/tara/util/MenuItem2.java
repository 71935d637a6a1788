/*
 * An immutable record of four resource ids: the entry's key is not stored here, only the id of the
 * integer resource that holds it.
 */
package com.privalia.tara.util;

/**
 * A side menu item as the app defines it: its title, icons and the integer resource that holds
 * its key.
 */
public final class MenuItem2 {
	public final int titleResId;
	public final int iconResId;
	public final int selectedIconResId;
	public final int keyResId;

	public MenuItem2(int titleResId, int iconResId, int selectedIconResId, int keyResId) {
		this.titleResId = titleResId;
		this.iconResId = iconResId;
		this.selectedIconResId = selectedIconResId;
		this.keyResId = keyResId;
	}
}
