/*
 * Fills and clears the four view fields of a CategoryItemHolder: the title, the correct-count
 * text, its caption and the percentage bar. The constructor requires each id to resolve in source
 * to a view of the field's type; otherwise it throws.
 */
package com.mirovel.playall.playall.UI.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.PercentageBarView;

public class ProfileStatisticsListAdapter$CategoryItemHolder_ViewBinding implements Unbinder {
  private ProfileStatisticsListAdapter.CategoryItemHolder target;

  @UiThread
  public ProfileStatisticsListAdapter$CategoryItemHolder_ViewBinding(
      ProfileStatisticsListAdapter.CategoryItemHolder target, View source) {
    this.target = target;

    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.tvTruePerc = Utils.findRequiredViewAsType(source, R.id.tv_true_perc, "field 'tvTruePerc'", TextView.class);
    target.tvTruePercTitle = Utils.findRequiredViewAsType(source, R.id.tv_true_perc_title, "field 'tvTruePercTitle'", TextView.class);
    // PercentageBarView is type-checked here like the TextViews, so the layout must use that class
    // for percentage_bar_view.
    target.percentageBarView = Utils.findRequiredViewAsType(source, R.id.percentage_bar_view, "field 'percentageBarView'", PercentageBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileStatisticsListAdapter.CategoryItemHolder target = this.target;
    // Nulling this.target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryTitle = null;
    target.tvTruePerc = null;
    target.tvTruePercTitle = null;
    target.percentageBarView = null;
  }
}
