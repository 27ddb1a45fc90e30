/*
 * Binds the success message dialog's two image views, detail text and share button to its fields,
 * and routes clicks on the share button to onShareClick through a debouncing listener. unbind
 * undoes this once: it nulls the fields, detaches the listener and throws on any second call.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class SuccessMessageDialog_ViewBinding implements Unbinder {
  private SuccessMessageDialog target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewShareBtn;

  @UiThread
  public SuccessMessageDialog_ViewBinding(final SuccessMessageDialog target, View source) {
    this.target = target;

    View view;
    target.ivDialogPlanet = Utils.findRequiredViewAsType(source, R.id.iv_dialog_planet, "field 'ivDialogPlanet'", ImageView.class);
    target.ivDialogStar = Utils.findRequiredViewAsType(source, R.id.iv_dialog_star, "field 'ivDialogStar'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Found first as a plain View so that one reference serves both the cast field and the
    // listener. A missing id throws an error that carries this description.
    view = Utils.findRequiredView(source, R.id.tv_share_btn, "field 'tvShareBtn' and method 'onShareClick'");
    target.tvShareBtn = Utils.castView(view, R.id.tv_share_btn, "field 'tvShareBtn'", TextView.class);
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessMessageDialog target = this.target;
    // A second unbind fails here instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogPlanet = null;
    target.ivDialogStar = null;
    target.tvDetail = null;
    target.tvShareBtn = null;

    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
  }
}
