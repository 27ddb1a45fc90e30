/*
 * Single-button dialog that inflates the announcement layout, returns a fixed literal as its
 * button label, names itself as bind target and asks for no loading state.
 */
package com.mirovel.playall.playall.UI.dialogs;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class AnnouncementDialog extends ButtonDialogFragment {
  @Override
  public void onButtonClick() {
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.announcement_dialog;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }

  @Override
  public String getButtonText() {
    return "Kapat";
  }

  @Override
  public boolean shouldShowLoading() {
    return false;
  }
}
