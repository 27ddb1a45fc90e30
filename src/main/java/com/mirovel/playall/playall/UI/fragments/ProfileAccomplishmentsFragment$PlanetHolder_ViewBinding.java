/*
 * Binds the six views of one planet cell into a PlanetHolder: two titles, the planet image, the
 * star image, the percentage text and the bar. Each view is looked up by ID inside the cell's own
 * inflated view, and unbind nulls them again.
 */
package com.mirovel.playall.playall.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.PercentageBarView;

public class ProfileAccomplishmentsFragment$PlanetHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private ProfileAccomplishmentsFragment.PlanetHolder target;

    /**
     * source is the single cell view, so the IDs resolve within that cell even though every cell
     * in the table reuses them.
     */
    @UiThread
    public ProfileAccomplishmentsFragment$PlanetHolder_ViewBinding(ProfileAccomplishmentsFragment.PlanetHolder target, View source) {
        this.target = target;

        // A missing ID or a view of the wrong type throws IllegalStateException naming the quoted
        // field.
        target.tvPlanetTitle = Utils.findRequiredViewAsType(source, R.id.tv_planet_title, "field 'tvPlanetTitle'", TextView.class);
        target.tvPlanetLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_planet_levelTitle, "field 'tvPlanetLevelTitle'", TextView.class);
        target.ivPlanet = Utils.findRequiredViewAsType(source, R.id.iv_planet, "field 'ivPlanet'", ImageView.class);
        target.ivStarts = Utils.findRequiredViewAsType(source, R.id.iv_starts, "field 'ivStarts'", ImageView.class);
        target.tvAccomPerc = Utils.findRequiredViewAsType(source, R.id.tv_accom_perc, "field 'tvAccomPerc'", TextView.class);
        target.percentageView = Utils.findRequiredViewAsType(source, R.id.percentage_view, "field 'percentageView'", PercentageBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileAccomplishmentsFragment.PlanetHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the holder's references so it no longer pins the cell's views.
        target.tvPlanetTitle = null;
        target.tvPlanetLevelTitle = null;
        target.ivPlanet = null;
        target.ivStarts = null;
        target.tvAccomPerc = null;
        target.percentageView = null;
    }
}
