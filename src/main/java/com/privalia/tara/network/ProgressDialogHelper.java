/*
 * Shows and hides a blocking, non-cancelable progress dialog for a fragment, together with the
 * SmoothProgressBar in the fragment's layout. show first calls hide, then rebuilds and shows the
 * dialog only if the dialog field is already set. createDialog must therefore have run at least
 * once before; otherwise show does nothing. hide tears down any dialog, hides the bar, and prints
 * instead of throwing any exception it meets.
 */
package com.privalia.tara.network;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.privalia.honeyside.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ProgressDialogHelper {

  private Fragment fragment = null;
  protected Dialog dialog=null;

  public ProgressDialogHelper(final Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * After createDialog, each call replaces the previous dialog with a fresh one; the activity
   * check skips everything while the fragment is detached.
   */
  public final void show() {
    hide();
    if (dialog != null && fragment != null && fragment.getActivity() != null) {
      dialog = new Dialog(fragment.getActivity(), R.style.NewDialog);
      dialog.setCancelable(false);

      final ProgressBar progressBar = new ProgressBar(fragment.getActivity());
      progressBar.setIndeterminateDrawable(fragment.getActivity().getResources()
          .getDrawable(R.drawable.progress_medium_holo));
      final ViewGroup.LayoutParams layoutParams =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.addContentView(progressBar, layoutParams);
      dialog.show();
      
      // The bar is looked up by id in the fragment's view and shown only when both the view and
      // the bar exist.
      if(fragment.getView() != null) {
        final SmoothProgressBar indeterminateBar = (SmoothProgressBar)fragment.getView().findViewById(R.id.indetermined_progressBar);
        if(indeterminateBar != null) {
          indeterminateBar.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * The dialog field is not cleared after dismissal, so a later show still sees it set and
   * rebuilds. A null fragment ends in an exception that the catch prints.
   */
  public final void hide() {
    try {
      if (dialog != null) {
        dialog.hide();
        dialog.cancel();
        dialog.dismiss();
      }
      
      if(fragment.getView() != null) {
        final SmoothProgressBar indeterminateBar = (SmoothProgressBar)fragment.getView().findViewById(R.id.indetermined_progressBar);
        if(indeterminateBar != null) {
          // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
          indeterminateBar.setVisibility(View.GONE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the dialog without showing it. Unlike show, it does not check for an attached activity,
   * so it must be called while the fragment is attached.
   */
  public final void createDialog() {
    dialog = new Dialog(fragment.getActivity(), R.style.NewDialog);
    dialog.setCancelable(false);

    final ProgressBar progressBar = new ProgressBar(fragment.getActivity());
    progressBar.setIndeterminateDrawable(fragment.getActivity().getResources()
        .getDrawable(R.drawable.progress_medium_holo));
    final ViewGroup.LayoutParams layoutParams =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.addContentView(progressBar, layoutParams);
  }
}
