/*
 * Binds SignUpActivity's toolbar title and BookView from its layout and makes the back button call
 * onBackClicked, with unbind releasing them again. Each lookup throws at construction if the id is
 * missing or the view has the wrong type.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.BookView;

public class SignUpActivity_ViewBinding implements Unbinder {

    private SignUpActivity target;

    /**
     * Kept so unbind can remove the listener that holds the activity.
     */
    private View backButton;

    @UiThread
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source)
    {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source,R.id.tv_toolbar_title,"field 'tvToolbarTitle'",TextView.class);
        target.bookView = Utils.findRequiredViewAsType(source,R.id.book_view,"field 'bookView'",BookView.class);

        view = Utils.findRequiredView(source,R.id.btn_back,"method 'onBackClicked'");
        backButton = view;
        // Debounced, so repeated quick taps trigger onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so calling unbind again throws instead of repeating the cleanup.
        this.target = null;

        target.tvToolbarTitle = null;
        target.bookView = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
