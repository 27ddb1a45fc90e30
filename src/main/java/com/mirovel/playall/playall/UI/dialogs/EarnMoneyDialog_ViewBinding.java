/*
 * Binds EarnMoneyDialog's detail text, title and avatar views from the inflated layout and routes
 * taps on the share view to onShareClick. The constructor throws if any required id is absent or
 * has the wrong type. unbind clears those fields and the share listener, and throws if it is
 * called a second time.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class EarnMoneyDialog_ViewBinding implements Unbinder {
    private EarnMoneyDialog target;

    private View shareButton;

    @UiThread
    public EarnMoneyDialog_ViewBinding(final EarnMoneyDialog target, View source) {
        this.target = target;

        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarViewIcon.class);
        // The share view is needed only for its click handler. It is kept in shareButton rather
        // than on the dialog, which lets unbind detach the listener later.
        View view = Utils.findRequiredView(source, R.id.tv_share_btn, "method 'onShareClick'");
        shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EarnMoneyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvDetail = null;
        target.tvTitle = null;
        target.avatarView = null;

        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
