/*
 * Asks the user for one line of text and passes it to an InputListener when the dialog's button is
 * pressed. The setters only store title, detail, hint and button text in fields. onCreateView
 * copies title, detail and hint into the views, so those setters must be called before the view is
 * created, and later calls do not change a dialog already shown. With no listener set, the button
 * simply dismisses.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class SingleInputDialog extends ButtonDialogFragment {

    private String title = "Dikkat";
    private String detail = "";
    private String buttonText = "Tamam";
    private String hintText = "Giriş yapınız...";
    /**
     * Returned by canDismissOnClose; it starts true and nothing in this class changes it.
     */
    private Boolean cancelable = true;

    @BindView(R.id.tv_title)
    protected TextView textViewTitle;
    @BindView(R.id.tv_detail)
    protected TextView textViewDetail;

    @BindView(R.id.et_input)
    protected EditText editTextInput;
    private InputListener inputListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are used right after super.onCreateView returns, so they must already be bound
        // by then or these calls throw NullPointerException.
        textViewTitle.setText(title);
        textViewDetail.setText(detail);
        editTextInput.setHint(hintText);
        return view;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHintText(String text) {
        hintText = text;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public boolean canDismissOnClose() {
        return cancelable;
    }

    @Override
    public void onButtonClick() {
        // With a listener set, the dialog stays open and the listener decides when to dismiss it;
        // an empty field arrives as the empty string, and typing abc passes "abc".
        if (inputListener != null) {
            inputListener.onInput(editTextInput.getText().toString());
        } else {
            dismiss();
        }
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.single_input_dialog;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public boolean shouldShowLoading() {
        // Returns true here, while the share and success dialogs return false.
        return true;
    }

    public interface InputListener {
        void onInput(String input);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
