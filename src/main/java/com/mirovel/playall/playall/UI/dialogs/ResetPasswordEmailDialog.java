/*
 * Asks for an email address. When the bottom button is pressed, it passes the typed text to an
 * EmailCallback without checking it and without closing the dialog.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.widget.EditText;

import butterknife.BindView;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class ResetPasswordEmailDialog extends ButtonDialogFragment {

    @BindView(R.id.et_email_address)
    EditText etEmail;

    private EmailCallback callback;

    public void setCallback(EmailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick() {
        // setCallback must have been called first, or this dereference throws
        // NullPointerException; an empty field is passed on as an empty string.
        callback.onEmailSubmitted(etEmail.getText().toString());
    }

    @Override
    public String getButtonText() {
        return "Tamam";
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.reset_password_email_dialog;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    public interface EmailCallback {
        void onEmailSubmitted(String email);
    }
}
