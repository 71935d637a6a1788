/*
 * Shows members in a RecyclerView as radio-style rows that a name search can narrow. members keeps
 * the full list and filteredMembers holds what is shown; filter rebuilds the shown list and
 * onBindViewHolder reads it by position. The current choice lives in selectedMemberSeq, which
 * MemberClickListener updates before rebinding all rows and notifying memberSelectListener.
 * Profile pictures load through ImageLoader with a circular default picture for loading, empty and
 * failed cases, and ProfileImageListener fades each URI in on its first display.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

public final class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Must be set for row taps to have any effect; MemberClickListener skips everything while it
	 * is null.
	 */
	public MemberSelectListener memberSelectListener;
	private Context context;

	public ArrayList<Member> members;
	/**
	 * A separate list, so filter can clear and refill it without touching members.
	 */
	public ArrayList<Member> filteredMembers;
	
	private boolean selectableRows = false;
	private long initialMemberSeq;
	/**
	 * Starts at initialMemberSeq; the row whose member sequence equals it shows the selected radio
	 * icon.
	 */
	long selectedMemberSeq;
	
	// 이미지 로딩 옵션
	private DisplayImageOptions imageOptions;
	
	public MemberAdapter(Context context, ArrayList<Member> items, long initialMemberSeq) {
		this.context = context;

		this.members = items;
		this.filteredMembers = new ArrayList<Member>();
		this.filteredMembers.addAll((ArrayList<Member>)items.clone());
		
		this.initialMemberSeq = initialMemberSeq;
		this.selectedMemberSeq = initialMemberSeq;
		
		// 기본 이미지
		Bitmap frame = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_profile);
		// The default picture is the default profile icon cropped to a circle inside the profile
		// frame.
		Bitmap defaultImage = BitmapUtils.toCircle(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_timeline_profile_default), frame, 5f);
		BitmapDrawable defaultImageDrawable = new BitmapDrawable(context.getResources(), defaultImage);
		
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(defaultImageDrawable);
		builder.showImageForEmptyUri(defaultImageDrawable);
		builder.showImageOnFail(defaultImageDrawable);
		// EXACTLY_STRETCHED scales the image to the target view's size, enlarging it if needed.
		builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		builder.resetViewBeforeLoading(true);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.displayer(new BorderBitmapDisplayer(2.0F, Color.WHITE));
		builder.considerExifParams(true);
		this.imageOptions = builder.build();
		
	}
	
	@Override
	public int getItemCount() {
		return (filteredMembers == null) ? 0 : filteredMembers.size();
	}

	/**
	 * Every row has the same type, and onCreateViewHolder only builds a holder for type 5.
	 */
	@Override
	public int getItemViewType(int position) {
		// 팬 정보
		return 5;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;

		View rowLayout = null;
		
		switch(viewType) {
		case 5 :
			// 팬 정보 테마 로드
			rowLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fan_item, parent, false);
			
			// SNS 연결 정보 숨김
			((LinearLayout)rowLayout.findViewById(R.id.layoutConnectedSNS)).setVisibility(View.GONE);
			
			// Row 레이아웃
			RelativeLayout layoutItem = (RelativeLayout)rowLayout.findViewById(R.id.layoutMenuItem);
			
			// Rows get the selector background only when selectableRows is set; otherwise the
			// background is transparent.
			if (selectableRows) {
				layoutItem.setBackgroundResource(R.drawable.row_selector);
			} else {
				layoutItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			}
			
			holder = new MemberViewHolder(this, rowLayout);
			break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only the first row shows its top divider.
		if (holder instanceof MemberViewHolder) {
			MemberViewHolder vh = (MemberViewHolder) holder;
			
			// Divider visible
			if (position == 0) {
				vh.dividerTop.setVisibility(View.VISIBLE);
			} else {
				vh.dividerTop.setVisibility(View.GONE);
			}
			
			// Profile image
			vh.profileImageView.setVisibility(View.VISIBLE);
			
			Member item = filteredMembers.get(position);
			
			// Name
			vh.nameView.setText(item.getName());
			
			// 프로필 이미지
			String imageUrl = BitmapUtils.getThumbnailUrl(item.getProfileImageUrl(), (1<<1));
			if (imageUrl == null || imageUrl.equalsIgnoreCase("")) imageUrl = "drawable://" + item.getDefaultProfileResId();
			
			ImageLoader.getInstance().displayImage(imageUrl, vh.profileImageView, imageOptions, new ProfileImageListener(this));
			
			// top host
			if (item.isTopHost()) {
				vh.topHostView.setVisibility(View.VISIBLE);
			} else {
				vh.topHostView.setVisibility(View.GONE);
			}
			
			// checked member
			if (this.selectedMemberSeq == item.getMemberSeq()) {
				// The radio state is recomputed on each bind, so a notifyDataSetChanged after
				// selectedMemberSeq changes refreshes every row.
				vh.checkView.setImageResource(R.drawable.ico_join_select_radio_type_b);
			} else {
				vh.checkView.setImageResource(R.drawable.ico_join_unselect_radio_type_b);
			}
			
			// Click Listener
			vh.itemLayout.setOnClickListener(new MemberClickListener(this, item, position));
		}
	}
	
	// Filter members by name
	public void filter(String charText) {
		// Case-insensitive substring match in the default locale, e.g. "ab" keeps a member named
		// "Cabin"; empty text restores every member in the original order.
		charText = charText.toLowerCase(Locale.getDefault());
		
		filteredMembers.clear();
		
		if (charText.length() == 0) {
			filteredMembers.addAll(members);
		} else {
			for (Member m : members) {
				if (m.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
					filteredMembers.add(m);
				}
			}
		}
		
		notifyDataSetChanged();
	}
}
