/*
 * Shows an achievement popup: styled detail text, a planet image and a star image, all taken from
 * the data given to setPopupData. It also has a share button that sends a plain-text version of
 * the message to a StringResultCallback, and a close button. setPopupData must run before the view
 * is created, because onViewCreated reads popup and planetResId. Dismissal is passed on to an
 * optional OnDismissListener.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.logging.HtmlUtils;
import com.mirovel.playall.model.game.Popup;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class SuccessMessageDialog extends ButtonDialogFragment {

    @BindView(R.id.tv_share_btn)
    TextView tvShareBtn;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_dialog_planet)
    ImageView ivDialogPlanet;
    @BindView(R.id.iv_dialog_star)
    ImageView ivDialogStar;

    /**
     * Optional; when set, onDismiss passes the dismissal on to it after the base handling.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Receives the plain sentence from buildShareText; when null, a share tap only plays the click
     * sound.
     */
    private StringResultCallback shareListener;

    private String category;
    private Popup popup;
    /**
     * Drawable resource id given to the planet image; it stays 0 if setPopupData is never called.
     */
    private int planetResId;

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
        return R.layout.success_message_dialog_layout;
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
     * Must be called before the view is created; a null popup makes onViewCreated throw
     * NullPointerException.
     */
    public void setPopupData(String category, Popup popup, int planetResId) {
        this.category = category;
        this.popup = popup;
        this.planetResId = planetResId;
    }

    @OnClick(R.id.tv_share_btn)
    public void onShareClick() {
        GameResources.playSound(getActivity(), "click");
        if (shareListener != null) {
            shareListener.onResult(buildShareText());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDetail.setText(HtmlUtils.toSpanned(buildDetailText()));
        ivDialogPlanet.setImageResource(planetResId);
        // The star is checked for null before the switch, because switching on a null boxed value
        // throws NullPointerException. Values from 0 to 4 pick star_0 to star_4, so a star of 2
        // shows star_2; any other value leaves the image as the layout set it.
        if (popup.getAchievement().getStar() != null) {
            switch (popup.getAchievement().getStar()) {
                case 0:
                    ivDialogStar.setImageDrawable(getResources().getDrawable(R.drawable.star_0));
                    break;
                case 1:
                    ivDialogStar.setImageDrawable(getResources().getDrawable(R.drawable.star_1));
                    break;
                case 2:
                    ivDialogStar.setImageDrawable(getResources().getDrawable(R.drawable.star_2));
                    break;
                case 3:
                    ivDialogStar.setImageDrawable(getResources().getDrawable(R.drawable.star_3));
                    break;
                case 4:
                    ivDialogStar.setImageDrawable(getResources().getDrawable(R.drawable.star_4));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first, then the caller's listener gets the same dialog instance.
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

    private String buildShareText() {
        // Carries the same sentence as buildDetailText but without font tags. For example, a title
        // Tarih, score 12 and level Uzman give "Tarih kategorisinde 12 soruyu doğru cevaplayarak
        // Uzman ünvanını kazandınız."
        return popup.getAchievement().getTitle() + " kategorisinde " + popup.getAchievement().getScore() + " soruyu doğru cevaplayarak " + popup.getAchievement().getLevel() + " ünvanını kazandınız.";
    }

    /**
     * Puts each of the three values in red bold font tags. onViewCreated parses the result with
     * HtmlUtils.toSpanned.
     */
    private String buildDetailText() {
        return "<font color='#e50004'><b>" + popup.getAchievement().getTitle() + "</b></font> kategorisinde <font color='#e50004'><b>"
                + popup.getAchievement().getScore() + "</b></font> soruyu doğru cevaplayarak <font color='#e50004'><b>"
                + popup.getAchievement().getLevel() + "</b></font> ünvanını kazandınız.";
    }
}
