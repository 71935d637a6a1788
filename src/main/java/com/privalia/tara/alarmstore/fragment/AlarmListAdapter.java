/*
 * Binds each alarm to a row of the alarm list. A row shows the first photo as a thumbnail, a dim
 * overlay when the alarm is off, repeat-day buttons, and the time as a two-digit hour and minute.
 * Row views are looked up once per inflation and kept in an AlarmViewHolder set as the row's tag,
 * so recycled rows skip the lookups. The toggle button carries the bound alarm as its tag for
 * AlarmToggleListener. Photo downloads go through Volley, and PhotoLoadListener draws the result
 * into the row's thumbnail.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.DiskBitmapCache;
import com.privalia.tara.view.DynamicImageView;

import java.io.IOException;
import java.util.List;

public final class AlarmListAdapter extends BaseAdapter {

  /**
   * Decoded from the app assets the first time it is needed and then shared by every row whose
   * photo is pre-downloaded; it stays null if decoding failed.
   */
  private Bitmap placeholderBitmap;
  private Context context;
  /**
   * Held by reference and may be null; getCount then reports 0, so getView is not asked for rows.
   */
  private List<AlarmItemData> alarms;
  private LayoutInflater inflater;
  private int layoutRes;

  public AlarmListAdapter(final AlarmMainFragment fragment, final Context context,
      final List alarms) {
    this.fragment = fragment;
    this.inflater = null;
    this.layoutRes = 0;
    this.placeholderBitmap = null;
    this.layoutRes = R.layout.alarm_store_list_template;
    this.alarms = alarms;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.context = context;
  }

  @Override
  public final int getCount() {
    return this.alarms != null ? this.alarms.size() : 0;
  }

  @Override
  public final Object getItem(final int idx) {
    return this.alarms != null ? this.alarms.get(idx) : null;
  }

  @Override
  public final long getItemId(final int idx) {
    return idx;
  }

  @Override
  public final View getView(final int idx, final View view, final ViewGroup viewGroup) {

    final AlarmViewHolder holder;
    View itemView;

    // A null view means there is no row to recycle, so a new row is inflated and its views and
    // toggle listener are set up once here.
    if (view == null) {
      holder = new AlarmViewHolder(this);
      itemView = this.inflater.inflate(this.layoutRes, (ViewGroup) null);
      holder.thumbnailView = (DynamicImageView) itemView.findViewById(R.id.imageView);
      holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      holder.thumbnailView.init();
      holder.thumbnailView.setImageResource(R.drawable.icon_thumbnail_big_default);
      holder.dimView = (DynamicImageView) itemView.findViewById(R.id.dimView);
      holder.dimView.init();
      holder.toggleButton = (ImageButton) itemView.findViewById(R.id.btnOnOff);
      holder.sunButton = (Button) itemView.findViewById(R.id.btn_repeat_sun);
      holder.monButton = (Button) itemView.findViewById(R.id.btn_repeat_mon);
      holder.tueButton = (Button) itemView.findViewById(R.id.btn_repeat_tue);
      holder.wedButton = (Button) itemView.findViewById(R.id.btn_repeat_wed);
      holder.thuButton = (Button) itemView.findViewById(R.id.btn_repeat_thu);
      holder.friButton = (Button) itemView.findViewById(R.id.btn_repeat_fri);
      holder.satButton = (Button) itemView.findViewById(R.id.btn_repeat_sat);
      holder.hourView = (TextView) itemView.findViewById(R.id.textViewHour);
      holder.minuteView = (TextView) itemView.findViewById(R.id.textViewMin);
      // The typeface is loaded from assets for each newly inflated row and applied to both time
      // fields.
      Typeface typeface = Typeface
          .createFromAsset(this.context.getAssets(), "HelveticaNeue-UltraLight.otf");
      holder.hourView.setTypeface(typeface);
      holder.minuteView.setTypeface(typeface);
      holder.toggleButton.setOnClickListener(new AlarmToggleListener(this));
      itemView.setTag(holder);
    } else {
      holder = (AlarmViewHolder) view.getTag();
      itemView = view;
    }

    AlarmItemData alarmItem = this.alarms.get(idx);
    holder.toggleButton.setTag(alarmItem);

    // Each alarm must hold at least one photo, since element 0 is read unconditionally.
    AlarmPhoto photo = (AlarmPhoto) alarmItem.getPhotos().get(0);

    // A recycled row may still be waiting on the photo of the alarm it showed before.
    Object pendingLoad = holder.thumbnailView.getTag(R.id.imageView);
    if (pendingLoad instanceof com.android.volley.toolbox.ImageLoader.ImageContainer) {
      ((com.android.volley.toolbox.ImageLoader.ImageContainer) pendingLoad).cancelRequest();
    }
    // Clearing the tag and restoring the default image keeps the previous alarm's thumbnail from
    // showing while the new one loads.
    holder.thumbnailView.setTag(R.id.imageView, null);
    holder.thumbnailView.setImageResource(R.drawable.icon_thumbnail_big_default);

    // Pre-downloaded photos use the bundled asset image instead of a network load. If that image
    // cannot be decoded, the default drawable stays and decoding is retried on the next bind.
    if (photo.isPreDownloaded()) {
      if (this.placeholderBitmap == null) {
        AssetManager assetManager = this.context.getResources().getAssets();
        try {
          this.placeholderBitmap = BitmapFactory
              .decodeStream(assetManager.open("alarm_pre_photo_thumb_main.png"));
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (this.placeholderBitmap != null) {
        holder.thumbnailView.setImageBitmap(this.placeholderBitmap);
      }
    } else {
      // Volley hands back an ImageContainer, which is kept under the R.id.imageView tag so the
      // next bind of this row can cancel it.
      com.android.volley.toolbox.ImageLoader imageLoader = new com.android.volley.toolbox.ImageLoader(
          AppContext.getVolleyRequestQueue(),
          new DiskBitmapCache(this.context, "alarmstore", Bitmap.CompressFormat.JPEG));
      DynamicImageView imageView = holder.thumbnailView;
      holder.thumbnailView.setTag(R.id.imageView, imageLoader.get(photo.getThumbMainUrl(),
          new PhotoLoadListener(this, imageView)));
    }

    holder.toggleButton.setSelected(alarmItem.isEnabled());

    // The dim overlay covers disabled alarms and is hidden for enabled ones.
    if (alarmItem.isEnabled()) {
      holder.dimView.setVisibility(View.GONE);
    } else {
      holder.dimView.setVisibility(View.VISIBLE);
    }

    // Day indexes run from 1 for Sunday to 7 for Saturday, matching the button order below;
    // non-repeating alarms hide all seven buttons.
    if (alarmItem.getDaysOfWeek().isRepeating()) {
      holder.sunButton.setVisibility(View.VISIBLE);
      holder.monButton.setVisibility(View.VISIBLE);
      holder.tueButton.setVisibility(View.VISIBLE);
      holder.wedButton.setVisibility(View.VISIBLE);
      holder.thuButton.setVisibility(View.VISIBLE);
      holder.friButton.setVisibility(View.VISIBLE);
      holder.satButton.setVisibility(View.VISIBLE);
      holder.sunButton.setSelected(alarmItem.getDaysOfWeek().isDaySet(1));
      holder.monButton.setSelected(alarmItem.getDaysOfWeek().isDaySet(2));
      holder.tueButton.setSelected(alarmItem.getDaysOfWeek().isDaySet(3));
      holder.wedButton.setSelected(alarmItem.getDaysOfWeek().isDaySet(4));
      holder.thuButton.setSelected(alarmItem.getDaysOfWeek().isDaySet(5));
      holder.friButton.setSelected(alarmItem.getDaysOfWeek().isDaySet(6));
      holder.satButton.setSelected(alarmItem.getDaysOfWeek().isDaySet(7));
    } else {
      holder.sunButton.setVisibility(View.GONE);
      holder.monButton.setVisibility(View.GONE);
      holder.tueButton.setVisibility(View.GONE);
      holder.wedButton.setVisibility(View.GONE);
      holder.thuButton.setVisibility(View.GONE);
      holder.friButton.setVisibility(View.GONE);
      holder.satButton.setVisibility(View.GONE);
    }

    // getTime is split as total minutes: 450 gives hour 450/60 = 7 and minute 450%60 = 30, shown
    // as 07 and 30.
    holder.hourView.setText(String.format("%02d", alarmItem.getTime() / 60));
    holder.minuteView.setText(String.format("%02d", alarmItem.getTime() % 60));

    return itemView;
  }

  /**
   * Owning fragment, read by AlarmToggleListener for its activity and strings.
   */
  final AlarmMainFragment fragment;
}
