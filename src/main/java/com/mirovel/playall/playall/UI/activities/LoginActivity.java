/*
 * Runs the login screen. On create it binds the views, builds a SplashPresenter over this view and
 * starts loading configuration. It then answers the SplashView callbacks by switching between the
 * loading animation, the connection-error panel and the login buttons, or by moving on to home or
 * avatar creation. Facebook and guest login both go through GuestPlayerAggrementDialog first, and
 * its listener decides whether login proceeds, the agreement page opens or the dialog is dropped.
 * Background music loops unless muted, pauses while a dialog or another screen is on top, and
 * resumes on return.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.LoginManager;
import com.mirovel.android.playall.R;
import com.mirovel.playall.logging.PersistentData;
import com.mirovel.playall.model.game.GameRepo;
import com.mirovel.playall.model.request.RequestExecutor;
import com.mirovel.playall.playall.UI.dialogs.GuestPlayerAggrementDialog;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.custom_widgets.LoadingAnimation;
import com.mirovel.playall.playall.sound.MusicPlayer;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.ui.login.LoginType;
import com.mirovel.playall.ui.login.SplashPresenter;
import com.mirovel.playall.ui.login.SplashView;

import java.util.Arrays;

public class LoginActivity extends BaseActivity implements SplashView {

    @BindView(R.id.rl_connected_container)
    RelativeLayout rlConnectedContainer;
    @BindView(R.id.tv_warning_title)
    TextView tvWarningTitle;
    @BindView(R.id.tv_warning_detail)
    TextView tvWarningDetail;
    @BindView(R.id.rl_connection_error_container)
    RelativeLayout rlConnectionErrorContainer;
    @BindView(R.id.loading_screen)
    LoadingAnimation loadingScreen;
    @BindView(R.id.lottie_load_anim)
    LottieAnimationView lottieLoadAnim;
    @BindView(R.id.rl_load_anim)
    RelativeLayout rlLoadAnim;
    @BindView(R.id.tv_facebook_login_btn)
    TextView tvFacebookLoginBtn;

    /**
     * Created in onCreate and disposed in onDestroy; every click handler and onActivityResult
     * assumes it exists.
     */
    private SplashPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // ButterKnife.bind must come before loadConfiguration, because the view callbacks it leads
        // to use the bound fields.
        presenter = new SplashPresenter(this, new RequestExecutor(this), new PersistentData(this));
        presenter.loadConfiguration();
        if (!GameRepo.Companion.isMute(this)) {
            MusicPlayer.startLoop(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes music on every return, including after a confirmed dialog, whose onConfirm
        // leaves the music paused while it opens another screen.
        MusicPlayer.resumeLoop(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayer.pauseLoop();
    }

    @Override
    public void showIntro() {
        startActivity(new Intent(this, IntroActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, while the activity is still intact.
        presenter.disposeAll();
        super.onDestroy();
    }

    @OnClick(R.id.tv_facebook_login_btn)
    public void onTvFacebookLoginBtnClicked() {
        GameResources.playSound(LoginActivity.this, "click");
        // Only the dialog title differs between the Facebook and guest flows; the listener is what
        // makes them behave differently.
        final GuestPlayerAggrementDialog dialog = GuestPlayerAggrementDialog.newInstance("Facebook ile Giriş");
        dialog.setListener(new GuestPlayerAggrementDialog.AggrementListener() {
            @Override
            public void onConfirm() {


                // Requests only the email read permission; the Facebook login result comes back
                // through onActivityResult, which hands it to the presenter.
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("email"));


                dialog.dismiss();
            }

            @Override
            public void onLinkClick() {
                // Opens the agreement page on top without dismissing the dialog.
                KVKAggrementActivity.start(LoginActivity.this);
            }


            @Override
            public void onCancel() {
                MusicPlayer.resumeLoop(LoginActivity.this);
            }
        });
        showDialog(dialog);
        // Music is paused after the dialog is shown; onCancel resumes it, while onConfirm leaves
        // it paused until onResume.
        MusicPlayer.pauseLoop();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unchanged, so the presenter sees the Facebook login result as
        // well as any other.
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.tv_sing_up_btn)
    public void onTvSingUpBtnClicked() {
        GameResources.playSound(LoginActivity.this, "click");
        // Manual sign-up skips the agreement dialog and goes straight to SignUpActivity.
        SignUpActivity.launch(this, LoginType.MANUAL_LOGIN);
    }

    @OnClick(R.id.tv_guest_login_btn)
    public void onTvGuestLoginBtnClicked() {
        GameResources.playSound(LoginActivity.this, "click");
        final GuestPlayerAggrementDialog dialog = GuestPlayerAggrementDialog.newInstance("Misafir Girişi");

        dialog.setListener(new GuestPlayerAggrementDialog.AggrementListener() {
            @Override
            public void onConfirm() {
                // Guest confirmation opens avatar creation with the GUEST type instead of any
                // network login.
                CreateAvatarActivity.launch(LoginActivity.this, LoginType.GUEST);


                dialog.dismiss();
            }

            @Override
            public void onLinkClick() {
                KVKAggrementActivity.start(LoginActivity.this);
            }


            @Override
            public void onCancel() {
                MusicPlayer.resumeLoop(LoginActivity.this);
            }
        });
        showDialog(dialog);
        MusicPlayer.pauseLoop();
    }

    @OnClick(R.id.tv_try_again_btn)
    public void onTvTryAgainBtnClicked() {
        GameResources.playSound(LoginActivity.this, "click");
        // The request starts before the error panel is hidden and the loader shown; if it fails
        // again, showError brings the panel back through showConnectionError.
        presenter.loadConfiguration();
        rlConnectionErrorContainer.setVisibility(View.GONE);
        loadingScreen.setVisibility(View.VISIBLE);
    }

    private void showConnectionError() {
        rlConnectionErrorContainer.setVisibility(View.VISIBLE);
        loadingScreen.setVisibility(View.GONE);
    }

    private void showConnected() {
        rlConnectedContainer.setVisibility(View.VISIBLE);
        // The panel is made visible before the enter animation starts, so the animation can be
        // seen.
        rlConnectedContainer.startAnimation(AnimationUtils.loadAnimation(LoginActivity.this, R.anim.dialog_enter_anim));
        loadingScreen.setVisibility(View.GONE);
    }

    private void showFacebookButtonLoading() {
        // INVISIBLE rather than GONE keeps the button's space, so the loader can take its place
        // without the layout around it shifting.
        tvFacebookLoginBtn.setVisibility(View.INVISIBLE);
        rlLoadAnim.setVisibility(View.VISIBLE);
        lottieLoadAnim.playAnimation();
    }

    private void hideFacebookButtonLoading() {
        tvFacebookLoginBtn.setVisibility(View.VISIBLE);
        rlLoadAnim.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToHome() {
        StartGameActivity.launch(LoginActivity.this);
        // finishAffinity closes this screen and those below it in the task, so back does not
        // return to login.
        finishAffinity();
    }

    @Override
    public void showLoginScreen() {
        GameResources.playSound(LoginActivity.this,"button_born");
        showConnected();
    }

    @Override
    public void showError(String message) {
        showConnectionError();
    }

    @Override
    public void showForceUpdate(String message, String messageButtonText, String linkButtonText, String link) {

    }

    @Override
    public void showOptionalUpdate(String message, String messageButtonText, String linkButtonText, String link) {

    }

    @Override
    public void showMessage(String message) {
        finishAffinity();
    }

    @Override
    public void openAvatarCreation(LoginType loginType) {
        // Hides the BaseActivity loading state and reveals the login panel before launching avatar
        // creation with the type the presenter passes.
        hideLoading();
        showLoginScreen();
        CreateAvatarActivity.launch(this, loginType);
    }

    @Override
    public void showFacebookLoading() {
        showFacebookButtonLoading();
    }

    @Override
    public void hideFacebookLoading() {
        hideFacebookButtonLoading();
    }
}
