/*
 * Collects a verification code and a new password typed twice. On the bottom button it checks them
 * in order before handing them to a ResetCallback. Each press produces exactly one of the three
 * callback calls, and onButtonClick does not close the dialog.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.widget.EditText;

import butterknife.BindView;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class ResetPasswordInputDialog extends ButtonDialogFragment {

    public interface ResetCallback {
        void onResetSubmitted(String code, String newPassword);

        void onCodeMissing();

        void onPasswordMismatch();
    }

    @BindView(R.id.et_new_password)
    EditText editTextPassword;

    @BindView(R.id.et_new_password_verify)
    EditText editTextPasswordVerify;

    @BindView(R.id.et_verify_code)
    EditText editTextCode;

    private ResetCallback callback;

    public void setCallback(ResetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick() {
        // The code is checked first, so an empty code is reported even when the passwords also
        // differ; a code of only spaces passes.
        if (editTextCode.getText().toString().isEmpty()) {
            callback.onCodeMissing();
            return;
        }

        // Uses an exact string comparison, so two empty passwords count as matching and go
        // through.
        if (!editTextPasswordVerify.getText().toString().equals(editTextPassword.getText().toString())) {
            callback.onPasswordMismatch();
            return;
        }


        // Every branch dereferences callback, so setCallback must run before any press; the texts
        // are read again at this point.
        callback.onResetSubmitted(editTextCode.getText().toString(), editTextPassword.getText().toString());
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
        return R.layout.reset_password_input_dialog_layout;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

}
