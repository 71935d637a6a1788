/*
 * Feeds a ViewPager with one page per photo plus a trailing add-photo page, and wires each page's
 * buttons to shared click listeners that report through PhotoActionListener. The items list is a
 * private copy with an ADD entry appended, and each photo page stores its index in the tags of its
 * delete button and image view so those listeners can find the item. Because getItemPosition
 * returns POSITION_NONE, each notifyDataSetChanged after a delete or setItems rebuilds all pages,
 * keeping tags in step with the list. Server photos load through displayImage with progress
 * listeners; album and camera files load through loadImage.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.view.CustomAlphaPushButton;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
	
	private DisplayImageOptions options;
	
	/**
	 * Backing list that ends with one ADD entry; DeleteClickListener and SelectClickListener read
	 * and change it directly, and the indexes in view tags refer to it.
	 */
	ArrayList<FeedImageData> items;
	/**
	 * Used to make each page's progress bar half the screen wide.
	 */
	private int screenWidth = 0;
	
	/**
	 * May be null; each click listener checks it and does nothing when it is unset.
	 */
	PhotoActionListener listener;
	
	private Context context;
	private LayoutInflater inflater = null;
	/**
	 * Created once per adapter and shared by all pages; the listeners tell pages apart by the view
	 * tag, not by separate instances.
	 */
	private View.OnClickListener addClickListener;
	private View.OnClickListener deleteClickListener;
	private View.OnClickListener selectClickListener;
	
	public ImagePagerAdapter(Context context, ArrayList<FeedImageData> items, PhotoActionListener listener) {
		// 내부 변수 초기화
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.addClickListener = new AddClickListener(this);
		this.deleteClickListener = new DeleteClickListener(this);
		this.selectClickListener = new SelectClickListener(this);
				
		// ImageLoader 옵션설정
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// Shared by every load: resets the view before loading, caches in memory and on disk,
		// downsamples by powers of two and honours EXIF orientation.
		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
		builder.considerExifParams(true);
		options = builder.build();
				
		// 스크린 가로 사이즈 체크
		this.screenWidth = AppPreferences.getScreenWidth(context);
		
		// 사진 추가 버튼
		this.items = new ArrayList<FeedImageData>(items);	
		// The copy keeps the caller's list free of the ADD entry and of later deletions; for
		// example, two photos in gives a getCount of 3.
		this.items.add(new FeedImageData(FeedImageData.Type.ADD));
		
		this.listener = listener;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity check is
		// enough.
		return view == object;
	}
	
	public void setItems(ArrayList<FeedImageData> items) {
		this.items.clear();
		// Rebuilds the copy with a trailing ADD entry, the same way the constructor does, then
		// triggers a full page rebuild.
		this.items = new ArrayList<FeedImageData>(items);
		this.items.add(new FeedImageData(FeedImageData.Type.ADD));
		this.notifyDataSetChanged();
	}
	
	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {	
		collection.removeView((View) view);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Positions are written into view tags when a page is built, so every page must be recreated
	 * after a removal for the tags to match items again.
	 */
	@Override
	public int getItemPosition(Object object) {
		// 데이터 변경 시 항상 페이지를 다시 생성
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Below API 14 each page uses one template; from API 14 on, the photo at index 0, the
		// other photos and the ADD page each use a differently padded copy.
		FeedImageData item = items.get(position);
		
		// 사진 추가/수정용 레이아웃
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.write_form_image_viewpager_template, null);
		
		if (Build.VERSION.SDK_INT < 14 ) {
		
			if (item.getType().compareTo(FeedImageData.Type.ADD) == 0) {
				// 사진추가 버튼 설정
				layout.findViewById(R.id.layoutImage).setVisibility(View.GONE);
				layout.findViewById(R.id.layoutAdd).setVisibility(View.VISIBLE);
				((RelativeLayout)layout.findViewById(R.id.layoutAdd)).setOnClickListener(addClickListener);
				
				container.addView(layout);
				
			} else {
				// 로딩된 이미지 설정
				layout.findViewById(R.id.layoutImage).setVisibility(View.VISIBLE);
				layout.findViewById(R.id.layoutAdd).setVisibility(View.GONE);
				
				ProgressBar progressBar = (ProgressBar)layout.findViewById(R.id.loading);
				CustomAlphaPushButton deleteView = (CustomAlphaPushButton)layout.findViewById(R.id.buttonDelete);
				ImageView imageView = (ImageView)layout.findViewById(R.id.imageView);
				
				// 삭제 버튼 액션 설정
				deleteView.setTag(position);
				// DeleteClickListener parses the position tag set just above to pick the item to
				// remove.
				deleteView.setOnClickListener(this.deleteClickListener);
				
				// 클릭 리스너 설정
				imageView.setTag(position);
				imageView.setOnClickListener(this.selectClickListener);
				
				// The progress bar is half the screen wide and centred; -1 is RelativeLayout.TRUE
				// for the rule.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				progressBar.setLayoutParams(params);
				
				loadImage(position, imageView, progressBar);
				
				container.addView(layout);
			}
			
		} else {
		
			// The dp_8 dimension in pixels, applied below as negative padding on the left of the
			// first photo page and on the right of the ADD page.
			int marginPx = (int) context.getResources().getDimension(R.dimen.dp_8);
			RelativeLayout layoutLeft = (RelativeLayout)inflater.inflate(R.layout.write_form_image_viewpager_template, null);
			RelativeLayout layoutRight = (RelativeLayout)inflater.inflate(R.layout.write_form_image_viewpager_template, null);

			layout.setPadding(-marginPx, 0, 0, 0);

			// Example: items [photo, ADD] has size 2, so the ADD page gets negative right padding;
			// with no photos, items is just [ADD] and its padding stays zero.
			if (items.size() > 1) {
				layoutRight.setPadding(0, 0, -marginPx, 0);
			} else {
				layoutRight.setPadding(0, 0, 0, 0);
			}
			
			if (item.getType().compareTo(FeedImageData.Type.ADD) == 0) {
				// 사진추가 버튼 설정
				layoutRight.findViewById(R.id.layoutImage).setVisibility(View.GONE);
				layoutRight.findViewById(R.id.layoutAdd).setVisibility(View.VISIBLE);
				((RelativeLayout)layoutRight.findViewById(R.id.layoutAdd)).setOnClickListener(addClickListener);
				
				container.addView(layoutRight);

				// Return the page that was actually added, since isViewFromObject compares against
				// it.
				layout = layoutRight;
				
			} else {
				// Index 0 uses layout, which carries the negative left padding; later photos use
				// the unpadded layoutLeft.
				if (position == 0) {
					// 로딩된 이미지 설정
					layout.findViewById(R.id.layoutImage).setVisibility(View.VISIBLE);
					layout.findViewById(R.id.layoutAdd).setVisibility(View.GONE);
					
					ProgressBar progressBar = (ProgressBar)layout.findViewById(R.id.loading);
					CustomAlphaPushButton deleteView = (CustomAlphaPushButton)layout.findViewById(R.id.buttonDelete);
					ImageView imageView = (ImageView)layout.findViewById(R.id.imageView);					
					
					// 삭제 버튼 액션 설정
					deleteView.setTag(position);
					deleteView.setOnClickListener(this.deleteClickListener);
					
					// 클릭 리스너 설정
					imageView.setTag(position);
					imageView.setOnClickListener(this.selectClickListener);
					
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
					progressBar.setLayoutParams(params);
					
					loadImage(position, imageView, progressBar);
					
					container.addView(layout);

				} else {
					// 로딩된 이미지 설정
					layoutLeft.findViewById(R.id.layoutImage).setVisibility(View.VISIBLE);
					layoutLeft.findViewById(R.id.layoutAdd).setVisibility(View.GONE);
					
					ProgressBar progressBar = (ProgressBar)layoutLeft.findViewById(R.id.loading);
					CustomAlphaPushButton deleteView = (CustomAlphaPushButton)layoutLeft.findViewById(R.id.buttonDelete);
					ImageView imageView = (ImageView)layoutLeft.findViewById(R.id.imageView);					
					
					// 삭제 버튼 액션 설정
					deleteView.setTag(position);
					deleteView.setOnClickListener(this.deleteClickListener);
					
					// 클릭 리스너 설정
					imageView.setTag(position);
					imageView.setOnClickListener(this.selectClickListener);
					
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
					progressBar.setLayoutParams(params);
					
					loadImage(position, imageView, progressBar);
					
					// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
					container.addView(layoutLeft, -1, -2);

					layout = layoutLeft;
				}
			}				
		}
		
		return layout;
	}
	
	/**
	 * Picks the source by item type; ADD items never reach here because instantiateItem sends them
	 * to the add layout.
	 */
	private void loadImage(int position, ImageView imageView, ProgressBar progressBar) {
		FeedImageData item = items.get(position);
		
		// Only server photos report progress: ProgressImageListener shows and hides the bar,
		// ProgressListener fills it, and displayImage binds straight to imageView.
		if(item.getType().compareTo(FeedImageData.Type.SERVER) == 0) {
			// 서버 이미지 불러오기
			ImageLoader.getInstance().displayImage(items.get(position).serverUrl, imageView, options, new ProgressImageListener(this, progressBar), new ProgressListener(this, progressBar));
			
		} else if (item.getType().compareTo(FeedImageData.Type.ALBUM) == 0) {
			// 앨범 이미지 불러오기
			String imageUrl = "file://" + item.getFilePath();
			// A filtered album photo is shown from its filter output only when the flag is set and
			// the path is non-empty; otherwise the original file is used.
			if (item.isFilter && item.filterFilePath != null && item.filterFilePath.length() > 0) imageUrl = "file://" + item.filterFilePath;
			
			// loadImage only decodes; AlbumImageListener puts the bitmap into imageView.
			ImageLoader.getInstance().loadImage(imageUrl, options, new AlbumImageListener(this, imageView));
			
		} else if (item.getType().compareTo(FeedImageData.Type.CAMERA) == 0) {
			// 카메라 이미지 불러오기
			String imageUrl = "file://" + item.getFilePath();
			// Camera items have no filtered variant here, so the original file is always loaded.
			ImageLoader.getInstance().loadImage(imageUrl, options, new CameraImageListener(this, imageView));
		}
	}
}
