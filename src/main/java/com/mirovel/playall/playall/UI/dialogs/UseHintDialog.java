/*
 * Shows the player's hint count with two exits. The use-hint view plays a click sound and, only
 * when a confirm listener is set, calls it with the clicked view and dismisses. The base button
 * just dismisses. Set the count before the view is created, because onViewCreated writes it once.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class UseHintDialog extends ButtonDialogFragment {

  @OnClick(R.id.tv_use_hint)
  public void onUseHintClick(View view) {
    GameResources.playSound(getActivity(), "click");
    // Without a listener, the click only plays the sound and the dialog stays open.
    if (confirmListener != null) {
      confirmListener.onClick(view);
      dismiss();
    }
  }

  private View.OnClickListener confirmListener;
  /**
   * Shown when setHintCount is never called; left unset, the label reads 3.
   */
  private int hintCount = 3;

  public void setHintCount(int hintCount) {
    this.hintCount = hintCount;
  }

  public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
    this.confirmListener = onConfirmListener;
  }

  @BindView(R.id.tv_hint_count) TextView textView_hintCount;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    textView_hintCount.setText("" + hintCount);
  }

  @Override
  public void onButtonClick() {
    dismiss();
  }

  @Override
  public String getButtonText() {
    return "Vazgeç";
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.use_hint_dialog_layout;
  }

  @Override
  public Object getBindTarget() {
    return this;
  }

  @Override
  public int getButtonEms() {
    return 5;
  }

  @Override
  public boolean shouldShowLoading() {
    return false;
  }
}
