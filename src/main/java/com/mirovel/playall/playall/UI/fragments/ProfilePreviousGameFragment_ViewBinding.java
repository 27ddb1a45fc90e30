/*
 * Connects views in an inflated layout to the fields of a ProfilePreviousGameFragment, and later
 * clears them. The constructor looks up each view by id in the given root and writes it into the
 * fragment's package-visible fields. unbind sets those fields and the stored target to null, so a
 * second unbind throws IllegalStateException.
 */
package com.mirovel.playall.playall.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.UI.EmptyContentView;

public class ProfilePreviousGameFragment_ViewBinding implements Unbinder {
  private ProfilePreviousGameFragment target;

  @UiThread
  public ProfilePreviousGameFragment_ViewBinding(ProfilePreviousGameFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.mRvGameHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_game_history_list, "field 'mRvGameHistoryList'", RecyclerView.class);
    target.flLoadingContainer = Utils.findRequiredViewAsType(source, R.id.fl_loading_container, "field 'flLoadingContainer'", FrameLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.emptyContentView = Utils.findRequiredViewAsType(source, R.id.fragmentProfileGameHistory_emptyContentView, "field 'emptyContentView'", EmptyContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePreviousGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above fails on any later call.
    this.target = null;

    target.mRvGameHistoryList = null;
    target.flLoadingContainer = null;
    target.viewBottom = null;
    target.emptyContentView = null;
  }
}
