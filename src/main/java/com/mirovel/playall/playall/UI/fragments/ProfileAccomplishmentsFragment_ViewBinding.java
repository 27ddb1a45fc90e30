/*
 * Wires the eleven views of the achievements screen into the fragment's fields and nulls them on
 * unbind. ButterKnife.bind in the fragment's onCreateView creates this binding, and unbind is the
 * last step of its onDestroyView, so the fields are live only between those calls.
 */
package com.mirovel.playall.playall.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.PercentageBarView;

public class ProfileAccomplishmentsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, null afterwards.
     */
    private ProfileAccomplishmentsFragment target;

    /**
     * Main-thread only, since it reads the inflated view tree.
     */
    @UiThread
    public ProfileAccomplishmentsFragment_ViewBinding(ProfileAccomplishmentsFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the ID is missing from source or the view
        // has another type, with the quoted field text in the message.
        target.tvAccomNumber = Utils.findRequiredViewAsType(source, R.id.tv_accom_number, "field 'tvAccomNumber'", TextView.class);
        // Must be a TableLayout, because addPlanetRows adds TableRows to it.
        target.tlPlanets = Utils.findRequiredViewAsType(source, R.id.tl_planets, "field 'tlPlanets'", TableLayout.class);
        target.flLoadingContainer = Utils.findRequiredViewAsType(source, R.id.fl_loading_container, "field 'flLoadingContainer'", FrameLayout.class);
        target.tvNotPassDayPlanetTitle = Utils.findRequiredViewAsType(source, R.id.tv_not_pass_day_planet_title, "field 'tvNotPassDayPlanetTitle'", TextView.class);
        target.ivNotPassDayStars = Utils.findRequiredViewAsType(source, R.id.iv_not_pass_day_stars, "field 'ivNotPassDayStars'", ImageView.class);
        target.tvNotPassPerc = Utils.findRequiredViewAsType(source, R.id.tv_not_pass_perc, "field 'tvNotPassPerc'", TextView.class);
        target.notPassPercentageView = Utils.findRequiredViewAsType(source, R.id.not_pass_percentage_view, "field 'notPassPercentageView'", PercentageBarView.class);
        target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
        target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    }

    /**
     * Overrides must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProfileAccomplishmentsFragment target = this.target;
        // A second call throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's null checks on flLoadingContainer make its loading callbacks
        // no-ops.
        target.tvAccomNumber = null;
        target.tlPlanets = null;
        target.flLoadingContainer = null;
        target.tvNotPassDayPlanetTitle = null;
        target.ivNotPassDayStars = null;
        target.tvNotPassPerc = null;
        target.notPassPercentageView = null;
        target.ivInvite = null;
        target.ivShare = null;
        target.ivVote = null;
        target.tvListTitle = null;
    }
}
