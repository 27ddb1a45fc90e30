/*
 * Binds ProfileActivity's eight view fields from its layout, routes taps on the back image to
 * onBackClick, and clears both again in unbind. Every lookup is required, so a missing id or wrong
 * view type fails at construction with a message naming the field. The constructor runs before
 * unbind, and unbind may itself run only once.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.NonSwipeableViewPager;
import com.mirovel.playall.playall.custom_widgets.PagerIndicator;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Held only so unbind can detach the listener, which captures the activity.
   */
  private View backButton;

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.tbProfile = Utils.findRequiredViewAsType(source, R.id.tb_profile, "field 'tbProfile'", Toolbar.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarViewIcon.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.tvProfLevel = Utils.findRequiredViewAsType(source, R.id.tv_prof_level, "field 'tvProfLevel'", TextView.class);
    target.tvLevelNick = Utils.findRequiredViewAsType(source, R.id.tv_level_nick, "field 'tvLevelNick'", TextView.class);
    target.piProfileTabs = Utils.findRequiredViewAsType(source, R.id.pi_profile_tabs, "field 'piProfileTabs'", PagerIndicator.class);
    // The pager is bound as NonSwipeableViewPager, so the layout must use that class at this id or
    // the type check fails.
    target.vpFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_pager, "field 'vpFragmentPager'", NonSwipeableViewPager.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityProfile_imageView_back, "method 'onBackClick'");
    backButton = view;
    // Debounced, so a quick double tap on back reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Nulling target first makes a second unbind throw here rather than null out the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbProfile = null;
    target.avatarView = null;
    target.tvGoldCount = null;
    target.tvProfLevel = null;
    target.tvLevelNick = null;
    target.piProfileTabs = null;
    target.vpFragmentPager = null;
    target.tvUserLevel = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
