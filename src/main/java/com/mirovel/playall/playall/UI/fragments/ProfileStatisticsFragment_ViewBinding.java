/*
 * Binds the list, the loading container and the empty view of a ProfileStatisticsFragment from its
 * inflated layout, and clears them again on unbind. Each lookup fails with an exception if the id
 * is absent or the view is of the wrong type. After unbind, the stored target is null, so calling
 * unbind again throws IllegalStateException.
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

public class ProfileStatisticsFragment_ViewBinding implements Unbinder {
  private ProfileStatisticsFragment target;

  @UiThread
  public ProfileStatisticsFragment_ViewBinding(ProfileStatisticsFragment target, View source) {
    this.target = target;

    target.mRvAccomplismentPercentageList = Utils.findRequiredViewAsType(source, R.id.rv_accomplisment_percentage_list, "field 'mRvAccomplismentPercentageList'", RecyclerView.class);
    target.flLoadingContainer = Utils.findRequiredViewAsType(source, R.id.fl_loading_container, "field 'flLoadingContainer'", FrameLayout.class);
    target.emptyContentView = Utils.findRequiredViewAsType(source, R.id.fragmentProfileStatistics_emptyContentView, "field 'emptyContentView'", EmptyContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileStatisticsFragment target = this.target;
    // Guards against a double unbind; the fragment calls this once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAccomplismentPercentageList = null;
    target.flLoadingContainer = null;
    target.emptyContentView = null;
  }
}
