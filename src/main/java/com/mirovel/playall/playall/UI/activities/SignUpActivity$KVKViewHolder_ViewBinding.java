/*
 * Attaches the KVK page holder's single text field to its view inside a given layout, and clears
 * it again on unbind. Binding has to happen before unbinding, and unbinding works only once.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class SignUpActivity$KVKViewHolder_ViewBinding implements Unbinder {
  private SignUpActivity.KVKViewHolder target;

  @UiThread
  public SignUpActivity$KVKViewHolder_ViewBinding(SignUpActivity.KVKViewHolder target, View source) {
    this.target = target;

    target.tvKVVK = Utils.findRequiredViewAsType(source, R.id.tv_kvvk, "field 'tvKVVK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity.KVKViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKVVK = null;
  }
}
