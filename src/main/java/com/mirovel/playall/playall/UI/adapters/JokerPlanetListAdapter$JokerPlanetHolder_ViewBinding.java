/*
 * Fills a JokerPlanetHolder's image and name fields from its item view, and fails at construction
 * if either view id is missing from the layout. unbind nulls both fields and throws if called a
 * second time.
 */
package com.mirovel.playall.playall.UI.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class JokerPlanetListAdapter$JokerPlanetHolder_ViewBinding implements Unbinder
{
    private JokerPlanetListAdapter.JokerPlanetHolder target;
    
    @UiThread
    public JokerPlanetListAdapter$JokerPlanetHolder_ViewBinding(final JokerPlanetListAdapter.JokerPlanetHolder target, final View view) {
        this.target = target;
        // The lookup throws, with the quoted field name in its message, when the view is absent or
        // is not of the requested class.
        target.ivPlanetImage = Utils.findRequiredViewAsType(view, R.id.iv_planet_image, "field 'ivPlanetImage'", ImageView.class);
        target.tvPlanetName = Utils.findRequiredViewAsType(view, R.id.tv_planet_name, "field 'tvPlanetName'", AppCompatTextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final JokerPlanetListAdapter.JokerPlanetHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivPlanetImage = null;
        target.tvPlanetName = null;
    }
}
