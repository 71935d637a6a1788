/*
 * Binds RankMember entries to ranking rows. Each row shows a profile picture, the rank with a
 * crown for ranks up to ten, the name and the rank change, plus connected social-network icons in
 * host ranking mode. The members list is a public field set from outside. The constructor prepares
 * a placeholder drawable and a border displayer that every image load shares. getView reuses or
 * inflates a row, keeps its views in a RankingViewHolder tag, then rebinds every field. Clickable
 * views carry their position as a tag, which the single RankingClickListener uses to look the
 * member up again.
 */
package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.RankMember;
import com.privalia.tara.profile.RankingFragmentListener;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.BitmapUtils;
import com.privalia.tara.view.BorderBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;


import java.util.ArrayList;

public final class RankingAdapter extends BaseAdapter {

    /**
     * RankingClickListener reads this on each click, so replacing the list changes which member a
     * stored position refers to.
     */
    public ArrayList<RankMember> members;

    private final int layoutResId;
    private final LayoutInflater inflater;
    private final DisplayImageOptions displayOptions;

    /**
     * Package-private so RankingClickListener can call showProfile on it; clicks are ignored while
     * it is null.
     */
    final RankingFragmentListener listener;
    /**
     * The logged-in member, read once at construction. getView compares each row's memberSeq with
     * it to mark the user's own rank.
     */
    private final Member myMember;
    private final Activity activity;

    public RankingAdapter(Activity activity,
            RankingFragmentListener listener) {
        this.activity = activity;

        this.layoutResId = R.layout.ranking_list_item;
        this.listener = listener;

        myMember = AppPreferences.getLoginMember(activity);

        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The default profile icon is passed through BitmapUtils.toCircle with this frame bitmap
        // and the stroke width. The result is wrapped as the drawable used for loading, empty-URI
        // and failed loads.
        Bitmap bitmapFrame = BitmapFactory.decodeResource(
                this.activity.getResources(),
                R.drawable.frame_timeline_profile);

        // getDimension returns pixels as a float, and the int cast drops any fraction, so a value
        // below one pixel becomes 0.
        int strokeWidth = (int) activity.getResources().getDimension(
                R.dimen.dp_0_5);

        Bitmap profileBitmap = BitmapFactory.decodeResource(
                activity.getResources(), R.drawable.icon_profile_default);

        profileBitmap = BitmapUtils.toCircle(profileBitmap, bitmapFrame,
                strokeWidth);

        BitmapDrawable drawableProfileBitmap = new BitmapDrawable(
                activity.getResources(), profileBitmap);

        DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
        displayOptionsBuilder.showImageOnLoading(drawableProfileBitmap);
        displayOptionsBuilder.showImageForEmptyUri(drawableProfileBitmap);
        displayOptionsBuilder.showImageOnFail(drawableProfileBitmap);

        // EXACTLY_STRETCHED scales the decoded image to the target view size, enlarging small
        // images as well as shrinking large ones.
        displayOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);

        displayOptionsBuilder.resetViewBeforeLoading(true);
        displayOptionsBuilder.cacheInMemory(true);
        displayOptionsBuilder.cacheOnDisk(true);

        // Loaded images are drawn by BorderBitmapDisplayer with the same stroke width as the
        // placeholder and a fixed packed color value.
        displayOptionsBuilder.displayer(new BorderBitmapDisplayer(strokeWidth,
                -1973791));

        displayOptionsBuilder.considerExifParams(true);
        displayOptions = displayOptionsBuilder.build();

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return members != null ? members.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One listener instance serves every row's profile image, rank and name. It tells them apart
     * by the position tag set in getView.
     */
    private final View.OnClickListener clickListener = new RankingClickListener(
            this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder holder;
        View view;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView != null) {
            // The holder has already been created, just fetch it from
            // Convertview
            view = convertView;
            // Views inflated by this adapter get a RankingViewHolder tag in the else branch before
            // they are first returned.
            holder = (RankingViewHolder) view.getTag();
        } else {
            holder = new RankingViewHolder(this);
            view = inflater.inflate(this.layoutResId, null);

            holder.profileImage = (ImageView) view
                    .findViewById(R.id.imgProfile);

            holder.crownImage = (ImageView) view.findViewById(R.id.imgCrown);

            holder.rankText = (TextView) view.findViewById(R.id.txtRank);
            holder.nameText = (TextView) view.findViewById(R.id.txtName);

            holder.diffText = (TextView) view.findViewById(R.id.txtDiff);
            holder.diffImage = (ImageView) view.findViewById(R.id.imgDiff);

            holder.myRankBackground = view.findViewById(R.id.viewBgMyRanking);

            holder.divider = view.findViewById(R.id.divider);

            holder.middleContents = (RelativeLayout) view
                    .findViewById(R.id.layoutMiddleContents);

            holder.snsLayout = (LinearLayout) view
                    .findViewById(R.id.layoutConnectedSNS);

            holder.fbIcon = (ImageView) view.findViewById(R.id.imgConnectedFb);
            holder.instaIcon = (ImageView) view
                    .findViewById(R.id.imgConnectedInsta);
            holder.twIcon = (ImageView) view.findViewById(R.id.imgConnectedTw);
            holder.wbIcon = (ImageView) view.findViewById(R.id.imgConnectedWb);

            view.setTag(holder);
        }

        if (holder != null) {

            RankMember member = members.get(position);

            // Positions are stored as Integer tags. RankingClickListener parses them back through
            // toString, so they must stay numeric.
            holder.profileImage.setTag(position);
            holder.rankText.setTag(position);
            holder.nameText.setTag(position);

            // Host ranking mode shows the SNS icon strip and limits names to one line. Any other
            // mode hides the strip and allows two lines. Both branches set all three values, so a
            // recycled row switches cleanly between modes.
            if (AppConfig.rankingType.equalsIgnoreCase("params_ranking_type_host")) {
                holder.snsLayout.setVisibility(View.VISIBLE);

                holder.nameText.setSingleLine(true);
                holder.nameText.setLines(1);

                // Each curation flag toggles its own icon, so any combination of the four icons
                // can show.
                if (member.getMember().isCurationFb()) {
                    holder.fbIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.fbIcon.setVisibility(View.GONE);
                }

                if (member.getMember().isCurationInsta()) {
                    holder.instaIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.instaIcon.setVisibility(View.GONE);
                }

                if (member.getMember().isCurationTw()) {
                    holder.twIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.twIcon.setVisibility(View.GONE);
                }

                if (member.getMember().isCurationWb()) {
                    holder.wbIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.wbIcon.setVisibility(View.GONE);
                }

            } else {
                holder.snsLayout.setVisibility(View.GONE);

                holder.nameText.setSingleLine(false);
                holder.nameText.setLines(2);
            }

            // The user's own row gets the highlight background and hides its divider, and the row
            // just before it hides its divider too. For example, with the user at position 4, rows
            // 3 and 4 hide their dividers and only row 4 is highlighted. The size check keeps
            // position + 1 in range for the last row.
            if (member.getMember().getMemberSeq() == myMember.getMemberSeq()) {
                holder.myRankBackground.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);
            } else if ((members.size() - 1) > position
                    && members.get(position + 1).getMember().getMemberSeq() == myMember
                            .getMemberSeq()) {
                holder.myRankBackground.setVisibility(View.GONE);
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.myRankBackground.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            }

            // Uses the same gender fallback as the history adapter: null or blank gender, "m" and
            // "f" each pick a fixed drawable URI. Other values leave the URL empty, so the
            // empty-URI placeholder is shown.
            String imageUrl = BitmapUtils.getThumbnailUrl(member.getMember()
                    .getProfileImageUrl(), 2);

            // fall back to a default profile image chosen by gender
            if (imageUrl == null || imageUrl.equalsIgnoreCase("")) {
                if (member.getMember() == null
                        || member.getMember().getGender() == null
                        || member.getMember().getGender()
                                .equalsIgnoreCase("")) {
                    imageUrl = "drawable://2130838079";

                } else if (member.getMember().getGender()
                        .equalsIgnoreCase("m")) {
                    imageUrl = "drawable://2130838081";

                } else if (member.getMember().getGender()
                        .equalsIgnoreCase("f")) {
                    imageUrl = "drawable://2130838080";
                }
            }

            ImageLoader.getInstance().displayImage(imageUrl, holder.profileImage, displayOptions,
                            new RankingImageLoadListener(this));

            holder.rankText.setText(AppPreferences.formatWithThousands(member
                    .getRank()));

            holder.nameText.setText(member.getMember().getName());

            // Ranks 1 to 3 get the top-3 crown and one accent color, and ranks 4 to 10 get the
            // top-10 crown and another. Higher ranks hide the crown with INVISIBLE, so it still
            // takes up its space. A rank of 0 or below falls in the first tier.
            if (member.getRank() <= 3) {

                holder.crownImage.setVisibility(View.VISIBLE);
                holder.crownImage
                        .setImageResource(R.drawable.icon_ranking_list_top3);

                holder.rankText.setTextColor(activity.getResources().getColor(
                        R.color.color_f45125));

            } else if (member.getRank() <= 10) {

                holder.crownImage.setVisibility(View.VISIBLE);
                holder.crownImage
                        .setImageResource(R.drawable.icon_ranking_list_top10);

                holder.rankText.setTextColor(activity.getResources().getColor(
                        R.color.color_3485d7));

            } else {

                holder.crownImage.setVisibility(View.INVISIBLE);

                holder.rankText.setTextColor(activity.getResources().getColor(
                        R.color.typo_body_13_3));
            }

            // A positive change shows the up icon and the value. A negative change shows the down
            // icon and the absolute value, so -12 shows 12 with the down icon. Zero hides the icon
            // and shows a dash.
            if (member.getDiff() > 0) {
                holder.diffImage.setVisibility(View.VISIBLE);
                holder.diffImage.setImageResource(R.drawable.icon_ranking_list_up);
                holder.diffText.setText(AppPreferences
                        .formatWithThousands(member.getDiff()));
            } else if (member.getDiff() < 0) {
                holder.diffImage.setVisibility(View.VISIBLE);
                holder.diffImage
                        .setImageResource(R.drawable.icon_ranking_list_down);
                holder.diffText.setText(AppPreferences
                        .formatWithThousands(Math.abs(member.getDiff())));
            } else {
                holder.diffImage.setVisibility(View.INVISIBLE);
                holder.diffText.setText("-");
            }

            // The same shared listener instance is set again on each bind, so no new object is
            // created per row.
            holder.profileImage.setOnClickListener(clickListener);
            holder.rankText.setOnClickListener(clickListener);
            holder.nameText.setOnClickListener(clickListener);
        } else {
            view = null;
        }

        return view;
    }
}
