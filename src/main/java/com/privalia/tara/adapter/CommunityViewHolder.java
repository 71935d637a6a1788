/*
 * Stores view references for one community feed row together with the CommunityAdapter that owns
 * it; it has no behaviour beyond holding these fields.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.tara.view.CustomAlphaPushButton;

/**
 * All view fields are package-private and have no initializer, so each stays null until code in
 * the package assigns it; callers must not assume a field is set.
 */
final class CommunityViewHolder
{
  RelativeLayout actionLayout;
  CustomAlphaPushButton actionButton;
  RelativeLayout mediaLayout;
  ImageView mediaImage;
  TextView mediaText;
  TextView mediaSubText;
  ProgressBar loadingBar;
  RelativeLayout thumbLayout;
  ImageView thumbImage;
  ImageView photoImage;
  ImageView badgeImage;
  RelativeLayout shareLayout;
  ImageView shareImage;
  TextView commentCountText;
  RelativeLayout commentLayout;
  ImageView commentImage;
  TextView likeCountText;
  RelativeLayout likeLayout;
  ImageView likeImage;
  TextView countText;
  RelativeLayout imageLayout;
  TextView subtitleText;
  TextView titleText;
  ImageView commentIcon;
  ImageView likeIcon;
  TextView contentText;
  TextView dateText;
  TextView nameText;
  ImageView profileImage;
  ImageButton moreButton;
  LinearLayout footerLayout;
  LinearLayout bottomLayout;
  View bottomDividerView;
  View bottomDivider;
  View topDivider;
  /**
   * Fixed at construction; the only field this class assigns itself.
   */
  final CommunityAdapter adapter;
  RelativeLayout rootLayout;
  // The views of a feed row as the adapter names them.
  TextView btnCancelHide;
  ImageView btnComment;
  CustomAlphaPushButton btnDeleteImg;
  ImageButton btnLoveU;
  ImageView imageViewMainContent;
  ImageView imageViewOther;
  ImageView imageViewProfileImg;
  ImageView imageViewProfileTxt;
  ImageView imgDeleteTxt;
  ImageView imgHostImg;
  ImageView imgHostTxt;
  ImageView imgVideo;
  ImageView imgVideoThumbnail;
  LinearLayout layoutCountInteraction;
  RelativeLayout layoutHide;
  RelativeLayout layoutImgType;
  LinearLayout layoutInteraction;
  RelativeLayout layoutOtherImages;
  RelativeLayout layoutProfileImg;
  RelativeLayout layoutProfileTxt;
  RelativeLayout layoutTopView;
  RelativeLayout layoutTxtType;
  RelativeLayout layoutVideo;
  ProgressBar loadingProgressbar;
  TextView textViewFeedDateImg;
  TextView textViewFeedDateTxt;
  TextView textViewFeedWriterImg;
  TextView textViewFeedWriterTxt;
  TextView txtContents;
  TextView txtCountComment;
  TextView txtCountLoveU;
  TextView txtCountShare;
  TextView txtHide;
  View viewCountDividerBottom;
  View viewCountDividerTop;
  View viewDividerBottom;

  /**
   * Private, so code outside the class goes through the two-argument constructor.
   */
  private CommunityViewHolder(CommunityAdapter paramCommunityAdapter)
  {
    this.adapter = paramCommunityAdapter;
  }

  /**
   * The byte argument is ignored; it only gives this constructor a signature distinct from the
   * private one, which it delegates to.
   */
  CommunityViewHolder(CommunityAdapter paramCommunityAdapter, byte paramByte)
  {
    this(paramCommunityAdapter);
  }
}
