/*
 * Single-button dialog over the reset password warning layout, with a fixed literal button label,
 * itself as bind target and no loading state requested.
 */
package com.mirovel.playall.playall.UI.dialogs;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class ResetPasswordWarningDialog extends ButtonDialogFragment {
  @Override
  public void onButtonClick() {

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
    return R.layout.reset_password_warning_dialog;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }
}
