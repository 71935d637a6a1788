/*
 * Holds the views of one alarm list row, found once when the row is inflated and stored as its
 * tag, so AlarmListAdapter can rebind recycled rows without repeating the lookups.
 */
package com.privalia.tara.alarmstore.fragment;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privalia.tara.view.DynamicImageView;

final class AlarmViewHolder {

  final AlarmListAdapter adapter;

  AlarmViewHolder(final AlarmListAdapter alarmListAdapter) {
    this.adapter = alarmListAdapter;
  }

  DynamicImageView dimView;
  TextView hourView ;
  TextView minuteView;
  Button sunButton;
  Button monButton;
  Button tueButton;
  Button wedButton;
  Button thuButton;
  Button friButton;
  Button satButton;
  DynamicImageView thumbnailView;
  ImageButton toggleButton;

}
