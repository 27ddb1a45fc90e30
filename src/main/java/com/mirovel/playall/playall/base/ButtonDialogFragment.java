/*
 * Dialog base whose bottom button is always shown and wired up. A tap may switch the button to the
 * loading animation, plays a click sound and then calls onButtonClick. After the base frame is
 * built, onCreateView pads the content, sets the button's width and text, and binds the
 * ButterKnife views of getBindTarget against the whole dialog view. The binding is released in
 * onDestroy.
 */
package com.mirovel.playall.playall.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirovel.playall.playall.util.GameResources;

public abstract class ButtonDialogFragment extends BaseDialogFragment implements ButtonClickListener {

    public abstract String getButtonText();

    public boolean shouldApplyPadding(){
        return true;
    }

    public int getButtonEms() {
        return -1;
    }

    private Unbinder binder;

    @Override
    public final boolean isBottomButtonVisible() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if(shouldApplyPadding()){
            // 16dp of padding on the top and sides and 25dp at the bottom, converted to pixels by
            // density; at density 2.0 that gives 32, 32, 32 and 50 px.
            super.getContentContainer().setPadding((int) (getResources().getDisplayMetrics().density * 16f),
                    (int) (getResources().getDisplayMetrics().density * 16f),
                    (int) (getResources().getDisplayMetrics().density * 16f),
                    (int) (getResources().getDisplayMetrics().density * 25f));
        }

        // -1 means the button keeps the width given by its layout.
        if (getButtonEms() != -1)
            super.getBottomButton().setEms(getButtonEms());

        super.getBottomButton().setText(getButtonText());

        super.getBottomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The loading state appears before onButtonClick runs, so the handler can call
            // hideButtonLoading to give the button back, for example after a failed request.
            if(shouldShowLoading()) showButtonLoading();

                GameResources.playSound(getActivity(),"click");

                onButtonClick();
            }
        });

        // Binding runs after super.onCreateView, so the content layout is already inside the view
        // being bound.
        binder =  ButterKnife.bind(getBindTarget(),view);

        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy rather than onDestroyView, so bound fields keep their
        // views until the fragment itself is destroyed.
        binder.unbind();
        super.onDestroy();
    }

    public abstract boolean shouldShowLoading();
}
