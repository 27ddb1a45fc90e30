/*
 * Offers a guest player two ways forward: a Facebook login view and a bottom register button. Each
 * one dismisses the dialog and then calls the host activity. The activity must implement
 * LoginListener, because onCreateView casts getActivity to that type. The view is bound with
 * ButterKnife in onCreateView and released in onDestroyView.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class GuestPlayerDialog extends ButtonDialogFragment {

    LoginListener listener;
    Unbinder unbinder;

    @Override
    public int getButtonEms() {
        return 9;
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The cast throws ClassCastException if the host activity does not implement
        // LoginListener. A null activity gives a null listener, which both click handlers check
        // for.
        listener = (LoginListener) getActivity();
        unbinder = ButterKnife.bind(getBindTarget(), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView and released after the base teardown.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_facebook_login_btn)
    public void onFacebookLoginClick(){
        GameResources.playSound(getActivity(), "click");
        if(listener != null){
            // The dialog is dismissed before the listener runs, so the activity's handler starts
            // with the dialog already closing.
            dismiss();
            listener.onFacebookLogin();
        }
    }

    @Override
    public void onButtonClick() {
        if (listener != null) {
            dismiss();
            listener.onRegister();
        }
    }

    @Override
    public String getButtonText() {
        return "Kayıt Ol";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.guest_player_dialog;
    }

    public interface LoginListener {
        void onFacebookLogin();

        void onRegister();
    }
}
