/*
 * Wires ten views of a fragment layout into that fragment's fields and clears them again: a list,
 * a rank row with its texts and avatar, a title, a loading overlay and an empty-content view. The
 * constructor finds each view by ID under the given root and assigns it to a package-private field
 * of the target. unbind then releases the target and nulls those same fields. Binding and
 * unbinding pair one to one, because a second unbind throws.
 */
package com.mirovel.playall.playall.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.UI.EmptyContentView;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class BestPlayersWeekFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards marks the bindings as cleared.
     */
    private BestPlayersWeekFragment target;

    /**
     * Must run on the main thread, since it reads the inflated view tree.
     */
    @UiThread
    public BestPlayersWeekFragment_ViewBinding(BestPlayersWeekFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is absent under source
        // or the view has another type, and puts the quoted field text into that message.
        target.rvBestPlayersList = Utils.findRequiredViewAsType(source, R.id.rv_best_players_week, "field 'rvBestPlayersList'", RecyclerView.class);
        target.tvOwnRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvOwnRank'", TextView.class);
        target.rlOwnContainer = Utils.findRequiredViewAsType(source, R.id.rl_own_container, "field 'rlOwnContainer'", RelativeLayout.class);
        target.tvOwnUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvOwnUserName'", TextView.class);
        target.tvOwnUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvOwnUserTitle'", TextView.class);
        target.tvOwnUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvOwnUserPoint'", TextView.class);
        target.ownAvatarView = Utils.findRequiredViewAsType(source, R.id.iv_user_profile_img, "field 'ownAvatarView'", AvatarViewIcon.class);
        target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
        target.flLoadingContainer = Utils.findRequiredViewAsType(source, R.id.fl_loading_container, "field 'flLoadingContainer'", FrameLayout.class);
        target.emptyContentView = Utils.findRequiredViewAsType(source, R.id.fragmentBestPlayersWeek_emptyContentView, "field 'emptyContentView'", EmptyContentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BestPlayersWeekFragment target = this.target;
        // A second call finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding holds no fragment from here on.
        this.target = null;

        // Nulling every bound field lets the destroyed view tree be collected while the fragment
        // instance lives on.
        target.rvBestPlayersList = null;
        target.tvOwnRank = null;
        target.rlOwnContainer = null;
        target.tvOwnUserName = null;
        target.tvOwnUserTitle = null;
        target.tvOwnUserPoint = null;
        target.ownAvatarView = null;
        target.tvListTitle = null;
        target.flLoadingContainer = null;
        target.emptyContentView = null;
    }
}
