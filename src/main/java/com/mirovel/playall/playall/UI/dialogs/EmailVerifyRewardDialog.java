/*
 * Single-button dialog over the email verification reward layout, with a fixed literal button
 * label, itself as bind target and the loading state turned off.
 */
package com.mirovel.playall.playall.UI.dialogs;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class EmailVerifyRewardDialog extends ButtonDialogFragment {
  @Override
  public void onButtonClick() {

  }

  @Override
  public String getButtonText() {
    return "Kapat";
  }

  @Override
  public boolean shouldShowLoading() {
    return false;
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.email_verify_reward_dialog_layout;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }
}
