/*
 * Single-button dialog over the email verification input layout that binds to itself, uses a fixed
 * literal button label and, like the check dialog, turns the loading state on.
 */
package com.mirovel.playall.playall.UI.dialogs;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class EmailVerifyInputDialog extends ButtonDialogFragment {

  @Override
  public void onButtonClick() {

  }

  @Override
  public String getButtonText() {
    return "Devam";
  }

  @Override
  public boolean shouldShowLoading() {
    return true;
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.email_verify_input_dialog_layout;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }

}
