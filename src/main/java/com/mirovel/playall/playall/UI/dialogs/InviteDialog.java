/*
 * Shows an invitation dialog inside the ButtonDialogFragment frame, whose overrides supply the
 * layout, the close-button label and width, and no loading state; the bottom button only
 * dismisses. Once the view exists, the detail TextView receives an HTML string converted to styled
 * text. A click on the share view plays the click sound and forwards to an optional listener that
 * the host sets through setClickListener.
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

public class InviteDialog extends ButtonDialogFragment {

    private View.OnClickListener clickListener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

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
        return R.layout.invite_game_dialog_layout;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    @Override
    public int getButtonEms() {
        return 8;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so tvDetail must already be bound by then;
        // HtmlUtils.toSpanned turns the markup into styling instead of showing raw tags.
        tvDetail.setText(HtmlUtils.toSpanned(getDetailText()));
    }

    private String getDetailText() {
        return "Oyunumuza arkadaşlarını davet et. Hemen <font color='#e50004'><b>500</b></font> puan kazan";
    }

    @OnClick(R.id.tv_share_game_btn)
    public void onShareGameClick() {
        GameResources.playSound(getActivity(), "click");
        if (clickListener != null) {
            // The listener receives null instead of the clicked view, so it must not rely on its
            // argument.
            clickListener.onClick(null);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
