/*
 * Binds the five views of the account verification page onto a VerifyAccountViewHolder and
 * releases them on unbind. Unlike the registration and sign-in bindings, it has no checkbox or
 * loading overlay. It holds only the email label, the code field, the approve button and the
 * tvSendAgainCode and tvRemainingTime labels.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class SignUpActivity$VerifyAccountViewHolder_ViewBinding implements Unbinder {
  private SignUpActivity.VerifyAccountViewHolder target;

  @UiThread
  public SignUpActivity$VerifyAccountViewHolder_ViewBinding(
      SignUpActivity.VerifyAccountViewHolder target, View source) {
    this.target = target;

    // Each view is looked up under source by id and cast; a missing id or wrong class ends the
    // constructor with an error that names the field.
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvEmailAddress'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvSendAgainCode = Utils.findRequiredViewAsType(source, R.id.tv_send_again_code, "field 'tvSendAgainCode'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvApproveBtn = Utils.findRequiredViewAsType(source, R.id.tv_approve_btn, "field 'tvApproveBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity.VerifyAccountViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmailAddress = null;
    target.etVerifyCode = null;
    target.tvSendAgainCode = null;
    target.tvRemainingTime = null;
    target.tvApproveBtn = null;
  }
}
