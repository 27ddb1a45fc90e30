/*
 * Looks up SingleInputDialog's title, detail and input views by id and assigns them to the
 * dialog's fields. findRequiredViewAsType fails if a view is missing or has the wrong type. No
 * click handlers are wired, since the dialog declares no @OnClick methods. unbind nulls the fields
 * and the stored target, and throws IllegalStateException on a second call.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class SingleInputDialog_ViewBinding implements Unbinder {
  private SingleInputDialog target;

  @UiThread
  public SingleInputDialog_ViewBinding(SingleInputDialog target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'textViewDetail'", TextView.class);
    target.editTextInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'editTextInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewDetail = null;
    target.editTextInput = null;
  }
}
