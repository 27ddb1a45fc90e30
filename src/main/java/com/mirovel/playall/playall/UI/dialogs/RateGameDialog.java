/*
 * Shows a prompt with a closing button and a separate rate view. The detail text is an HTML string
 * turned into styled text when the view is created. A click on the rate view plays the click sound
 * and forwards to a listener set through setClickListener, and that click does not dismiss the
 * dialog.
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

public class RateGameDialog extends ButtonDialogFragment {

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Stays null until setClickListener is called; until then, a rate click only plays the sound.
     */
    private View.OnClickListener clickListener = null;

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
        return R.layout.rate_game_dialog_layout;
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
    public Object getBindTarget() {
        return this;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick(R.id.tv_rate_game_btn)
    public void onRateGameClick() {
        GameResources.playSound(getActivity(), "click");
        if (clickListener != null)
            clickListener.onClick(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDetail.setText(HtmlUtils.toSpanned(getRateText()));
    }

    private String getRateText() {
        // The highlighted number carries spaces inside the bold markup, so the styled span
        // includes them.
        return "Oyunumuzu değerlendir. Hemen " +
                "<font color='#e50004'><b> 500 </b></font>" +
                " puan kazan!";
    }
}
