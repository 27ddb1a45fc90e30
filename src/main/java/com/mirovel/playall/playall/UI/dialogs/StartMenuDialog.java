/*
 * Main menu dialog with buttons for profile, best scores, help, rating, invite, campaign, exit,
 * about us, becoming a customer, and a sound toggle. onCreateView casts the host activity to
 * StartMenuListener and binds the views, so the host must implement that interface. Most buttons
 * play a click sound, dismiss the dialog and call the matching listener method; the profile button
 * starts ProfileActivity directly. The sound toggle flips the mute flag in shared preferences,
 * tells the listener and redraws the button. setHideCampaign must be called before the view is
 * created to take effect.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.GameRepo;
import com.mirovel.playall.playall.UI.activities.ProfileActivity;
import com.mirovel.playall.playall.base.BaseDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class StartMenuDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_profile_btn)
    TextView tvProfileBtn;
    @BindView(R.id.tv_best_btn)
    TextView tvBestBtn;
    @BindView(R.id.ib_sound_btn)
    ImageButton ibSoundBtn;
    @BindView(R.id.tv_help_btn)
    TextView tvHelpBtn;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_rate_btn)
    TextView tvRateBtn;
    @BindView(R.id.tv_invite_btn)
    TextView tvInviteBtn;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.tv_campaign_btn)
    TextView tvCampaingBtn;
    @BindView(R.id.tv_exit_btn)
    TextView tvExitBtn;
    @BindView(R.id.iv_close_icon)
    ImageView ivCloseIcon;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_be_customer)
    TextView tvBeCustomer;
    @BindView(R.id.rl_root_container)
    RelativeLayout rlRootContainer;

    /**
     * Read only in onCreateView, so changing it after the view exists does not hide or show the
     * campaign button.
     */
    private boolean hideCampaign;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    StartMenuListener listener;

    @Override
    public int getContentLayoutRes() {
        return R.layout.start_menu_dialog;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    @Override
    public boolean isBottomButtonVisible() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so ibSoundBtn is not null when the sound
        // button is first drawn.
        refreshSoundButton();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Throws ClassCastException if the host activity does not implement StartMenuListener.
        listener = (StartMenuListener) getActivity();
        // Binding here, before the campaign visibility check, is what makes tvCampaingBtn usable
        // on the next lines.
        unbinder = ButterKnife.bind(getBindTarget(), view);
        if (hideCampaign) {
            tvCampaingBtn.setVisibility(View.GONE);
        } else {
            tvCampaingBtn.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setHideCampaign(boolean hideCampaign) {
        this.hideCampaign = hideCampaign;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder throws IllegalStateException if it is asked to unbind twice.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_profile_btn)
    public void onTvProfileBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        dismiss();
        // This button does not use the listener, so it works even when the host does not handle
        // menu actions.
        ProfileActivity.start(getActivity());
    }

    @OnClick(R.id.tv_best_btn)
    public void onTvBestBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        // Without a listener the tap only plays the click sound and the dialog stays open; the
        // same holds for every listener-based button below.
        if (listener != null) {
            dismiss();
            listener.openBest();
        }
    }

    @OnClick(R.id.ib_sound_btn)
    public void onIbSoundBtnClicked() {
        // Writes the opposite of the current state. For example, if sound is muted, the flag is
        // saved as false, soundOn is called, and the refresh shows the green volume icon. The
        // button reflects the change only if GameRepo.Companion.isMute reads the same preference
        // that saveMuteState writes. This button plays no click sound and does not dismiss the
        // dialog.
        if (GameRepo.Companion.isMute(getActivity())) {
            saveMuteState(false);
            if (listener != null) {
                listener.soundOn();
            }
        } else {
            saveMuteState(true);
            if (listener != null) {
                listener.soundOff();
            }
        }
        refreshSoundButton();
    }

    @OnClick(R.id.tv_help_btn)
    public void onTvHelpBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        if (listener != null) {
            dismiss();
            listener.openHelp();
        }
    }

    @OnClick(R.id.tv_rate_btn)
    public void onTvRateBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        if (listener != null) {
            dismiss();
            listener.openRate();
        }
    }

    @OnClick(R.id.tv_invite_btn)
    public void onTvInviteBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        if (listener != null) {
            dismiss();
            listener.openInvite();
        }
    }

    @OnClick(R.id.tv_campaign_btn)
    public void onTvCampaignBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        if (listener != null) {
            dismiss();
            listener.openCampaign();
        }
    }

    @OnClick(R.id.tv_exit_btn)
    public void onTvExitBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        if (listener != null) {
            dismiss();
            listener.exit();
        }
    }

    @OnClick(R.id.tv_about_us)
    public void onTvAboutUsClicked() {
        GameResources.playSound(getActivity(), "click");
        if (listener != null) {
            dismiss();
            listener.openAboutUs();
        }
    }

    @OnClick(R.id.tv_be_customer)
    public void onTvBeCustomerClicked() {
        GameResources.playSound(getActivity(), "click");
        if (listener != null) {
            dismiss();
            listener.openBeCustomer();
        }
    }

    private void refreshSoundButton() {
        // Sound on shows a green background with the volume icon; muted shows a red background
        // with the crossed-out icon.
        if (!GameRepo.Companion.isMute(getActivity())) {
            ibSoundBtn.setBackground(getResources().getDrawable(R.drawable.bg_green_rounded_btn));
            ibSoundBtn.setImageResource(R.drawable.icon_volume);
        } else {
            ibSoundBtn.setBackground(getResources().getDrawable(R.drawable.bg_red_rounded_btn));
            ibSoundBtn.setImageResource(R.drawable.icon_volume_close);
        }
    }

    private void saveMuteState(boolean isMute) {
        // commit writes synchronously on the calling thread before returning, so the refresh that
        // follows reads the new value.
        getActivity().getSharedPreferences("PlayAll", Context.MODE_PRIVATE).edit().putBoolean("IS_MUTE", isMute).commit();
    }

    /**
     * Implemented by the host activity. The dialog calls one method per menu button, and calls
     * soundOn or soundOff only after the new mute flag has been saved.
     */
    public interface StartMenuListener {

        void openHelp();

        void openRate();

        void openInvite();

        void openCampaign();

        void openBest();

        void exit();

        void openAboutUs();

        void openBeCustomer();

        void soundOn();

        void soundOff();

    }
}
