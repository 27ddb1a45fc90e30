/*
 * Shows a dialog with a title, an optional remote image, a styled detail text and a leaderboard
 * link, built on ButtonDialogFragment, whose bottom button only dismisses it. Callers configure it
 * through the setters before it is shown. onViewCreated then copies the stored values into the
 * views that CampaignGroupDialog_ViewBinding has bound. Tapping the leaderboard text plays a click
 * sound. If a listener was set, the tap is also forwarded to it and the dialog closes.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannedString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;
import com.squareup.picasso.Picasso;

public class CampaignGroupDialog extends ButtonDialogFragment {

    @BindView(R.id.tv_title)
    TextView textView_title;
    @BindView(R.id.iv_dialog_icon)
    ImageView imageView;
    @BindView(R.id.tv_leaderboard)
    TextView textView_leaderboard;
    @BindView(R.id.tv_detail)
    TextView textView_detail;

    //INJECTED-----------------------------------------------------------------------//////////////////////////////////
    private View.OnClickListener leaderBoardClickListener;
    /**
     * Defaults are empty rather than null, so a dialog shown without any setter call displays
     * blank text. The setters may still store null, which is why onViewCreated checks each value.
     */
    private SpannedString detailText = new SpannedString("");
    private String titleText = "";
    private String imageUrl = "";


    /**
     * The stored values are read only in onViewCreated, so a setter called after the view exists
     * has no visible effect until the view is created again.
     */
    public void setDetailText(SpannedString detailText) {
        this.detailText = detailText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLeaderBoardClickListener(View.OnClickListener leaderBoardClickListener) {
        this.leaderBoardClickListener = leaderBoardClickListener;
    }

    //LIFECYCLE----------------------------------------------------------------------//////////////////////////////////

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (titleText != null)
            textView_title.setText(titleText);
        // An empty URL is skipped so Picasso is never handed an empty path; the image view then
        // keeps whatever the layout gives it.
        if (imageUrl != null && !imageUrl.isEmpty())
            Picasso.get().load(imageUrl).into(imageView);
        if (detailText != null)
            textView_detail.setText(detailText);
    }

    //CALLBACKS----------------------------------------------------------------------//////////////////////////////////

    @OnClick(R.id.tv_leaderboard)
    public void onLeaderBoardClick(View view) {
        GameResources.playSound(getActivity(), "click");
        // Without a listener the tap only plays the sound and the dialog stays open.
        if (leaderBoardClickListener != null) {
            leaderBoardClickListener.onClick(view);
            dismiss();
        }
    }

    @Override
    public void onButtonClick() {
        dismiss();
    }

    //UI-----------------------------------------------------------------------//////////////////////////////////////

    @Override
    public String getButtonText() {
        return "Kapat";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.campaign_group_dialog_layout;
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


}
