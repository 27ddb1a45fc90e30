/*
 * Connects StartGameActivity's views and click handlers to a root view. The constructor looks up
 * each required view and stores it in the activity's field. Each clickable view gets a
 * DebouncingOnClickListener that forwards to the matching click method. References to the nine
 * clickable views are kept here so unbind can detach their listeners. unbind clears the activity's
 * view fields and these references, and it may run only once.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.LoadingAnimation;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class StartGameActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private StartGameActivity target;

    /**
     * Holds the nine clickable views, including the four social buttons and the menu button, which
     * have no activity field; unbind needs these to remove their listeners.
     */
    private View view2131296436;
    private View view2131296435;
    private View view2131296434;
    private View view2131296437;
    private View view2131296559;
    private View view2131296433;
    private View view2131296454;
    private View view2131296758;
    private View view2131296671;

    @UiThread
    public StartGameActivity_ViewBinding(final StartGameActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view, then copied into its own field.
        View view;
        target.tvStarAmount = Utils.findRequiredViewAsType(source, R.id.tv_star_amount, "field 'tvStarAmount'", TextView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_campaign_btn, "field 'ivCampaignBtn' and method 'onIvCampaignBestsBtnClicked'");
        // castView checks that the view found above is an ImageView before it is stored in the
        // activity's field.
        target.ivCampaignBtn = Utils.castView(view, R.id.iv_campaign_btn, "field 'ivCampaignBtn'", ImageView.class);
        view2131296437 = view;
        // DebouncingOnClickListener uses one flag shared by all such listeners: after a click it
        // ignores further clicks until the main thread has handled the posted reset. A double tap
        // therefore runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCampaignBestsBtnClicked();
            }
        });
        target.laCampaign = Utils.findRequiredViewAsType(source, R.id.la_campaign, "field 'laCampaign'", LoadingAnimation.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.tvUserProficiency = Utils.findRequiredViewAsType(source, R.id.tv_user_proficiency, "field 'tvUserProficiency'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", LottieAnimationView.class);
        target.avatarViewIc = Utils.findRequiredViewAsType(source, R.id.avatar_view_ic, "field 'avatarViewIc'", AvatarViewIcon.class);
        target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_screen, "field 'loadingAnimation'", LoadingAnimation.class);
        view = Utils.findRequiredView(source, R.id.tv_start_btn, "field 'tvStartButton' and method 'onTvStartBtnClicked'");
        target.tvStartButton = Utils.castView(view, R.id.tv_start_btn, "field 'tvStartButton'", TextView.class);
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvStartBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bests_btn, "field 'tvBestsButton' and method 'onTvBestsBtnClicked'");
        target.tvBestsButton = Utils.castView(view, R.id.tv_bests_btn, "field 'tvBestsButton'", TextView.class);
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvBestsBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bottom_tab, "field 'viewBottomTab' and method 'onRlBottomTabClicked'");
        // Stored without a cast because the activity's field is a plain View.
        target.viewBottomTab = view;
        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlBottomTabClicked();
            }
        });
        // The four social buttons and the menu button are bound only for clicks; the activity
        // keeps no field for them.
        view = Utils.findRequiredView(source, R.id.iv_btn_facebook, "method 'onIvBtnFacebookClicked'");
        view2131296433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBtnFacebookClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_twitter, "method 'onIvBtnTwitterClicked'");
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBtnTwitterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_linkedin, "method 'onIvBtnLinkedinClicked'");
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBtnLinkedinClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_instagram, "method 'onIvBtnInstagramClicked'");
        view2131296434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBtnInstagramClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu_btn, "method 'onIvMenuBtnClicked'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvMenuBtnClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StartGameActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call is caught by the check above.
        this.target = null;

        // Nulls every view field on the activity so it no longer points at the views.
        target.tvStarAmount = null;
        target.tvUserTitle = null;
        target.ivCampaignBtn = null;
        target.laCampaign = null;
        target.tvUserLevel = null;
        target.tvUserProficiency = null;
        target.banner = null;
        target.avatarViewIc = null;
        target.loadingAnimation = null;
        target.tvStartButton = null;
        target.tvBestsButton = null;
        target.viewBottomTab = null;

        // Each listener holds the activity as its target, so each is removed along with the stored
        // view.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131296433.setOnClickListener(null);
        view2131296433 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
