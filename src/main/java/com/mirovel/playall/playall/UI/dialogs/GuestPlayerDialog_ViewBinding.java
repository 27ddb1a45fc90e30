/*
 * Connects the Facebook login view of GuestPlayerDialog to onFacebookLoginClick through a
 * debounced click listener, and keeps that view so unbind can detach the listener. The dialog has
 * no bound fields, so unbind only clears the target and the listener.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class GuestPlayerDialog_ViewBinding implements Unbinder {
    private GuestPlayerDialog target;

    private View facebookLoginButton;

    @UiThread
    public GuestPlayerDialog_ViewBinding(final GuestPlayerDialog target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_facebook_login_btn, "method 'onFacebookLoginClick'");
        facebookLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFacebookLoginClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        facebookLoginButton.setOnClickListener(null);
        facebookLoginButton = null;
    }
}
