/*
 * Fills the six view fields of a BestPlaysItemHolder from its item layout and clears them in
 * unbind. These are three rank texts and the three frames around them. Each lookup requires the
 * view to exist in source under its id and to be of the field's type; otherwise it throws, with
 * the quoted field name in the message.
 */
package com.mirovel.playall.playall.UI.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class ProfileStatisticsListAdapter$BestPlaysItemHolder_ViewBinding implements Unbinder {
  private ProfileStatisticsListAdapter.BestPlaysItemHolder target;

  @UiThread
  public ProfileStatisticsListAdapter$BestPlaysItemHolder_ViewBinding(
      ProfileStatisticsListAdapter.BestPlaysItemHolder target, View source) {
    this.target = target;

    target.tvBestWeekly = Utils.findRequiredViewAsType(source, R.id.tv_best_weekly, "field 'tvBestWeekly'", TextView.class);
    target.tvBestAnnually = Utils.findRequiredViewAsType(source, R.id.tv_best_annually, "field 'tvBestAnnually'", TextView.class);
    target.tvBestMonthly = Utils.findRequiredViewAsType(source, R.id.tv_best_monthly, "field 'tvBestMonthly'", TextView.class);
    target.flBestWeekly = Utils.findRequiredViewAsType(source, R.id.fl_best_weekly, "field 'flBestWeekly'", FrameLayout.class);
    target.flBestMonthly = Utils.findRequiredViewAsType(source, R.id.fl_best_monthly, "field 'flBestMonthly'", FrameLayout.class);
    target.flBestAnnually = Utils.findRequiredViewAsType(source, R.id.fl_best_annually, "field 'flBestAnnually'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileStatisticsListAdapter.BestPlaysItemHolder target = this.target;
    // unbind works only once: the holder reference is copied to a local and set to null before the
    // fields are cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBestWeekly = null;
    target.tvBestAnnually = null;
    target.tvBestMonthly = null;
    target.flBestWeekly = null;
    target.flBestMonthly = null;
    target.flBestAnnually = null;
  }
}
