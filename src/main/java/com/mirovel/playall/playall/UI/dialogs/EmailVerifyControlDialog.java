/*
 * Single-button dialog over the email verification check layout that binds to itself, returns a
 * fixed literal button label and, unlike most dialogs here, turns the loading state on.
 */
package com.mirovel.playall.playall.UI.dialogs;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class EmailVerifyControlDialog extends ButtonDialogFragment {
  @Override
  public void onButtonClick() {

  }

  @Override
  public String getButtonText() {
    return "Şimdi Kontrol Et";
  }

  @Override
  public boolean shouldShowLoading() {
    return true;
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.email_verify_control_dialog;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }
}
