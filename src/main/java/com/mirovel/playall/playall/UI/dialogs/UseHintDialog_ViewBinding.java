/*
 * Binds the hint count text view to UseHintDialog and sends debounced clicks on the use-hint view
 * to onUseHintClick with the clicked view. unbind clears both and throws if it has already run.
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

public class UseHintDialog_ViewBinding implements Unbinder {
  private UseHintDialog target;

  private View viewUseHint;

  @UiThread
  public UseHintDialog_ViewBinding(final UseHintDialog target, View source) {
    this.target = target;

    View view;
    target.textView_hintCount = Utils.findRequiredViewAsType(source, R.id.tv_hint_count, "field 'textView_hintCount'", TextView.class);
    // Only the listener needs this view, so it is kept in viewUseHint and not cast into a field of
    // the dialog.
    view = Utils.findRequiredView(source, R.id.tv_use_hint, "method 'onUseHintClick'");
    viewUseHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseHintClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHintDialog target = this.target;
    // Nulling target first makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_hintCount = null;

    viewUseHint.setOnClickListener(null);
    viewUseHint = null;
  }
}
