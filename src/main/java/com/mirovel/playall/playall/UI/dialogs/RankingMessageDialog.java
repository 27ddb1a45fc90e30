/*
 * Shows an achievement popup with the player's avatar, an HTML detail line, a share view and a
 * closing button. The host must call setInfo with a title, a popup and a player before the view is
 * created; otherwise onViewCreated logs the problem and dismisses at once. With the info set, the
 * view plays the achievement sound, fills the detail from the popup's achievement level and shows
 * the avatar. Sharing builds a plain-text version of the same sentence and hands it to a
 * StringResultCallback, and every dismissal goes to an optional listener.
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
import com.mirovel.playall.logging.HtmlUtils;
import com.mirovel.playall.model.game.Popup;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;
import com.mirovel.playall.playall.util.GameResources;

public class RankingMessageDialog extends ButtonDialogFragment {

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.avatar_view)
    AvatarViewIcon avatarView;

    private String title;
    private Popup popup;
    private Player player;
    private DialogInterface.OnDismissListener dismissListener;
    private StringResultCallback callback;

    @Override
    public void onButtonClick() {
        this.dismiss();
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
     * Stores the three values without checks; all of them must be non-null by onViewCreated, or
     * the dialog closes itself.
     */
    public void setInfo(String title, Popup popup, Player player) {
        this.title = title;
        this.popup = popup;
        this.player = player;
    }

    @OnClick(R.id.tv_share_btn)
    public void onShareClick() {
        GameResources.playSound(getActivity(), "click");
        // Without a callback, the click only plays the sound.
        if (callback != null)
            callback.onResult(buildShareText());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCallback(StringResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing setup is logged and the dialog closed, since there is nothing to show.
        try {
            if (title == null || popup == null || player == null) {
                throw new Exception("must initialize dialog info");
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            // Returning here keeps the lines below from reading the null popup or player.
            return;
        }

        // The sound plays on every view creation that passes the check above.
        GameResources.playSound(getActivity(), "achievement");
        tvDetail.setText(HtmlUtils.toSpanned(buildDetailText()));
        avatarView.setAvatar(player.getAvatar());
    }

    private String buildShareText() {
        // Joins the pre-text, title and end text with single spaces; for example, the parts A, B
        // and C give "A B C". An empty part leaves a doubled space.
        return popup.getAchievementLevel().getPopupPreText() + " " +
                popup.getAchievementLevel().getTitle() + " " +
                popup.getAchievementLevel().getPopupEndText();
    }

    private String buildDetailText() {
        // Builds the same sentence as buildShareText, but the title is wrapped in bold markup with
        // the fixed font colour so that HtmlUtils.toSpanned can highlight it; the spaces fall
        // outside the markup.
        return popup.getAchievementLevel().getPopupPreText() + " " +
                "<font color='#e50004'><b>" +
                popup.getAchievementLevel().getTitle() +
                "</b></font> " +
                popup.getAchievementLevel().getPopupEndText();
    }
}
