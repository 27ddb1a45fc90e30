/*
 * Wires KVKAggrementActivity to its layout: the constructor puts the required BookView into
 * bookViewKvk and makes the back image call onKvkkBackClicked, and unbind releases both. Lookups
 * throw at construction if the id is missing or the view has the wrong type, and unbind may run
 * only once.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.BookView;

public class KVKAggrementActivity_ViewBinding implements Unbinder {
    private KVKAggrementActivity target;

    /**
     * Kept only so unbind can remove the click listener, which captures the activity.
     */
    private View backButton;

    @UiThread
    public KVKAggrementActivity_ViewBinding(final KVKAggrementActivity target, View source)
    {
        this.target = target;

        View view;
        target.bookViewKvk = Utils.findRequiredViewAsType(source,R.id.book_view_kvk,"field 'bookViewKvk'",BookView.class);
        view = Utils.findRequiredView(source, R.id.iv_kvk_agreement_back, "method 'onKvkkBackClicked'");
        backButton = view;
        // Debounced, so a quick double tap calls onKvkkBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onKvkkBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KVKAggrementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.bookViewKvk = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
