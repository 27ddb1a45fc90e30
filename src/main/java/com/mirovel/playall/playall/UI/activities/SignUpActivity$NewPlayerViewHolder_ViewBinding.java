/*
 * Wires the ten views of the new-player page into a NewPlayerViewHolder from a source view, and
 * clears them on unbind. It uses the same email, password, agreement checkbox, tv_kvk and loading
 * view ids as the sign-in page. Each page must therefore be inflated separately and bound against
 * its own root, so the lookups land on that page's copies.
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

public class SignUpActivity$NewPlayerViewHolder_ViewBinding implements Unbinder {
  private SignUpActivity.NewPlayerViewHolder target;

  @UiThread
  public SignUpActivity$NewPlayerViewHolder_ViewBinding(SignUpActivity.NewPlayerViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so an id missing under source, or a view of another class, stops
    // the constructor with an error naming the field and leaves the later fields unset.
    target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.et_name_surname, "field 'etNameSurname'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etGsmNo = Utils.findRequiredViewAsType(source, R.id.et_gsm_no, "field 'etGsmNo'", EditText.class);
    target.rbConfirmAggrement = Utils.findRequiredViewAsType(source, R.id.rb_confirm_aggrement, "field 'rbConfirmAggrement'", CheckBox.class);
    target.tvSignupBtn = Utils.findRequiredViewAsType(source, R.id.tv_signup_btn, "field 'tvSignupBtn'", TextView.class);
    target.tvLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    target.tvKvk = Utils.findRequiredViewAsType(source, R.id.tv_kvk, "field 'tvKvk'", TextView.class);
    target.rlLoadAnim = Utils.findRequiredViewAsType(source, R.id.rl_load_anim, "field 'rlLoadAnim'", RelativeLayout.class);
    target.lottieLoadAnim = Utils.findRequiredViewAsType(source, R.id.lottie_load_anim, "field 'lottieLoadAnim'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity.NewPlayerViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled before the views, so a second call throws
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameSurname = null;
    target.etEmailAddress = null;
    target.etPassword = null;
    target.etGsmNo = null;
    target.rbConfirmAggrement = null;
    target.tvSignupBtn = null;
    target.tvLoginBtn = null;
    target.tvKvk = null;
    target.rlLoadAnim = null;
    target.lottieLoadAnim = null;
  }
}
