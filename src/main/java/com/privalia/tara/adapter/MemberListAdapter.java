/*
 * Backs a RecyclerView of group members and hosts, with an extra "all" row at position 0 unless a
 * name filter is active. Rows come from filteredMembers; filter rebuilds it from allMembers and
 * sets the filtering flag that getItemCount, getItemViewType and onBindViewHolder use to shift
 * positions by one. A member whose group and member sequences match is drawn as a member row,
 * otherwise as a host row. Each row gets a click listener that forwards follow requests to
 * followListener and an image listener that fades in first-time profile images.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Locale;

public final class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context context;
    /**
     * Rows actually shown; while not filtering it holds the same members as allMembers in the same
     * order.
     */
    public ArrayList<Member> filteredMembers;
    /**
     * Source list passed to the constructor; filter reads it without changing it.
     */
    public ArrayList<Member> allMembers;
    private DisplayImageOptions imageOptions;
    /**
     * Receives follow requests from the row click listeners; while null, taps on any row do
     * nothing.
     */
    public FollowActionListener followListener;
    /**
     * Drives the "all" row: true shows the following icon and makes a tap ask to unfollow all,
     * false the reverse.
     */
    public boolean following = true;
    /**
     * True while a non-empty query is applied, which removes the "all" row and the one-position
     * shift.
     */
    boolean filtering = false;
    /**
     * Follow all member/host list
     */
    private static final int TYPE_ALL 	= 0;
    /**
     * Group member list
     */
    private static final int TYPE_MEMBER 	= 1;
    /**
     * Host member list
     */
    private static final int TYPE_HOST 	= 2;

    /**
     * While false, rows get a transparent background instead of the row selector drawable.
     */
    private boolean useSelectorBackground = false;

    public MemberListAdapter(Context ctx, ArrayList<Member> members)
    {
        super();
        context = ctx;
        allMembers = members;
        filtering = false;
        filteredMembers = new ArrayList<Member>();
        // The clone is a shallow copy, so filteredMembers is a separate list holding the same
        // Member objects and filter can clear it without touching allMembers.
        filteredMembers.addAll((ArrayList<Member>) allMembers.clone());
        //profile image round area
        Bitmap mFrame = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.frame_profile);
        Bitmap mReadyBmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.icon_timeline_profile_default);
        Bitmap mRoundProfile = BitmapUtils.toCircle(mReadyBmp , mFrame , 5);
        BitmapDrawable mReadyBgDrawable = new BitmapDrawable(ctx.getResources(), mRoundProfile);
        //timeline profile image options
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // The same placeholder drawable is used while loading, for an empty URI and when loading
        // fails.
        builder.showImageOnLoading(mReadyBgDrawable);
        builder.showImageForEmptyUri(mReadyBgDrawable);
        builder.showImageOnFail(mReadyBgDrawable);
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        // Clearing the view before loading keeps a recycled row from showing the previous member's
        // picture while the new one loads.
        builder.resetViewBeforeLoading(true);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(new BorderBitmapDisplayer(2,-1));
        builder.considerExifParams(true);
        imageOptions = builder.build();
    }

    @Override
    public int getItemCount()
    {
        // A null or empty list gives zero rows, so the "all" row is hidden too when there are no
        // members.
        if(filteredMembers == null || filteredMembers.size() == 0) return 0;
        // Example: three members give 4 rows unfiltered, the "all" row plus 3, and 3 rows while
        // filtering.
        if(filtering)
            return filteredMembers.size();
        else
            return filteredMembers.size() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only position 0 of an unfiltered list is the "all" row.
        if(!filtering && position == 0)
            return TYPE_ALL;

        // Unfiltered positions shift down by one past the "all" row, so position 1 reads
        // filteredMembers[0]; equal group and member sequences then mark a member row, any other
        // pair a host.
        if(filtering == false)
            position--;

        // 내소속인지 있으면 1, 호스트면 2
        if(filteredMembers.get(position).getGroupMemberSeq() == filteredMembers.get(position).getMemberSeq())
            return TYPE_MEMBER;
        else
            return TYPE_HOST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType)
    {
        RecyclerView.ViewHolder holder = null;

        // Member and "all" rows share follow_list_item while host rows use
        // follow_list_type_member_item; any other view type returns a null holder.
        if(viewType == TYPE_ALL)
        {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.follow_list_item, container, false);

            LinearLayout connectedSnsLayout = (LinearLayout)v.findViewById(R.id.layoutConnectedSNS);
            connectedSnsLayout.setVisibility(View.GONE);//모두 팔로잉선택에는 SNS연결상태가 안보이도록한다.

            RelativeLayout menuLayout = (RelativeLayout)v.findViewById(R.id.layoutMenuItem);
            if(useSelectorBackground)
                menuLayout.setBackgroundResource(R.drawable.row_selector);
            else
                menuLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            holder = new AllRowViewHolder(this, v);
        }
        else if(viewType == TYPE_MEMBER)
        {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.follow_list_item, container, false);

            RelativeLayout menuLayout = (RelativeLayout)v.findViewById(R.id.layoutMenuItem);
            if(useSelectorBackground)
                menuLayout.setBackgroundResource(R.drawable.row_selector);
            else
                menuLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            holder = new MemberRowViewHolder(this,v);
        }
        else if(viewType == TYPE_HOST)
        {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.follow_list_type_member_item, container, false);

            RelativeLayout menuLayout = (RelativeLayout)v.findViewById(R.id.layoutMenuItem);
            if(useSelectorBackground)
                menuLayout.setBackgroundResource(R.drawable.row_selector);
            else
                menuLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            holder = new HostRowViewHolder(this, v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        Member member = null;
        if(holder instanceof AllRowViewHolder)
        {
            // Only position 0 shows the top divider; this holds for every row type, so while
            // filtering the first member or host row gets it.
            AllRowViewHolder avh = (AllRowViewHolder)holder;

            //top divider
            if(position == 0)
                avh.topDivider.setVisibility(View.VISIBLE);
            else
                avh.topDivider.setVisibility(View.GONE);

            //status check icon
            if(following)
                avh.checkIcon.setImageResource(R.drawable.ico_following_type_b);
            else
                avh.checkIcon.setImageResource(R.drawable.ico_unfollow_type_b);

            //name
            avh.nameView.setText(R.string.member_all);

            //profile image
            String imageUri = "drawable://2130838036";
            ImageLoader.getInstance().displayImage(imageUri,
                    avh.profileImage,
                    imageOptions,
                    new AllRowImageListener(this));

            //menu click listener
            avh.menuLayout.setOnClickListener(new AllRowClickListener(this,avh));
        }
        else if(holder instanceof MemberRowViewHolder)
        {
            // Each bind sets a new MemberRowClickListener holding this row's member, so a recycled
            // row reports the member it now shows.
            MemberRowViewHolder mhvh = (MemberRowViewHolder)holder;



            //top divider
            if(position == 0)
                mhvh.topDivider.setVisibility(View.VISIBLE);
            else
                mhvh.topDivider.setVisibility(View.GONE);

            // Undo the "all" row shift before indexing: unfiltered position 2 reads
            // filteredMembers[1], while filtered positions index directly.
            if(filtering == false)
                --position;

            member = filteredMembers.get(position);

            //name
            mhvh.nameView.setText(member.getName());

            //profile image
            String imgUrl = BitmapUtils.getThumbnailUrl(member.getProfileImageUrl() , 2);
            if(imgUrl == null || imgUrl.equalsIgnoreCase(""))
            {
                String imageUri = "drawable" + "://"+member.getDefaultProfileResId();
                imgUrl = imageUri;

            }

            ImageLoader.getInstance().displayImage(imgUrl,
                    mhvh.profileImage,
                    imageOptions,
                    new MemberRowImageListener(this));

            //top host icon
            if(member.isTopHost())
                mhvh.topHostIcon.setVisibility(View.VISIBLE);
            else
                mhvh.topHostIcon.setVisibility(View.GONE);

            //status check icon
            if(member.isFollowing())
                mhvh.checkIcon.setImageResource(R.drawable.ico_following_type_b);
            else
                mhvh.checkIcon.setImageResource(R.drawable.ico_unfollow_type_b);

            //connected SNS icons
            if(member.isCurationFb())
                mhvh.fbIcon.setVisibility(View.VISIBLE);
            else
                mhvh.fbIcon.setVisibility(View.GONE);

            // Each SNS icon is set visible or gone on every bind, since a recycled row keeps the
            // icons of its previous member.
            if(member.isCurationInsta())
                mhvh.instaIcon.setVisibility(View.VISIBLE);
            else
                mhvh.instaIcon.setVisibility(View.GONE);

            if(member.isCurationTw())
                mhvh.twIcon.setVisibility(View.VISIBLE);
            else
                mhvh.twIcon.setVisibility(View.GONE);

            if(member.isCurationWb())
                mhvh.wbIcon.setVisibility(View.VISIBLE);
            else
                mhvh.wbIcon.setVisibility(View.GONE);

            //menu click listener
            mhvh.menuLayout.setOnClickListener(new MemberRowClickListener(this,member));

        }
        else if(holder instanceof HostRowViewHolder)
        {
            // Host rows are bound the same way as member rows, with HostRowImageListener and
            // HostRowClickListener in place of the member ones.
            HostRowViewHolder hvh = (HostRowViewHolder)holder;

            //top divider
            if(position == 0)
                hvh.topDivider.setVisibility(View.VISIBLE);
            else
                hvh.topDivider.setVisibility(View.GONE);

            // Same shift as for member rows: without a filter, position n reads filteredMembers[n
            // - 1].
            if(filtering == false)
                --position;

            member = filteredMembers.get(position);

            //name
            hvh.nameView.setText(member.getName());

            //profile image
            String imgUrl = BitmapUtils.getThumbnailUrl(member.getProfileImageUrl() , 2);
            if(imgUrl == null || imgUrl.equalsIgnoreCase(""))
            {
                String imageUri = "drawable" + "://"+member.getDefaultProfileResId();
                imgUrl = imageUri;

            }
            ImageLoader.getInstance().displayImage(imgUrl,
                    hvh.profileImage,
                    imageOptions,
                    new HostRowImageListener(this));

            //top host icon
            if(member.isTopHost())
                hvh.topHostIcon.setVisibility(View.VISIBLE);
            else
                hvh.topHostIcon.setVisibility(View.GONE);

            //status check icon
            if(member.isFollowing())
                hvh.checkIcon.setImageResource(R.drawable.ico_following_type_b);
            else
                hvh.checkIcon.setImageResource(R.drawable.ico_unfollow_type_b);

            //connected SNS icons
            if(member.isCurationFb())
                hvh.fbIcon.setVisibility(View.VISIBLE);
            else
                hvh.fbIcon.setVisibility(View.GONE);

            if(member.isCurationInsta())
                hvh.instaIcon.setVisibility(View.VISIBLE);
            else
                hvh.instaIcon.setVisibility(View.GONE);

            if(member.isCurationTw())
                hvh.twIcon.setVisibility(View.VISIBLE);
            else
                hvh.twIcon.setVisibility(View.GONE);

            if(member.isCurationWb())
                hvh.wbIcon.setVisibility(View.VISIBLE);
            else
                hvh.wbIcon.setVisibility(View.GONE);

            //menu click listener
            hvh.menuLayout.setOnClickListener(new HostRowClickListener(this,member));
        }

    }

    /**
     * Rebuilds filteredMembers from allMembers by a case-insensitive substring match on names in
     * the default locale, then redraws the list; a null query throws at toLowerCase.
     */
    public void filter(String query)
    {
        String str = query.toLowerCase(Locale.getDefault());
        filteredMembers.clear();
        // An empty query ends filtering: all members are shown again with the "all" row back at
        // position 0.
        if (str.length() == 0)
        {
            filtering = false;
            filteredMembers.addAll(allMembers);
        }else
        {
            filtering = true;
            for (Member member : allMembers)
            {
                if (member.getName().toLowerCase(Locale.getDefault()).contains(str))
                {
                    // A matching host brings its group member, the member whose memberSeq equals
                    // the host's groupMemberSeq, into the list just before it, unless that member
                    // is already there.
                    if(member.getGroupMemberSeq() != member.getMemberSeq())
                    {
                        // Example: allMembers [A (seq 1, group 1), H (seq 7, group 1)] with a
                        // query matching only H gives [A, H]; a query matching only A gives [A].
                        boolean alreadyInList = false;
                        for(Member m : filteredMembers)
                        {
                            if(m.getMemberSeq() == member.getGroupMemberSeq())
                            {
                                alreadyInList = true;
                                break;
                            }
                        }

                        if(!alreadyInList)
                        {
                            for(Member m : allMembers)
                            {
                                if(m.getMemberSeq() == member.getGroupMemberSeq())
                                {
                                    // A group member whose own name matches is left to the outer
                                    // loop, which adds it when it reaches that member.
                                    if(!m.getName().toLowerCase(Locale.getDefault()).contains(str))
                                        filteredMembers.add(m);
                                    break;
                                }
                            }
                        }

                    }

                    // Each matching member is added after any group member brought in for it.
                    filteredMembers.add(member);
                }
            }
        }

        // notify the observers that the data changed
        notifyDataSetChanged();
    }
}
