/*
 * Connects LoginActivity to its layout through ButterKnife: the constructor fills the eight
 * annotated view fields and hooks four buttons to their click handlers, and unbind undoes all of
 * it. Each lookup is required, so a layout without one of these ids fails at construction with an
 * error naming the field or method. The Facebook button serves both as a field and as a click
 * target, so it is looked up once and then cast.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.LoadingAnimation;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four button fields exist only so unbind can detach listeners; each anonymous listener
   * holds the activity.
   */
  private View facebookLoginButton;

  private View signUpButton;

  private View guestLoginButton;

  private View tryAgainButton;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.rlConnectedContainer = Utils.findRequiredViewAsType(source, R.id.rl_connected_container, "field 'rlConnectedContainer'", RelativeLayout.class);
    target.tvWarningTitle = Utils.findRequiredViewAsType(source, R.id.tv_warning_title, "field 'tvWarningTitle'", TextView.class);
    target.tvWarningDetail = Utils.findRequiredViewAsType(source, R.id.tv_warning_detail, "field 'tvWarningDetail'", TextView.class);
    target.rlConnectionErrorContainer = Utils.findRequiredViewAsType(source, R.id.rl_connection_error_container, "field 'rlConnectionErrorContainer'", RelativeLayout.class);
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.loading_screen, "field 'loadingScreen'", LoadingAnimation.class);
    target.lottieLoadAnim = Utils.findRequiredViewAsType(source, R.id.lottie_load_anim, "field 'lottieLoadAnim'", LottieAnimationView.class);
    target.rlLoadAnim = Utils.findRequiredViewAsType(source, R.id.rl_load_anim, "field 'rlLoadAnim'", RelativeLayout.class);
    // One findRequiredView result is used twice: castView checks that it is a TextView for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_facebook_login_btn, "field 'tvFacebookLoginBtn' and method 'onTvFacebookLoginBtnClicked'");
    target.tvFacebookLoginBtn = Utils.castView(view, R.id.tv_facebook_login_btn, "field 'tvFacebookLoginBtn'", TextView.class);
    facebookLoginButton = view;
    // DebouncingOnClickListener ignores further taps on any debounced button until the main thread
    // runs its queued re-enable, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvFacebookLoginBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sing_up_btn, "method 'onTvSingUpBtnClicked'");
    signUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSingUpBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guest_login_btn, "method 'onTvGuestLoginBtnClicked'");
    guestLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvGuestLoginBtnClicked();
      }
    });
    // A tap on retry calls onTvTryAgainBtnClicked, which restarts configuration loading.
    view = Utils.findRequiredView(source, R.id.tv_try_again_btn, "method 'onTvTryAgainBtnClicked'");
    tryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTryAgainBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlConnectedContainer = null;
    target.tvWarningTitle = null;
    target.tvWarningDetail = null;
    target.rlConnectionErrorContainer = null;
    target.loadingScreen = null;
    target.lottieLoadAnim = null;
    target.rlLoadAnim = null;
    target.tvFacebookLoginBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // activity alive.
    facebookLoginButton.setOnClickListener(null);
    facebookLoginButton = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;
    guestLoginButton.setOnClickListener(null);
    guestLoginButton = null;
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
