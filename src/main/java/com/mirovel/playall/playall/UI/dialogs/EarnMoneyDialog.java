/*
 * Shows an achievement popup for a player: the detail text is the achievement level from the
 * Popup, the title is fixed and the avatar comes from the Player. setDialogInfo must be called
 * before the view is created; if either value is still null, onViewCreated prints a stack trace
 * and dismisses the dialog at once. A share tap hands the level text to the share callback. Any
 * dismissal is passed on to the optional dismiss listener after the base handling.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.Popup;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class EarnMoneyDialog extends ButtonDialogFragment {
    private Popup popup;
    private Player player;

    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.avatar_view)
    AvatarViewIcon avatarView;


    private DialogInterface.OnDismissListener dismissListener;
    private StringResultCallback shareListener;

    @Override
    public void onButtonClick() {
        dismiss();
    }

    @Override
    public String getButtonText() {
        return "Kapat";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.ranking_message_dialog;
    }

    @Override
    public int getButtonEms() {
        return 5;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    /**
     * Only stores the references. The views read them in onViewCreated, so this call must come
     * before the dialog is shown.
     */
    public void setDialogInfo(Popup popup, Player player) {
        this.popup = popup;
        this.player = player;
    }

    @OnClick(R.id.tv_share_btn)
    public void onShareClick(){
        // Without a share listener the tap is ignored entirely, including the click sound.
        if(shareListener != null){
            GameResources.playSound(getActivity(),"click");
            shareListener.onResult(getLevelText());
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setShareListener(StringResultCallback shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The exception is thrown and caught locally only to print a stack trace. The return then
        // stops the view setup, which would otherwise dereference the null popup or player.
        try {
            if(popup == null || player == null) throw new Exception("must initialize dialog info");
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            return;
        }
        tvDetail.setText(getLevelText());
        tvTitle.setText("Paylaş");
        avatarView.setAvatar(player.getAvatar());
    }

    private String getLevelText(){
        return popup.getAchievement().getLevel();
    }
}
