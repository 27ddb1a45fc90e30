/*
 * Shows a dialog inviting the user to share the game, with a close button and a share button. The
 * overrides give the base ButtonDialogFragment its button text, button width in ems and content
 * layout, and the bottom button only dismisses. A tap on the share button is handed to whatever
 * listener the caller set with setShareClickListener.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.logging.HtmlUtils;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class ShareGameDialog extends ButtonDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Stays null until setShareClickListener is called; with no listener, a share tap only plays
     * the click sound.
     */
    private View.OnClickListener shareClickListener = null;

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
        return R.layout.share_game_dialog_layout;
    }

    @Override
    public int getButtonEms() {
        return 8;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @OnClick(R.id.tv_share_game_btn)
    public void onShareGameClick() {
        GameResources.playSound(getActivity(), "click");
        if (shareClickListener != null) {
            // The listener gets null instead of the tapped view, so implementations must not read
            // the view argument.
            shareClickListener.onClick(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The detail string holds font and bold tags, which HtmlUtils.toSpanned turns into styled
        // text, so the points figure shows in red bold.
        tvDetail.setText(HtmlUtils.toSpanned(getDetailText()));
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    private String getDetailText() {
        return "Oyunumuzu arkadaşlarınla paylaş. Hemen <font color='#e50004'><b> 500 </b></font> puan kazan!";
    }

}
