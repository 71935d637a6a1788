/*
 * Grid adapter for alarm photos that binds each cell from an AlarmPhoto and a separate ordered
 * selection list. A cell shows one of three states: a pre-downloaded photo drawn from a bundled
 * asset thumbnail, a purchased photo that may still need downloading, or an unpurchased photo with
 * its point price and new badge. Selected photos show their 1-based place in the selection on the
 * check button, and PhotoCheckClickListener edits that list through selectedPhotos and
 * indexOfPhoto. Each view holder remembers the last image it loaded, so a recycled cell that
 * rebinds the same image skips reloading.
 */
package com.privalia.tara.alarmstore.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.data.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AlarmPhotoAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList<AlarmPhoto> photos = null;
	/**
	 * Ordered selection shared with PhotoCheckClickListener; its order gives the numbers on check
	 * buttons. When it is null, indexOfPhoto returns -1 for every photo.
	 */
	public ArrayList<AlarmPhoto> selectedPhotos = null;
	private LayoutInflater inflater = null;
	/**
	 * Rebuilt on every getView for the cell being bound, so it only points at the cell drawn last.
	 */
	private com.androidquery.AQuery query;
	/**
	 * When false, the check button is hidden in every state after the rest of the binding runs.
	 */
	private boolean showCheckButton = false;

	public AlarmPhotoAdapter(Context context, ArrayList<AlarmPhoto> photos,
			ArrayList<AlarmPhoto> selectedPhotos, boolean showCheckButton) {
		super();
		this.context = context;
		this.photos = photos;

		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.selectedPhotos = selectedPhotos;
		this.showCheckButton = showCheckButton;
	}

	/**
	 * Matches by getAlarmPhotoSeq rather than identity, so another instance of the same photo
	 * still counts as selected. Returns its index in selectedPhotos (for example, 2 when it is
	 * third), or -1 when it is absent or the list is null.
	 */
	public final int indexOfPhoto(AlarmPhoto photo) {
		if (selectedPhotos != null) {
			for (AlarmPhoto p : selectedPhotos) {
				if (p.getAlarmPhotoSeq() == photo.getAlarmPhotoSeq()) {
					return selectedPhotos.indexOf(p);
				}
			}
		}
		return -1;
	}
	
	/**
	 * 사진 목록을 교체한다
	 */
	public final void setPhotos(ArrayList<AlarmPhoto> photos, ArrayList<AlarmPhoto> selectedPhotos)
	{
		this.photos = photos;
		this.selectedPhotos = selectedPhotos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos != null ? photos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return photos != null ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		View vi = convertView;

		// New cells cache their child views in a PhotoViewHolder stored as the view tag, and
		// recycled cells reuse it. Every branch below must therefore reset each widget it may have
		// changed.
		if (convertView == null) {
			holder = new PhotoViewHolder(this);
			vi = inflater.inflate(R.layout.alarm_photo_template, null);
			assert (vi != null);
			holder.previewImage = (ImageView) vi.findViewById(R.id.imageView);
			holder.checkButton = (Button) vi.findViewById(R.id.btn_check);
			holder.priceLayout = (LinearLayout) vi.findViewById(R.id.layoutPrice);
			holder.priceText = (TextView) vi.findViewById(R.id.textViewPrice);
			holder.downloadIcon = (ImageView) vi.findViewById(R.id.imageViewDownload);
			holder.newIcon = (ImageView) vi.findViewById(R.id.imageViewNew);
			holder.opacityLayer = (ImageView) vi.findViewById(R.id.imageViewOpacityLayer);
			holder.selectedIcon = (ImageView) vi.findViewById(R.id.imageViewSelected);
			vi.setTag(holder);
			// One listener per inflated cell; the photo it acts on comes from the button tag,
			// which is rewritten on every bind.
			holder.checkButton.setOnClickListener(new PhotoCheckClickListener(this));
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		AlarmPhoto photo = photos.get(position);
		holder.checkButton.setTag(photo);

		query = new com.androidquery.AQuery(vi);
		if (photo != null) {
			if (photo.isPreDownloaded()) {
				holder.opacityLayer.setImageResource(R.drawable.btn_alarm_photo_list_purchased_opacity_selector);
				holder.checkButton.setVisibility(View.VISIBLE);
				holder.downloadIcon.setVisibility(View.GONE);
				holder.priceLayout.setVisibility(View.GONE);
				holder.newIcon.setVisibility(View.GONE);
				
				// Shows the 1-based selection order: a photo at index 0 of the selection reads
				// "1".
				int sequence = indexOfPhoto(photo);
				if(sequence >= 0) {
					holder.checkButton.setText(""+ (sequence+1));
					holder.selectedIcon.setVisibility(View.VISIBLE);
					holder.checkButton.setBackgroundResource(R.drawable.btn_check_push_bg);
				} else {
					holder.checkButton.setText("");
					holder.selectedIcon.setVisibility(View.GONE);
					holder.checkButton.setBackgroundResource(R.drawable.btn_check_normal);
				}
				
				// The marker "pre" stands for the bundled asset thumbnail, so a recycled cell
				// already showing it skips decoding the asset again.
				if(holder.loadedUrl == null || !holder.loadedUrl.equalsIgnoreCase("pre")) {
					AssetManager assets = context.getResources().getAssets();
					try {
						InputStream source = assets.open("alarm_pre_photo_thumb.png");
						Bitmap preview = BitmapFactory.decodeStream(source);
						Animation fadeIn = AnimationUtils.loadAnimation(context,
								R.anim.fade_in);
						query
								.id(holder.previewImage)
								.image(preview)
								.animate(fadeIn);
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				if(!this.showCheckButton) holder.checkButton.setVisibility(View.GONE);
				
				holder.loadedUrl = "pre";
			} else {
				holder.newIcon.setVisibility(View.GONE);
				if (photo.isPurchased()) {

					// Purchased photos with no local file path still need downloading, so they get
					// the download icon and no check button. The price is hidden either way.
					if(AppContext.getContentManger().getPhotoPath(photo) == null) {
						holder.opacityLayer.setImageResource(R.drawable.btn_alarm_photo_list_not_purchased_opacity_selector);
						holder.checkButton.setVisibility(View.GONE);
						holder.downloadIcon.setVisibility(View.VISIBLE);
					} else {
						holder.opacityLayer.setImageResource(R.drawable.btn_alarm_photo_list_purchased_opacity_selector);
						holder.checkButton.setVisibility(View.VISIBLE);
						holder.downloadIcon.setVisibility(View.GONE);
					}
					holder.priceLayout.setVisibility(View.GONE);
				} else {
					holder.opacityLayer.setImageResource(R.drawable.btn_alarm_photo_list_not_purchased_opacity_selector);
					holder.checkButton.setVisibility(View.GONE);
					holder.priceLayout.setVisibility(View.VISIBLE);
					holder.priceText.setText("" + photo.getPoint());
					holder.downloadIcon.setVisibility(View.GONE);
					
					if(photo.isNew()) holder.newIcon.setVisibility(View.VISIBLE);
					else holder.newIcon.setVisibility(View.GONE);
				}
				
				int sequence = indexOfPhoto(photo);
				if(sequence >= 0) {
					holder.checkButton.setText(""+ (sequence+1));
					holder.selectedIcon.setVisibility(View.VISIBLE);
					holder.checkButton.setBackgroundResource(R.drawable.btn_check_push_bg);
				} else {
					holder.checkButton.setText("");
					holder.selectedIcon.setVisibility(View.GONE);
					holder.checkButton.setBackgroundResource(R.drawable.btn_check_normal);
				}

				// An empty URL skips loading and leaves loadedUrl unchanged, so the cell keeps its
				// prior image.
				String url = photo.getThumbUrl();
				if (url.length() > 0) {

					// A case-insensitive compare with the last URL loaded into this holder avoids
					// refetching when a recycled cell rebinds the same photo.
					if(holder.loadedUrl == null || !holder.loadedUrl.equalsIgnoreCase(url)) {
						
						ThumbnailCallback callback = new ThumbnailCallback(this);
						callback.url(url);
						// Fades in network loads; set before the load starts.
						callback.animation(com.androidquery.AQuery.FADE_IN_NETWORK);
						Animation fadeIn = AnimationUtils.loadAnimation(context,
								R.anim.fade_in);
						query
								.id(holder.previewImage)
								.image(callback)
								.animate(fadeIn);
					}
					
					holder.loadedUrl = url;
				}
				
				if(!this.showCheckButton) holder.checkButton.setVisibility(View.GONE);
			}
		}

		return vi;
	}
}
