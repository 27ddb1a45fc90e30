/*
 * Binds all fifteen StartMenuDialog view fields and wires ten clickable views to their handlers
 * through DebouncingOnClickListener. Each clickable view is kept in a private field so that unbind
 * can later remove its listener. unbind works only once: it nulls the dialog's fields, detaches
 * every click listener, and throws IllegalStateException if called again.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class StartMenuDialog_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind clears it first.
   */
  private StartMenuDialog target;

  /**
   * This field and the nine like it hold the clicked views, because the dialog's own fields are
   * nulled before listeners are removed in unbind.
   */
  private View profileBtnView;

  private View bestBtnView;

  private View soundBtnView;

  private View helpBtnView;

  private View rateBtnView;

  private View inviteBtnView;

  private View campaignBtnView;

  private View exitBtnView;

  private View aboutUsView;

  private View beCustomerView;

  @UiThread
  public StartMenuDialog_ViewBinding(StartMenuDialog target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view in turn.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up once and then serves both the field and the click handler, which is
    // why the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_profile_btn, "field 'tvProfileBtn' and method 'onTvProfileBtnClicked'");
    target.tvProfileBtn = Utils.castView(view, R.id.tv_profile_btn, "field 'tvProfileBtn'", TextView.class);
    profileBtnView = view;
    // A DebouncingOnClickListener drops a click that arrives before an earlier one has been
    // handled, so a quick double tap runs the handler once. The anonymous listener captures
    // target, which keeps the dialog reachable from the view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvProfileBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_best_btn, "field 'tvBestBtn' and method 'onTvBestBtnClicked'");
    target.tvBestBtn = Utils.castView(view, R.id.tv_best_btn, "field 'tvBestBtn'", TextView.class);
    bestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBestBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_sound_btn, "field 'ibSoundBtn' and method 'onIbSoundBtnClicked'");
    target.ibSoundBtn = Utils.castView(view, R.id.ib_sound_btn, "field 'ibSoundBtn'", ImageButton.class);
    soundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIbSoundBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_btn, "field 'tvHelpBtn' and method 'onTvHelpBtnClicked'");
    target.tvHelpBtn = Utils.castView(view, R.id.tv_help_btn, "field 'tvHelpBtn'", TextView.class);
    helpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvHelpBtnClicked();
      }
    });
    // llHelp, llRate, ivCloseIcon and rlRootContainer are bound as fields only; no click listener
    // is set on them here.
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rate_btn, "field 'tvRateBtn' and method 'onTvRateBtnClicked'");
    target.tvRateBtn = Utils.castView(view, R.id.tv_rate_btn, "field 'tvRateBtn'", TextView.class);
    rateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRateBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_btn, "field 'tvInviteBtn' and method 'onTvInviteBtnClicked'");
    target.tvInviteBtn = Utils.castView(view, R.id.tv_invite_btn, "field 'tvInviteBtn'", TextView.class);
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvInviteBtnClicked();
      }
    });
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    // The field is tvCampaingBtn, matching the dialog's field name, while the handler is
    // onTvCampaignBtnClicked.
    view = Utils.findRequiredView(source, R.id.tv_campaign_btn, "field 'tvCampaingBtn' and method 'onTvCampaignBtnClicked'");
    target.tvCampaingBtn = Utils.castView(view, R.id.tv_campaign_btn, "field 'tvCampaingBtn'", TextView.class);
    campaignBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCampaignBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_btn, "field 'tvExitBtn' and method 'onTvExitBtnClicked'");
    target.tvExitBtn = Utils.castView(view, R.id.tv_exit_btn, "field 'tvExitBtn'", TextView.class);
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExitBtnClicked();
      }
    });
    target.ivCloseIcon = Utils.findRequiredViewAsType(source, R.id.iv_close_icon, "field 'ivCloseIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onTvAboutUsClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAboutUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_be_customer, "field 'tvBeCustomer' and method 'onTvBeCustomerClicked'");
    target.tvBeCustomer = Utils.castView(view, R.id.tv_be_customer, "field 'tvBeCustomer'", TextView.class);
    beCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBeCustomerClicked();
      }
    });
    // The root container is the last lookup, so a missing root id fails only after every button
    // has been wired.
    target.rlRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'rlRootContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMenuDialog target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding views after its view has been destroyed.
    target.tvTitle = null;
    target.tvProfileBtn = null;
    target.tvBestBtn = null;
    target.ibSoundBtn = null;
    target.tvHelpBtn = null;
    target.llHelp = null;
    target.tvRateBtn = null;
    target.tvInviteBtn = null;
    target.llRate = null;
    target.tvCampaingBtn = null;
    target.tvExitBtn = null;
    target.ivCloseIcon = null;
    target.tvAboutUs = null;
    target.tvBeCustomer = null;
    target.rlRootContainer = null;

    // Detaching each listener releases the anonymous class and, with it, the captured dialog.
    profileBtnView.setOnClickListener(null);
    profileBtnView = null;
    bestBtnView.setOnClickListener(null);
    bestBtnView = null;
    soundBtnView.setOnClickListener(null);
    soundBtnView = null;
    helpBtnView.setOnClickListener(null);
    helpBtnView = null;
    rateBtnView.setOnClickListener(null);
    rateBtnView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    campaignBtnView.setOnClickListener(null);
    campaignBtnView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    beCustomerView.setOnClickListener(null);
    beCustomerView = null;
  }
}
