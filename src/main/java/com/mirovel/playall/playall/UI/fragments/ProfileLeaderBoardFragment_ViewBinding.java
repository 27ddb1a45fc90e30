/*
 * Binds the leaderboard fragment's list, loading overlay and empty-content view by ID, and nulls
 * them on unbind.
 */
package com.mirovel.playall.playall.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.UI.EmptyContentView;

public class ProfileLeaderBoardFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private ProfileLeaderBoardFragment target;

    @UiThread
    public ProfileLeaderBoardFragment_ViewBinding(ProfileLeaderBoardFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the ID is missing or the view type
        // differs.
        target.rvLeaderboardList = Utils.findRequiredViewAsType(source, R.id.rv_leaderboard_list, "field 'rvLeaderboardList'", RecyclerView.class);
        target.flLoadingContainer = Utils.findRequiredViewAsType(source, R.id.fl_loading_container, "field 'flLoadingContainer'", FrameLayout.class);
        target.emptyContentView = Utils.findRequiredViewAsType(source, R.id.fragmentProfileLeaderBoard_emptyContentView, "field 'emptyContentView'", EmptyContentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileLeaderBoardFragment target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling releases the destroyed view tree from the fragment.
        target.rvLeaderboardList = null;
        target.flLoadingContainer = null;
        target.emptyContentView = null;
    }
}
