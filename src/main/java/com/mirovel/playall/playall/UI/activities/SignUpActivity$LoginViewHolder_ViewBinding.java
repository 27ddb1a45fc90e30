/*
 * Looks up the eight views of the sign-in page inside a source view and assigns them to a
 * LoginViewHolder, then releases them on unbind. The constructor fills every field at once. Unbind
 * clears its own target reference and then nulls the same eight fields, so the holder stops
 * pointing at views it no longer shows.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;

public class SignUpActivity$LoginViewHolder_ViewBinding implements Unbinder {
  private SignUpActivity.LoginViewHolder target;

  @UiThread
  public SignUpActivity$LoginViewHolder_ViewBinding(SignUpActivity.LoginViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequiredViewAsType fails with an error naming
    // the field if the id is absent under source or the view is not of the stated class.
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rbConfirmAggrement = Utils.findRequiredViewAsType(source, R.id.rb_confirm_aggrement, "field 'rbConfirmAggrement'", CheckBox.class);
    target.tvSendBtn = Utils.findRequiredViewAsType(source, R.id.tv_send_btn, "field 'tvSendBtn'", TextView.class);
    target.tvForgetPasswordBtn = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_btn, "field 'tvForgetPasswordBtn'", TextView.class);
    target.tvKvk = Utils.findRequiredViewAsType(source, R.id.tv_kvk, "field 'tvKvk'", TextView.class);
    target.lottieLoadAnim = Utils.findRequiredViewAsType(source, R.id.lottie_load_anim, "field 'lottieLoadAnim'", LottieAnimationView.class);
    target.rlLoadAnim = Utils.findRequiredViewAsType(source, R.id.rl_load_anim, "field 'rlLoadAnim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity.LoginViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmailAddress = null;
    target.etPassword = null;
    target.rbConfirmAggrement = null;
    target.tvSendBtn = null;
    target.tvForgetPasswordBtn = null;
    target.tvKvk = null;
    target.lottieLoadAnim = null;
    target.rlLoadAnim = null;
  }
}
