/*
 * Binds ResetPasswordInputDialog's three EditTexts, for the new password, its repeat and the code,
 * from the layout, and clears all three on unbind.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class ResetPasswordInputDialog_ViewBinding implements Unbinder {
  private ResetPasswordInputDialog target;

  @UiThread
  public ResetPasswordInputDialog_ViewBinding(ResetPasswordInputDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view is not an EditText,
    // so the layout must contain all three.
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'editTextPassword'", EditText.class);
    target.editTextPasswordVerify = Utils.findRequiredViewAsType(source, R.id.et_new_password_verify, "field 'editTextPasswordVerify'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'editTextCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target was nulled on the first call.
    this.target = null;

    target.editTextPassword = null;
    target.editTextPasswordVerify = null;
    target.editTextCode = null;
  }
}
