/*
 * Single-button dialog over the bonus money layout with a fixed literal button label, itself as
 * bind target, no loading state and its own button width value.
 */
package com.mirovel.playall.playall.UI.dialogs;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class BonusMoneyDialog extends ButtonDialogFragment {

  @Override
  public void onButtonClick() {

  }

  @Override
  public String getButtonText() {
    return "Kapat";
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.bonus_money_dialog_layout;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }

  @Override
  public int getButtonEms() {
    return 9;
  }

  @Override
  public boolean shouldShowLoading() {
    return false;
  }
}
