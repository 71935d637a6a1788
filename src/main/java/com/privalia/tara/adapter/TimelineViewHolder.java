/*
 * Holds the views of one timeline row, looked up once when the holder is created. Binding code and
 * the adapter's listeners can then reach them directly instead of searching the view tree on every
 * bind. The fields are public and not final, so other code can reassign any of them. The progress,
 * image and padding listeners here read progressBar, mainContentImage, mapPinImage and
 * contentsText from the holder while a load or a draw pass is running.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

public final class TimelineViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder
{
  public ProgressBar progressBar;
  public RelativeLayout imageContentsLayout;
  public RelativeLayout otherImagesLayout;
  public ImageView mainContentImage;
  public ImageView topShadowImage;
  public ImageView mapPinImage;
  public TextView contentsText;
  public TextView feedWriterText;
  public TextView feedDateText;
  public ImageView profileImage;
  public ImageView otherImage;
  public ImageView commentButton;
  public ImageButton loveUButton;
  public TextView loveUCountText;
  public TextView commentCountText;
  public TextView shareCountText;
  public RelativeLayout locationLayout;
  public ImageButton locationButton;
  public TextView audioDurationText;
  public ImageView audioImage;
  public ImageView videoThumbnailImage;
  public ImageView audioThumbnailImage;
  public ImageView videoPreviewImage;
  public RelativeLayout topLayout;
  public View bottomDivider;
  public View commentDivider;

  /**
   * Each lookup uses an id from the row layout. findViewById returns null for an id missing from
   * the inflated view, which leaves that field null. If the id belongs to a view of another type,
   * the cast throws ClassCastException while the holder is being built.
   */
  public TimelineViewHolder(View paramView)
  {
    // The superclass keeps paramView as the row's itemView, which RecyclerView uses to recycle and
    // position the row.
    super(paramView);
    this.progressBar = ((ProgressBar)paramView.findViewById(R.id.loadingProgressbar));
    this.imageContentsLayout = ((RelativeLayout)paramView.findViewById(R.id.layoutImageContents));
    this.otherImagesLayout = ((RelativeLayout)paramView.findViewById(R.id.layoutOtherImages));
    this.mainContentImage = ((ImageView)paramView.findViewById(R.id.imageViewMainContent));
    this.topShadowImage = ((ImageView)paramView.findViewById(R.id.imageViewTopShadow));
    this.mapPinImage = ((ImageView)paramView.findViewById(R.id.imageViewMapPin));
    this.contentsText = ((TextView)paramView.findViewById(R.id.txtContents));
    this.feedWriterText = ((TextView)paramView.findViewById(R.id.textViewFeedWriter));
    this.feedDateText = ((TextView)paramView.findViewById(R.id.textViewFeedDate));
    this.profileImage = ((ImageView)paramView.findViewById(R.id.imageViewProfile));
    this.otherImage = ((ImageView)paramView.findViewById(R.id.imageViewOther));
    this.commentButton = ((ImageView)paramView.findViewById(R.id.btnComment));
    this.loveUButton = ((ImageButton)paramView.findViewById(R.id.btnLoveU));
    this.loveUCountText = ((TextView)paramView.findViewById(R.id.txtCountLoveU));
    this.commentCountText = ((TextView)paramView.findViewById(R.id.txtCountComment));
    this.shareCountText = ((TextView)paramView.findViewById(R.id.txtCountShare));
    this.locationLayout = ((RelativeLayout)paramView.findViewById(R.id.layoutLocation));
    this.locationButton = ((ImageButton)paramView.findViewById(R.id.btn_location));
    this.audioDurationText = ((TextView)paramView.findViewById(R.id.textViewAudioDuration));
    this.audioImage = ((ImageView)paramView.findViewById(R.id.imageViewAudio));
    this.videoThumbnailImage = ((ImageView)paramView.findViewById(R.id.imageViewVideaThumbnail));
    this.audioThumbnailImage = ((ImageView)paramView.findViewById(R.id.imgAudioThumbnail));
    this.videoPreviewImage = ((ImageView)paramView.findViewById(R.id.imgVideoThumbnail));
    this.topLayout = ((RelativeLayout)paramView.findViewById(R.id.layoutTopView));
    // These two are kept as plain View, so no cast is needed and any view type in the layout
    // works.
    this.bottomDivider = paramView.findViewById(R.id.viewDividerBottom);
    this.commentDivider = paramView.findViewById(R.id.commentDivider);
  }
}
