/*
 * Shows a dialog with a dismissing bottom button, a sound toggle and an exit view. The mute flag
 * is stored in the app's private shared preferences. Tapping the toggle flips that flag, tells the
 * host activity when sound is turned off, and redraws the button from the stored state. The host
 * activity becomes the SoundToggleListener when the view is created, and the exit view forwards to
 * a listener set by setExitClickListener. Views are bound in onCreateView and released in
 * onDestroyView through the kept Unbinder.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.GameRepo;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class OptionsDialog extends ButtonDialogFragment {

    public interface SoundToggleListener {
        void onSoundToggled();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ib_sound_btn)
    ImageButton ibSoundBtn;

    @BindView(R.id.tv_exit_btn)
    TextView tvExitBtn;

    private View.OnClickListener exitClickListener;

    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    private SoundToggleListener listener;

    @Override
    public void onButtonClick() {
        this.dismiss();
    }

    @Override
    public String getButtonText() {
        return "Devam Et";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.options_dialog;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    @Override
    public int getButtonEms() {
        return 7;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound ibSoundBtn, so the button matches the stored mute
        // state when it first appears.
        updateSoundButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The host activity must implement SoundToggleListener, otherwise this cast throws
        // ClassCastException.
        listener = (SoundToggleListener) getActivity();

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is assigned only in onCreateView, so this depends on that method having run
        // for this view.
        unbinder.unbind();
    }

    @OnClick(R.id.ib_sound_btn)
    public void onIbSoundBtnClicked() {
        // Example: if the stored state is muted, it is saved as unmuted and no one is told; if it
        // is unmuted, it is saved as muted and the listener is notified. The listener hears only
        // about sound being switched off.
        if (GameRepo.Companion.isMute(getActivity())) {
            saveMuteState(false);
        } else {
            saveMuteState(true);
            if (listener != null)
                listener.onSoundToggled();
        }

        // Redraws from the stored value rather than from the branch just taken, so the button
        // matches what was saved.
        updateSoundButton();
    }

    @OnClick(R.id.tv_exit_btn)
    public void onTvExitBtnClicked() {
        GameResources.playSound(getActivity(), "click");
        // As in the other dialogs, the listener gets null instead of the clicked view.
        if (exitClickListener != null)
            exitClickListener.onClick(null);
    }

    public void setExitClickListener(View.OnClickListener exitClickListener) {
        this.exitClickListener = exitClickListener;
    }

    private void updateSoundButton() {
        if (!GameRepo.Companion.isMute(getActivity())) {
            // Unmuted shows the volume icon on the green rounded background, and muted shows the
            // closed icon on the red one.
            ibSoundBtn.setBackground(getResources().getDrawable(R.drawable.bg_green_rounded_btn));
            ibSoundBtn.setImageResource(R.drawable.icon_volume);
        } else {
            ibSoundBtn.setBackground(getResources().getDrawable(R.drawable.bg_red_rounded_btn));
            ibSoundBtn.setImageResource(R.drawable.icon_volume_close);
        }
    }

    private void saveMuteState(boolean isSoundOff) {
        // commit writes synchronously, so the new flag is stored before updateSoundButton runs;
        // the preference file name and the key are fixed strings.
        getActivity().getSharedPreferences("PlayAll", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("IS_MUTE", isSoundOff)
                .commit();
    }
}
