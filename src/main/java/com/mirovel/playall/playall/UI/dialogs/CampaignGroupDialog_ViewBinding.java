/*
 * Connects CampaignGroupDialog's annotated fields to views in the inflated layout and routes taps
 * on the leaderboard text to onLeaderBoardClick. The constructor looks up each view by id and
 * throws if one is missing or of the wrong type. unbind reverses this by clearing the dialog's
 * view fields and the click listener, and can run only once.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class CampaignGroupDialog_ViewBinding implements Unbinder {
    private CampaignGroupDialog dialog;

    private View leaderBoardView;

    @UiThread
    public CampaignGroupDialog_ViewBinding(final CampaignGroupDialog dialog, View source) {
        this.dialog = dialog;

        dialog.textView_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView_title'", TextView.class);
        dialog.imageView = Utils.findRequiredViewAsType(source, R.id.iv_dialog_icon, "field 'imageView'", ImageView.class);
        // One lookup serves both the field and the click handler. The view is therefore cast
        // separately and kept in leaderBoardView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_leaderboard, "field 'textView_leaderboard' and method 'onLeaderBoardClick'");
        dialog.textView_leaderboard = Utils.castView(view, R.id.tv_leaderboard, "field 'textView_leaderboard'", TextView.class);
        leaderBoardView = view;
        // DebouncingOnClickListener ignores repeated taps that arrive before the first one has
        // been handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onLeaderBoardClick(clickedView);
            }
        });
        dialog.textView_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'textView_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CampaignGroupDialog target = this.dialog;
        // A second call throws, because dialog was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.dialog = null;
        target.textView_title = null;
        target.imageView = null;
        target.textView_leaderboard = null;
        target.textView_detail = null;
        leaderBoardView.setOnClickListener(null);
        leaderBoardView = null;
    }
}
