/*
 * Runs the avatar-creation screen. ButterKnife binds the views, and the gender, face and hair
 * buttons change the avatar view directly. The nickname, the start button and the loading state go
 * through an AvatarPresenter, which reports back through the AvatarViewable methods. onCreate
 * binds the views before it builds the presenter and asks it for avatar items, so any presenter
 * callback finds the view fields already set. When the presenter reports a created player through
 * onPlayerCreated, the screen opens StartGameActivity.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.avatar.AvatarPresenter;
import com.mirovel.playall.avatar.AvatarViewable;
import com.mirovel.playall.model.configuration.AvatarItem;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.custom_widgets.avatar_view.ChooseAvatarView;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.ui.login.LoginType;

import java.util.List;

public class CreateAvatarActivity extends BaseActivity implements AvatarViewable {

    @BindView(R.id.avatar_view)
    ChooseAvatarView avatarView;
    @BindView(R.id.iv_avatar_gender_btn)
    ImageView ivAvatarGenderBtn;
    @BindView(R.id.tv_start_btn)
    TextView textViewStartButton;
    @BindView(R.id.activityCreateAvatar_editText_nickname)
    EditText activityCreateAvatarEditTextNickname;
    @BindView(R.id.lottie_load_anim)
    LottieAnimationView lottieLoadAnim;
    @BindView(R.id.rl_load_anim)
    RelativeLayout rlLoadAnim;

    /**
     * Created in onCreate from the login type passed in the intent, and it stays the only
     * presenter for this activity instance.
     */
    private AvatarPresenter presenter;
    /**
     * Both icons are loaded once in setupWindow and swapped on the gender button after each
     * toggle, so nothing is reloaded per click.
     */
    private Drawable femaleDrawable;
    private Drawable maleDrawable;

    /**
     * Puts the login type under the "EXTRAS_LOGIN_TYPE" key. onCreate reads it back with the same
     * key and hands it to the presenter, so callers start this screen through here.
     */
    public static void launch(Context context, LoginType loginType) {
        final Intent intent = new Intent(context, CreateAvatarActivity.class);
        intent.putExtra("EXTRAS_LOGIN_TYPE", loginType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_avatar);
        // Binding has to happen before presenter construction and loadAvatarItems, because
        // presenter callbacks such as showAvatarItems use the bound view fields.
        ButterKnife.bind(this);
        presenter = new AvatarPresenter(this, (LoginType) getIntent().getExtras().get("EXTRAS_LOGIN_TYPE"));
        setupWindow();
        presenter.loadAvatarItems();
        setupKeyboardListener();
    }

    private void setupWindow() {
        // Hides the navigation and status bars in immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        femaleDrawable = getResources().getDrawable(R.drawable.gender_female);
        maleDrawable = getResources().getDrawable(R.drawable.gender_male);
    }

    @Override
    public void enableConfirm() {
        textViewStartButton.setEnabled(true);
        textViewStartButton.setAlpha(1);
    }

    @Override
    public void disableConfirm() {
        textViewStartButton.setEnabled(false);
        textViewStartButton.setAlpha(0.5f);
    }

    @Override
    public void showAvatarItems(List<AvatarItem> avatarItemList) {
        avatarView.applyAvatarItems(avatarItemList);
    }

    @OnClick(R.id.iv_avatar_gender_btn)
    public void onIvAvatarGenderBtnClicked() {
        GameResources.playSound(this, "click");
        avatarView.toggleGender();
        // After the toggle, a gender value of 2 shows the male icon on the button, and any other
        // value shows the female icon.
        if (avatarView.getGender() == 2) {
            ivAvatarGenderBtn.setImageDrawable(maleDrawable);
        } else {
            ivAvatarGenderBtn.setImageDrawable(femaleDrawable);
        }
    }

    @OnClick(R.id.iv_avatar_face_btn)
    public void onIvAvatarFaceBtnClicked() {
        GameResources.playSound(this, "click");
        avatarView.nextFaceStyle();
    }

    @OnClick(R.id.iv_back_button)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnTextChanged(R.id.activityCreateAvatar_editText_nickname)
    public void onNickNameTextChange(CharSequence s) {
        String text = s.toString().replaceAll(" ", "");
        if (!s.toString().equals(text)) {
            activityCreateAvatarEditTextNickname.setText(text);
            activityCreateAvatarEditTextNickname.setSelection(text.length());
        }
        presenter.setNickName(text);
    }

    @OnClick(R.id.iv_avatar_hair_btn)
    public void onIvAvatarHairBtnClicked() {
        GameResources.playSound(this, "click");
        avatarView.nextHairStyle();
    }

    @OnClick(R.id.tv_start_btn)
    public void onStartClicked() {
        // Hands the avatar model assembled in avatarView to the presenter. The nickname has
        // already been pushed to the presenter on each edit.
        GameResources.playSound(this, "click");
        presenter.selectAvatar(avatarView.getAvatarModel());
    }

    @Override
    public void hideLoading() {
        // Reverses showLoading: the overlay is removed from layout, the start button returns, and
        // the animation is paused rather than left running.
        rlLoadAnim.setVisibility(View.GONE);
        textViewStartButton.setVisibility(View.VISIBLE);
        lottieLoadAnim.pauseAnimation();
    }

    @Override
    public void showLoading() {
        // The start button becomes INVISIBLE rather than GONE, so it keeps its space while the
        // loading overlay plays on top.
        textViewStartButton.setVisibility(View.INVISIBLE);
        rlLoadAnim.setVisibility(View.VISIBLE);
        lottieLoadAnim.playAnimation();
    }

    @Override
    public void onPlayerCreated(Player currentPlayer) {
        StartGameActivity.launch(this);
    }

    /**
     * Detects the soft keyboard closing by comparing the window's visible height across layout
     * passes, then takes focus off the nickname field.
     */
    private void setupKeyboardListener() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private int previousHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int height = visibleFrame.height();
                // previousHeight starts at 0, so the first pass only records a height. Growth by
                // more than 150 pixels counts as a close: from 1800 to 2000, 1800 + 150 = 1950 <
                // 2000, so focus is cleared.
                if (previousHeight != 0) {
                    if (previousHeight > (height + 150)) {

                    } else if ((previousHeight + 150) < height) {
                        // The visible frame grew noticeably, so the keyboard was closed
                        activityCreateAvatarEditTextNickname.clearFocus();
                    }
                }
                // Updated on every pass, so each comparison is against the layout just before it
                // and not against the first one.
                previousHeight = height;
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GameResources.playSound(this, "swish");
    }
}
