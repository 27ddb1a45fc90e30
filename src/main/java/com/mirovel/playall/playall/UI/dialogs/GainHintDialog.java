/*
 * Dialog over the gain-hint layout whose button calls an optional confirm listener, set through
 * setOnConfirmListener, and then dismisses in every case.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.view.View;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class GainHintDialog extends ButtonDialogFragment {

  /**
   * Stays null until a caller sets it.
   */
  private View.OnClickListener confirmListener;

  @Override
  public void onButtonClick() {
    if (confirmListener != null) {
      // Passes null as the clicked View, so listeners must not read it.
      confirmListener.onClick(null);
    }
    dismiss();
  }

  public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
    this.confirmListener = onConfirmListener;
  }

  @Override
  public String getButtonText() {
    return "Seyret";
  }

  @Override
  public boolean shouldShowLoading() {
    return false;
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.gain_hint_dialog_layout;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }
}
