/*
 * Actions the hosting activity must provide; the profile fragment calls them for point and alarm
 * history entries.
 */
package com.privalia.tara.profile;

public abstract interface ProfileActionListener
{
  public abstract void onAlarmRequested();

  public abstract void onPointRequested();
}
