/*
 * Renders a history list of ProfileHistoryData entries. Each row shows a badge icon chosen from
 * the entry's type string, the registration date, a description and a signed point amount. The
 * constructor fixes the row layout. getView inflates a row only when no recycled view is offered;
 * otherwise it reads the cached ProfileHistoryViewHolder from the tag, then rebinds every field.
 * Because rows are recycled, each visibility change made here has a matching branch that undoes
 * it, so a reused view does not keep another entry's state.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.ProfileHistoryData;

import java.util.ArrayList;

public final class ProfileHistoryAdapter extends BaseAdapter {
    private ArrayList<ProfileHistoryData> items = null;
    private LayoutInflater inflater = null;
    private int layoutResId = 0;
    /**
     * Holds the holder of the row bound most recently. getView assigns it on every call before
     * reading it, so no value carries over between calls.
     */
    private ProfileHistoryViewHolder holder;

    private Context context;

    public ProfileHistoryAdapter(Context context,
            ArrayList<ProfileHistoryData> list) {
        this.layoutResId = R.layout.profile_user_list_item;
        this.items = list;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ProfileHistoryViewHolder(this);

            convertView = inflater.inflate(layoutResId, null);

            holder.badge = (ImageView) convertView
                    .findViewById(R.id.profile_pointlist_badge);

            holder.typeText = (TextView) convertView
                    .findViewById(R.id.profile_pointlist_type);

            holder.timeText = (TextView) convertView
                    .findViewById(R.id.profile_pointlist_time);

            holder.pointText = (TextView) convertView
                    .findViewById(R.id.profile_pointlist_point);

            holder.dashText = (TextView) convertView
                    .findViewById(R.id.profile_pointlist_dash);

            // The top divider is kept as a plain View because only its visibility changes.
            holder.dividerTop = convertView.findViewById(R.id.viewDividerTop);

            convertView.setTag(holder);
        } else {
            holder = (ProfileHistoryViewHolder) convertView.getTag();
        }

        ProfileHistoryData data = items.get(position);

        if (data != null) {
            // Only the first row shows a top divider. The else branch hides it again on a recycled
            // view that was once row 0.
            if (position == 0) {
                holder.dividerTop.setVisibility(View.VISIBLE);
            } else {
                holder.dividerTop.setVisibility(View.GONE);
            }

            // Type codes are compared case-sensitively, top to bottom, and the first match wins.
            // Many related codes share one badge: for example, every listed timeline, community
            // and cs comment code maps to the comment icon. An unlisted type falls through to the
            // same candy icon as "candy".
            String type = data.getHistoryType();

            if(type.equals("fighting")){
                // 파이팅
                holder.badge.setImageResource(R.drawable.icon_recent_list_fighting);
            }else if(type.equals("love")){
                //러브미
                holder.badge.setImageResource(R.drawable.icon_recent_list_lovely);
            }else if(type.equals("cool")){
                //쿨해요
                holder.badge.setImageResource(R.drawable.icon_recent_list_cool);
            }else if(type.equals("oppa")){
                //러브유
                holder.badge.setImageResource(R.drawable.icon_recent_list_loveu_img);
            }else if(type.equals("whisper")){
                holder.badge.setImageResource(R.drawable.icon_recent_list_whisper);
            }else if(type.equals("compass")){
                holder.badge.setImageResource(R.drawable.icon_recent_list_compass_img);
                holder.typeText.setText("");
            }else if(type.equals("subs30")){
                //월정액
                holder.badge.setImageResource(R.drawable.icon_recent_list_candy_monthly);
            }else if(type.equals("alarm_function")){
                //알람
                holder.badge.setImageResource(R.drawable.icon_recent_list_alarm);
            }else if(type.equals("alarm_sound")){
                //알람사운드
                holder.badge.setImageResource(R.drawable.icon_recent_list_alarm_sound);
            }else if(type.equals("alarm_photo")){
                //알람사진
                holder.badge.setImageResource(R.drawable.icon_recent_list_alarm_img);
            }else if(type.equals("sleep")){
                //슬립기능
                holder.badge.setImageResource(R.drawable.icon_recent_list_sleep);
            }else if(type.equals("candy")){
                //캔디
                holder.badge.setImageResource(R.drawable.icon_recent_list_candy);
            }else if(type.equals("timeline_translate_write") || type.equals("timeline_translate_delete") || type.equals("timeline_translate_deleted") || type.equals("community_translate_write") || type.equals("community_translate_delete") || type.equals("community_translate_deleted")){
                //번역
                holder.badge.setImageResource(R.drawable.icon_recent_list_translation_img);
            }else if(type.equals("timeline_translate_loveu") || type.equals("timeline_translate_loveu_deleted") || type.equals("community_translate_loveu") || type.equals("community_translate_loveu_deleted")){
                //러브유
                holder.badge.setImageResource(R.drawable.icon_recent_list_receive_loveu_img);
            }else if(type.equals("timeline_recomment_write") || type.equals("timeline_recomment_delete") || type.equals("timeline_recomment_deleted") || type.equals("timeline_recomment_added") || type.equals("community_recomment_write") || type.equals("community_recomment_delete") || type.equals("community_recomment_deleted") || type.equals("community_recomment_added") || type.equals("cs_recomment_write") || type.equals("cs_recomment_delete") || type.equals("cs_recomment_deleted") || type.equals("cs_recomment_added")){
                //답글
                holder.badge.setImageResource(R.drawable.icon_recent_list_reply_img);
            }else if(type.equals("timeline_comment_write") || type.equals("timeline_comment_delete") || type.equals("timeline_comment_deleted") || type.equals("community_comment_write") || type.equals("community_comment_delete") || type.equals("community_comment_deleted") || type.equals("community_commented") || type.equals("cs_comment_write") || type.equals("cs_comment_delete") || type.equals("cs_commented")){
                holder.badge.setImageResource(R.drawable.icon_recent_list_comment_img);
            }else if(type.equals("community_write")){
                //커뮤니티
                holder.badge.setImageResource(R.drawable.icon_recent_list_community_img);
            }else if(type.equals("cs_write")){
                //건의사항
                holder.badge.setImageResource(R.drawable.icon_recent_list_suggestion);
            }else{
                // Fallback for any type not matched above.
                holder.badge.setImageResource(R.drawable.icon_recent_list_candy);
            }

            // Date and description are shown exactly as the data object returns them, with no
            // formatting here.
            holder.timeText.setText(data.getRegDate());
            holder.typeText.setText(data.getDescription());

            // Points are shown with their sign followed by the localized candy word. For example,
            // 5 gives "+5 " plus the word, and -3 gives "-3 " plus the word because the int
            // already carries the minus sign.
            int point = data.getPoint();

            if(point > 0){
                holder.dashText.setVisibility(View.VISIBLE);
                // The plus sign is added by hand, since concatenating a positive int adds no sign.
                holder.pointText.setText("+" + point + " " + context.getResources().getString(R.string.candy));
            }else{
                if (point < 0){
                    holder.dashText.setVisibility(View.VISIBLE);
                    holder.pointText.setText(point + " " + context.getResources().getString(R.string.candy));
                }else{
                    // Zero clears the text and hides the dash, undoing what a recycled row may
                    // have shown for a nonzero amount.
                    holder.pointText.setText("");
                    holder.dashText.setVisibility(View.GONE);
                }

            }
        }

        return convertView;
    }

}
