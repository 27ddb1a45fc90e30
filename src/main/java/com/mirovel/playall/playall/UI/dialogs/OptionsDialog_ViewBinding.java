/*
 * Binds OptionsDialog's title, sound button and exit view from the layout and routes clicks on the
 * last two to onIbSoundBtnClicked and onTvExitBtnClicked. Each clickable view is kept in its own
 * field, so unbind can detach its listener and then drop both the view and the target references.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class OptionsDialog_ViewBinding implements Unbinder {
  private OptionsDialog target;

  private View soundBtn;

  private View exitBtn;

  @UiThread
  public OptionsDialog_ViewBinding(final OptionsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageButton and throws otherwise.
    view = Utils.findRequiredView(source, R.id.ib_sound_btn, "field 'ibSoundBtn' and method 'onIbSoundBtnClicked'");
    target.ibSoundBtn = Utils.castView(view, R.id.ib_sound_btn, "field 'ibSoundBtn'", ImageButton.class);
    soundBtn = view;
    // Debounced, so a fast double tap flips the mute state once instead of flipping it and
    // flipping it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIbSoundBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_btn, "field 'tvExitBtn' and method 'onTvExitBtnClicked'");
    target.tvExitBtn = Utils.castView(view, R.id.tv_exit_btn, "field 'tvExitBtn'", TextView.class);
    exitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExitBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibSoundBtn = null;
    target.tvExitBtn = null;

    // Detaching both listeners frees the anonymous classes that reference the dialog.
    soundBtn.setOnClickListener(null);
    soundBtn = null;
    exitBtn.setOnClickListener(null);
    exitBtn = null;
  }
}
