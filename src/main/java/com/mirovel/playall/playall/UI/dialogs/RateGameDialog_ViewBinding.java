/*
 * Binds RateGameDialog's detail TextView and links its rate view to onRateGameClick. It keeps that
 * view so unbind can detach the listener before nulling the field and both references.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class RateGameDialog_ViewBinding implements Unbinder {
  private RateGameDialog target;

  private View rateGameBtn;

  @UiThread
  public RateGameDialog_ViewBinding(final RateGameDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rate_game_btn, "method 'onRateGameClick'");
    rateGameBtn = view;
    // A repeat click that arrives too soon after the first is dropped, so a quick double tap
    // reaches onRateGameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateGameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateGameDialog target = this.target;
    // A second call throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;

    rateGameBtn.setOnClickListener(null);
    rateGameBtn = null;
  }
}
