/*
 * Dialog over the exit warning layout whose single button runs an optional caller-set listener and
 * then always dismisses.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.view.View;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class ExitWarningDialog extends ButtonDialogFragment {

  private View.OnClickListener confirmListener;

  public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
    this.confirmListener = onConfirmListener;
  }

  @Override
  public void onButtonClick() {
    // The listener gets a null View, so it must not use its argument; with no listener set, the
    // button only dismisses.
    if (confirmListener != null) {
      confirmListener.onClick(null);
    }
    dismiss();
  }

  @Override
  public String getButtonText() {
    return "Tamam";
  }

  @Override
  public boolean shouldShowLoading() {
    return false;
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.exit_warning_dialog;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }
}
