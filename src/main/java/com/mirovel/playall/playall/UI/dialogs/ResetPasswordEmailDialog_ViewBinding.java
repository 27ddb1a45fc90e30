/*
 * Binds ResetPasswordEmailDialog's email field from the layout and clears it on unbind; there are
 * no click handlers.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class ResetPasswordEmailDialog_ViewBinding implements Unbinder {
  private ResetPasswordEmailDialog target;

  @UiThread
  public ResetPasswordEmailDialog_ViewBinding(ResetPasswordEmailDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EditText.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordEmailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, since the first call clears target.
    this.target = null;

    target.etEmail = null;
  }
}
