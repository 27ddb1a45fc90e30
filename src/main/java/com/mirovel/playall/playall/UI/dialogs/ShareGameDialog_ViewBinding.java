/*
 * Binds ShareGameDialog's title and detail text views and its share button from an inflated view,
 * and sends share taps to onShareGameClick through a DebouncingOnClickListener. unbind undoes the
 * bindings once: it clears the fields and the click listener, and a second call throws
 * IllegalStateException.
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

public class ShareGameDialog_ViewBinding implements Unbinder {
  private ShareGameDialog target;

  private View shareGameBtnView;

  @UiThread
  public ShareGameDialog_ViewBinding(ShareGameDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_game_btn, "method 'onShareGameClick'");
    // The button is kept here only so unbind can detach its listener after the target reference is
    // gone.
    shareGameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareGameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGameDialog target = this.target;
    // target is nulled before anything else, so a repeated unbind fails fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;

    shareGameBtnView.setOnClickListener(null);
    shareGameBtnView = null;
  }
}
