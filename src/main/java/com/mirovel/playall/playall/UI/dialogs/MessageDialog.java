/*
 * Shows a title and a message with one button. All three texts can be set before the view is built
 * and otherwise default to fixed strings, with an empty message. The button either hands control
 * to a ConfirmCallback and leaves the dialog open, or dismisses when no callback is set. Every
 * dismissal is forwarded to an optional dismiss listener after the superclass handling.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;

public class MessageDialog extends ButtonDialogFragment {

    @BindView(R.id.tv_title)
    protected TextView textViewTitle;

    @BindView(R.id.tv_detail)
    protected TextView textViewDetail;


    private String title = "Dikkat";
    private String message = "";
    private String buttonText = "Tamam";
    private ConfirmCallback callback;
    private DialogInterface.OnDismissListener dismissListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The texts are copied into the views only here, so setTitle and setMessage calls made
        // after the view exists do not change what is shown; the TextViews must be bound by the
        // time super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        textViewTitle.setText(title);
        textViewDetail.setText(message);
        return view;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void onButtonClick() {
        if (callback != null) {
            // With a callback set, the dialog is not dismissed here, and closing it is left to the
            // callback's owner.
            callback.onConfirm();
            return;
        }
        this.dismiss();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.message_dialog;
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
        return false;
    }


    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is notified after the superclass handling, and only when one has been set.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
