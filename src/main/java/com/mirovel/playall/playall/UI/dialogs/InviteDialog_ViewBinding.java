/*
 * Connects an InviteDialog to its inflated layout. The constructor looks up the two TextViews and
 * the share view by id and routes the share view's clicks to onShareGameClick, and unbind later
 * undoes all of it.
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

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  private View shareGameBtn;

  @UiThread
  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_game_btn, "method 'onShareGameClick'");
    shareGameBtn = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls onShareGameClick once.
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
    InviteDialog target = this.target;
    // A second unbind throws; nulling target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;

    // Removing the listener lets go of the anonymous class, which holds the dialog through the
    // captured target.
    shareGameBtn.setOnClickListener(null);
    shareGameBtn = null;
  }
}
