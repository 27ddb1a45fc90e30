/*
 * Runs the start screen. It shows the player's coins, rank, level title, nickname and avatar, and
 * sends each button, menu entry and dialog action to a StartGamePresenter. The presenter answers
 * through the GamePopupView methods here, which open dialogs, activities or links. showLoading and
 * hideLoading form a pair that locks and unlocks the main buttons around requests. The email
 * verification flow keeps its two input dialogs in fields so a later presenter call can close
 * them. onActivityResult hands every result to the presenter, which also owns the CallbackManager
 * that both Facebook share dialogs register with.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannedString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.mirovel.android.playall.R;
import com.mirovel.playall.firebase.FirebaseTokenRefreshHelper;
import com.mirovel.playall.logging.PersistentData;
import com.mirovel.playall.model.configuration.LabelsRepo;
import com.mirovel.playall.model.game.Popup;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.UI.dialogs.CampaignGroupDialog;
import com.mirovel.playall.playall.UI.dialogs.ContactDialog;
import com.mirovel.playall.playall.UI.dialogs.EarnMoneyDialog;
import com.mirovel.playall.playall.UI.dialogs.GuestPlayerAggrementDialog;
import com.mirovel.playall.playall.UI.dialogs.GuestPlayerDialog;
import com.mirovel.playall.playall.UI.dialogs.InviteDialog;
import com.mirovel.playall.playall.UI.dialogs.MessageDialog;
import com.mirovel.playall.playall.UI.dialogs.RateGameDialog;
import com.mirovel.playall.playall.UI.dialogs.ShareGameDialog;
import com.mirovel.playall.playall.UI.dialogs.SingleInputDialog;
import com.mirovel.playall.playall.UI.dialogs.StartMenuDialog;
import com.mirovel.playall.playall.UI.dialogs.StringResultCallback;
import com.mirovel.playall.playall.UI.dialogs.SuccessMessageDialog;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.base.BaseDialogFragment;
import com.mirovel.playall.playall.custom_widgets.LoadingAnimation;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;
import com.mirovel.playall.playall.sound.MusicPlayer;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.ui.login.LoginType;
import com.mirovel.playall.startgame.GamePopupView;
import com.mirovel.playall.startgame.StartGamePresenter;

import java.text.MessageFormat;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * Serves as the presenter's view and as the listener for the guest player dialog and the start
 * menu, so those dialogs call back into methods declared here.
 */
public class StartGameActivity extends BaseActivity implements GamePopupView, GuestPlayerDialog.LoginListener, StartMenuDialog.StartMenuListener {

    @BindView(R.id.tv_star_amount) TextView tvStarAmount;
    @BindView(R.id.tv_user_title) TextView tvUserTitle;
    @BindView(R.id.iv_campaign_btn) ImageView ivCampaignBtn;
    @BindView(R.id.la_campaign) LoadingAnimation laCampaign;
    @BindView(R.id.tv_user_level) TextView tvUserLevel;
    @BindView(R.id.tv_user_proficiency) TextView tvUserProficiency;
    @BindView(R.id.banner) LottieAnimationView banner;
    @BindView(R.id.avatar_view_ic) AvatarViewIcon avatarViewIc;
    @BindView(R.id.loading_screen) LoadingAnimation loadingAnimation;
    @BindView(R.id.tv_start_btn) TextView tvStartButton;
    @BindView(R.id.tv_bests_btn) TextView tvBestsButton;
    @BindView(R.id.rl_bottom_tab) View viewBottomTab;

    /**
     * Set in onCreate; every click handler and dialog callback below dereferences it, so none may
     * run before onCreate.
     */
    private StartGamePresenter presenter;
    /**
     * Kept as fields so showEmailVerified can dismiss both dialogs at once. Each stays null until
     * showEmailInputDialog or showCodeInputDialog has run.
     */
    private SingleInputDialog emailInputDialog = null;
    private SingleInputDialog codeInputDialog = null;
    /**
     * Read each time the menu opens, so a later setHideCampaign call affects the next menu, not
     * one already shown.
     */
    private boolean hideCampaign = true;

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity already in the task, so this screen
     * becomes its only activity and Back leaves the app. NEW_TASK also lets a non-activity Context
     * start it.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, StartGameActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);
        ButterKnife.bind(this);

        // The presenter receives this activity as its view, plus a token refresh helper backed by
        // PersistentData for this context.
        presenter = new StartGamePresenter(this, new FirebaseTokenRefreshHelper(new PersistentData(this)));
        // Runs before loadPlayer so stored player data can fill the header without waiting for
        // loadPlayer.
        presenter.showCachedPlayer();
        presenter.loadPlayer();
        // Lets Lottie draw merge paths, which it skips by default; the flag only takes effect on
        // KitKat and above.
        banner.enableMergePathsForKitKatAndAbove(true);
        banner.playAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with resumeLoop in onResume, so the music loop stops whenever this screen leaves
        // the foreground and restarts when it returns.
        MusicPlayer.pauseLoop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicPlayer.resumeLoop(this);
    }

    @OnClick(R.id.tv_start_btn) public void onTvStartBtnClicked() {
        GameResources.playSound(this, "click");
        // Start does not open the game directly; it goes through the presenter's guest limit check
        // first.
        presenter.checkGuestLimit();
    }

    @OnClick(R.id.tv_bests_btn) public void onTvBestsBtnClicked() {
        GameResources.playSound(this, "click");
        presenter.onGroupClick();
    }

    /**
     * This button plays its click sound and shows the campaign group message.
     */
    @OnClick(R.id.iv_campaign_btn) public void onIvCampaignBestsBtnClicked() {
        GameResources.playSound(this, "click");
        // Lets the presenter turn color resource ids into color values
        presenter.showGroupMessage(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer) {
                return resolveColor(integer);
            }

            public Integer resolveColor(Integer color) {
                // ContextCompat.getColor resolves the id against this activity's theme where the
                // platform supports it. An id that is not a color throws
                // Resources.NotFoundException.
                return ContextCompat.getColor(StartGameActivity.this, color);
            }
        });
    }

    @OnClick(R.id.iv_btn_facebook) public void onIvBtnFacebookClicked() {
        GameResources.playSound(this, "click");
        presenter.onFacebookClick();
    }

    @OnClick(R.id.iv_btn_twitter) public void onIvBtnTwitterClicked() {
        GameResources.playSound(this, "click");
        presenter.onTwitterClick();
    }

    @OnClick(R.id.iv_btn_linkedin) public void onIvBtnLinkedinClicked() {
        GameResources.playSound(this, "click");
        presenter.onLinkedInClick();
    }

    @OnClick(R.id.iv_btn_instagram) public void onIvBtnInstagramClicked() {
        GameResources.playSound(this, "click");
        presenter.onInstagramClick();
    }

    @OnClick(R.id.rl_bottom_tab) public void onRlBottomTabClicked() {
        // Unlike the other buttons, this plays no click sound; showLoading blocks it by clearing
        // its clickable flag.
        ProfileActivity.start(this);
    }

    /**
     * Busy state: shows the overlay and locks start, bests and the profile tab. hideLoading
     * undoes exactly these steps, so each call here needs a matching call there. The social
     * buttons and the menu stay clickable.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        loadingAnimation.setVisibility(View.VISIBLE);
        tvStartButton.setClickable(false);
        tvBestsButton.setClickable(false);
        viewBottomTab.setClickable(false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        loadingAnimation.setVisibility(View.INVISIBLE);
        tvStartButton.setClickable(true);
        tvBestsButton.setClickable(true);
        viewBottomTab.setClickable(true);
        // A failed request keeps its input dialog open: its button comes back for a corrected input.
        if (emailInputDialog != null) emailInputDialog.hideButtonLoading();
        if (codeInputDialog != null) codeInputDialog.hideButtonLoading();
    }

    @Override
    public void openLink(Uri uri) {
        // Opens whatever Uri the presenter passes with ACTION_VIEW, leaving the choice of app to
        // the system.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void showEmailInputDialog() {
        // This local shadows the field. It is copied into the field below so showEmailVerified
        // can reach it.
        SingleInputDialog emailInputDialog = new SingleInputDialog();
        emailInputDialog.setTitleText("E-posta Doğrulama");
        emailInputDialog.setDetail("Doğrulanacak E-posta adresi:");
        emailInputDialog.setHintText("E-posta Adresi");
        emailInputDialog.setInputListener(new SingleInputDialog.InputListener() {
            @Override public void onInput(String value) {
                // Locks the screen before the request. The email dialog stays open; only
                // showEmailVerified dismisses it.
                showLoading();
                presenter.requestMailVerification(value);
            }
        });
        this.emailInputDialog = emailInputDialog;
        showDialog(emailInputDialog);
    }

    @Override
    public void showCodeInputDialog() {
        // Follows the email dialog's pattern: the local is stored in the field so hideLoading and
        // showEmailVerified can reach it.
        SingleInputDialog codeInputDialog = new SingleInputDialog();
        codeInputDialog.setTitleText("E-posta Doğrulama");
        codeInputDialog.setDetail("Lütfen mailinize gelen onay kodunu giriniz.");
        codeInputDialog.setHintText("Kod");
        codeInputDialog.setInputListener(new SingleInputDialog.InputListener() {
            @Override public void onInput(String value) {
                showLoading();
                presenter.confirmMailCode(value);
            }
        });
        this.codeInputDialog = codeInputDialog;
        // Reached while the email request's showLoading is still in effect, so this unlocks the
        // screen and resets the email dialog's button. Because the field is set first, the new
        // code dialog's button is reset too, before it is shown.
        hideLoading();
        showDialog(codeInputDialog);
    }

    @Override
    public void showEmailVerified() {
        // Unlocks the screen first, then dismisses both input dialogs. Both fields must be
        // non-null here, so showEmailInputDialog and showCodeInputDialog must have run before
        // this.
        hideLoading();
        this.codeInputDialog.dismiss();
        this.emailInputDialog.dismiss();
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle("Tebrikler");
        dialog.setMessage("Kaydınız başarı ile oluşturulmuştur.");
        // The confirm button only closes the message; no presenter call follows.
        dialog.setCallback(new MessageDialog.ConfirmCallback() {
            @Override public void onConfirm() {
                dialog.dismiss();
            }
        });
        showDialog(dialog);
    }

    @Override
    public void showPlayer(Player player) {
        // When getCoin returns a number, MessageFormat formats it with the default locale's
        // grouping, so 12345 shows as 12,345 in an English locale rather than as bare digits.
        tvStarAmount.setText(MessageFormat.format("{0}", player.getCoin()));
        tvUserLevel.setText(MessageFormat.format("{0}", player.getRank()));
        // getLevel must return non-null here; its title fills the proficiency field.
        tvUserProficiency.setText(player.getLevel().getTitle());
        tvUserTitle.setText(player.getNickName());

        avatarViewIc.setAvatar(player.getAvatar());
    }

    @Override
    public void hideCampaignButton() {
        // The three campaign methods each set both views, so the campaign area shows one of three
        // states: nothing, only the loading animation, or only the button.
        laCampaign.setVisibility(View.GONE);
        ivCampaignBtn.setVisibility(View.GONE);
    }

    @Override
    public void showCampaignLoading() {
        laCampaign.setVisibility(View.VISIBLE);
        ivCampaignBtn.setVisibility(View.GONE);
    }

    @Override
    public void showCampaignButton() {
        laCampaign.setVisibility(View.GONE);
        ivCampaignBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHideCampaign(boolean value) {
        hideCampaign = value;
    }

    @Override
    public void showGroupBestPlayers(String title, long endDate) {
        BestPlayersActivity.start(this, title, endDate);
    }

    @Override
    public void showBestPlayers() {
        BestPlayersActivity.start(this);
    }

    @Override
    public void showMessage(final String title, SpannedString message, String imageUrl, final long endDate) {
        // Declared final so the leaderboard listener can close it. A tap closes the dialog, then
        // opens the group's best players with the same title and endDate this method received.
        final CampaignGroupDialog groupDialog = new CampaignGroupDialog();
        groupDialog.setTitleText(title);
        groupDialog.setDetailText(message);
        groupDialog.setLeaderBoardClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                groupDialog.dismiss();
                BestPlayersActivity.start(StartGameActivity.this, title, endDate);
            }
        });
        groupDialog.setImageUrl(imageUrl);
        showDialog(groupDialog);
    }

    @OnClick(R.id.iv_menu_btn) public void onIvMenuBtnClicked() {
        GameResources.playSound(this, "click");
        // A fresh menu is built for each tap and given the current hideCampaign value before it is
        // shown.
        StartMenuDialog startMenuDialog = new StartMenuDialog();
        startMenuDialog.setHideCampaign(hideCampaign);
        showDialog(startMenuDialog);
    }

    @Override
    public void openHelp() {
        Uri uri = Uri.parse("https://media.example/onboarding-video.mp4");
        startActivity(new Intent(Intent.ACTION_VIEW, uri).setDataAndType(uri, "video/*"));
    }

    @Override
    public void openRate() {
        // The presenter hears of the rate click before the store intent starts, so the click is
        // reported even if starting fails. Any exception, such as having no app for market links,
        // is printed and swallowed.
        try {
            presenter.onRateClick();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openInvite() {
        // Passes null because no dialog needs closing after a successful invite from the menu.
        sendFacebookInvite(null);
    }

    @Override
    public void openCampaign() {
        final SingleInputDialog campaignDialog = new SingleInputDialog();
        campaignDialog.setTitleText("Kampanya Kodu");
        campaignDialog.setDetail("Doğrulanacak kodu girin:");
        campaignDialog.setButtonText("Devam");
        campaignDialog.setInputListener(new SingleInputDialog.InputListener() {
            @Override public void onInput(String value) {
                // Unlike the email dialogs, this one closes before the code is sent, so no loading
                // state or button reset is involved.
                campaignDialog.dismiss();
                presenter.submitCampaignCode(value);
            }
        });
        showDialog(campaignDialog);
    }

    @Override
    public void openBest() {
        // Does the same as the bests button, but without the click sound.
        presenter.onGroupClick();
    }

    @Override
    public void exit() {
        final MessageDialog logoutDialog = new MessageDialog();
        logoutDialog.setTitle("Uyarı");
        logoutDialog.setMessage("Çıkış yapmak istediğinizden emin misiniz?");
        logoutDialog.setButtonText("Çıkış");
        logoutDialog.setCallback(new MessageDialog.ConfirmCallback() {
            @Override public void onConfirm() {
                logoutDialog.dismiss();
                // Logout happens only on confirm; closing the dialog any other way leaves the
                // session as it is.
                presenter.logout();
            }
        });
        showDialog(logoutDialog);
    }

    @Override
    public void openAboutUs() {
        showDialog(new ContactDialog());
    }

    @Override
    public void openBeCustomer() {
        // The page address is read from LabelsRepo under newCustomerLink each time the entry is
        // tapped.
        WebViewActivity.start(this, "Müşterimiz Olun", LabelsRepo.Companion.get().get("newCustomerLink"));
    }

    @Override
    public void soundOn() {
        // startLoop and stopLoop switch the music itself on and off, separate from the pauseLoop
        // and resumeLoop pair used by the lifecycle methods.
        MusicPlayer.startLoop(this);
    }

    @Override
    public void soundOff() {
        MusicPlayer.stopLoop();
    }

    @Override
    public void navigateToHome() {
        // The login screen replaces this one in the task, so Back from it does not return here.
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showInviteDialog() {
        final InviteDialog inviteDialog = new InviteDialog();
        inviteDialog.setClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Passes the invite dialog so it closes only after a successful send; on cancel or
                // error it stays open.
                sendFacebookInvite(inviteDialog);
            }
        });
        showDialog(inviteDialog);
    }

    private void sendFacebookInvite(final BaseDialogFragment dialog) {
        // Facebook's Messenger MessageDialog, written with its full name because the app's own
        // MessageDialog is imported.
        final com.facebook.share.widget.MessageDialog shareDialog = new com.facebook.share.widget.MessageDialog(this);
        // Registered on the presenter's CallbackManager, the same one shareGame uses.
        shareDialog.registerCallback(presenter.getCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // On success the presenter is told first, then the given dialog is closed if there
                // is one. A cancel does nothing.
                presenter.onInviteFriendsClick();
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onCancel() { }

            @Override
            public void onError(FacebookException con) {
                // On an error the user sees a message through the base class's showMessageDialog,
                // and the invite dialog stays open.
                showMessageDialog("Facebook arkadaşlarınızı davet etmek için Messenger uygulaması yüklü olmalıdır.");
            }
        });

        // Nothing is sent when ShareDialog.canShow reports that link content cannot be shown; show
        // is then never called, so the registered callback never fires.
        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
            // The shared link is read from LabelsRepo under AppURL on each call.
            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(LabelsRepo.Companion.get().get("AppURL")))
                    .build();
            shareDialog.show(shareLinkContent);
        }
    }

    @Override
    public void showShareGameDialog() {
        final ShareGameDialog shareGameDialog = new ShareGameDialog();
        shareGameDialog.setShareClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // An empty shareText is passed on to the share content as is.
                shareGame(shareGameDialog, "");
            }
        });
        showDialog(shareGameDialog);
    }

    @Override
    public void showRateGameDialog() {
        final RateGameDialog rateGameDialog = new RateGameDialog();
        rateGameDialog.setClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Closes the rate dialog before openRate, which reports the click and opens the
                // store page.
                rateGameDialog.dismiss();
                openRate();
            }
        });
        showDialog(rateGameDialog);
    }

    @Override
    public void showPopup(Popup popup, String categoryTitle, int planetImage) {
        final SuccessMessageDialog popupDialog = new SuccessMessageDialog();
        // Every dismissal the dialog reports, including the one shareGame makes after a successful
        // share, calls dismissPopups.
        popupDialog.setPopupData(categoryTitle, popup, planetImage);
        popupDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.dismissPopups();
            }
        });
        popupDialog.setShareListener(new StringResultCallback() {
            @Override
            public void onResult(String shareText) {
                // The text returned by the dialog becomes the quote attached to the shared link.
                shareGame(popupDialog, shareText);
            }
        });
        showDialog(popupDialog);
    }

    @Override
    public void showPlayerPopup(Popup popup, String categoryTitle, Player player) {
        final EarnMoneyDialog earnMoneyDialog = new EarnMoneyDialog();
        // Same wiring as showPopup: dismissals reach dismissPopups, and shares go through
        // shareGame with this dialog.
        earnMoneyDialog.setDialogInfo(popup, player);
        earnMoneyDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.dismissPopups();
            }
        });
        earnMoneyDialog.setShareListener(new StringResultCallback() {
            @Override
            public void onResult(String shareText) {
                shareGame(earnMoneyDialog, shareText);
            }
        });
        showDialog(earnMoneyDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first; the presenter then receives every result
        // unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shares the AppURL link with shareText as its quote. The dialog must be non-null, because
     * success dismisses it. Cancels and errors are ignored and leave it open.
     */
    private void shareGame(final BaseDialogFragment dialog, final String shareText) {
        com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(this);
        shareDialog.registerCallback(presenter.getCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                presenter.onShareGameClick();
                dialog.dismiss();
            }

            @Override
            public void onCancel() { }

            @Override
            public void onError(FacebookException con) { }
        });
        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setQuote(shareText)
                    .setContentUrl(Uri.parse(LabelsRepo.Companion.get().get("AppURL")))
                    .build();
            shareDialog.show(shareLinkContent);
        }
    }

    @Override public void onFacebookLogin() {
        GuestPlayerAggrementDialog aggrementDialog = GuestPlayerAggrementDialog.newInstance("Facebook ile Giriş");
        aggrementDialog.setListener(new GuestPlayerAggrementDialog.AggrementListener() {
            @Override public void onConfirm() {
                // Asks only for the email read permission; the login result comes back through
                // onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(StartGameActivity.this, Arrays.asList("email"));
                aggrementDialog.dismiss();
            }

            @Override
            public void onLinkClick() {
                // Opens the agreement text while the dialog stays open behind it.
                KVKAggrementActivity.start(StartGameActivity.this);
            }

            @Override
            public void onCancel() {
                // Resumes the music paused below. The confirm path leaves it paused until a later
                // resume, such as onResume.
                MusicPlayer.resumeLoop(StartGameActivity.this);
            }
        });
        showDialog(aggrementDialog);
        // Runs after showDialog, so the music stops while the agreement dialog is up.
        MusicPlayer.pauseLoop();
    }

    @Override
    public void showLoginScreen() {
        // Starts the game screen through GamePlayActivity.startGame, not a login screen.
        GamePlayActivity.startGame(this);
    }

    @Override public void showGuestPlayerDialog() {
        showDialog(new GuestPlayerDialog());
    }

    @Override public void onRegister() {
        // Opens sign-up with LoginType.GUEST.
        SignUpActivity.launch(this, LoginType.GUEST);
    }

}
