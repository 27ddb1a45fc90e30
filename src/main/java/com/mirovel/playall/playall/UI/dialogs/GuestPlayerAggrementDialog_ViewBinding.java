/*
 * Binds the checkbox, agreement text and title fields of GuestPlayerAggrementDialog to views in
 * the inflated layout, throwing if an id is missing or of the wrong type. No click handlers are
 * wired here, because the dialog attaches its own listeners in onCreateView. unbind only clears
 * the three fields, and it can run once.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class GuestPlayerAggrementDialog_ViewBinding implements Unbinder {
    private GuestPlayerAggrementDialog target;

    @UiThread
    public GuestPlayerAggrementDialog_ViewBinding(GuestPlayerAggrementDialog target, View source) {
        this.target = target;

        target.rbConfirmAggrement = Utils.findRequiredViewAsType(source, R.id.rb_confirm_aggrement, "field 'rbConfirmAggrement'", CheckBox.class);
        target.tvKvk = Utils.findRequiredViewAsType(source, R.id.tv_kvk, "field 'tvKvk'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestPlayerAggrementDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rbConfirmAggrement = null;
        target.tvKvk = null;
        target.tvTitle = null;
    }
}
