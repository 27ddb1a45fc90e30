/*
 * Frames each app dialog in a shared layout with a close icon, a content area for the subclass's
 * layout, a bottom button and a loading animation that can replace the button. Subclasses supply
 * the content layout, the button's visibility and a bind target, and may change the close
 * behaviour and the window size. onCreate sets a no-title style, onCreateView inflates the frame
 * and the content and fills the view fields, and onStart sizes the window, removes the dim and
 * stops outside taps from cancelling. The getters and button-loading methods read those fields, so
 * they depend on onCreateView having run.
 */
package com.mirovel.playall.playall.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.util.GameResources;

public abstract class BaseDialogFragment extends DialogFragment{

    private FrameLayout contentContainer;
    private TextView bottomButton;
    private RelativeLayout loadAnimContainer;
    private LottieAnimationView loadAnim;

    private ImageView closeIcon;

    public abstract int getContentLayoutRes();

    public abstract boolean isBottomButtonVisible();

    /**
     * When this returns false, the close icon does nothing: it neither dismisses the dialog nor
     * plays the click sound.
     */
    public boolean canDismissOnClose(){
        return true;
    }

    /**
     * The defaults are full width and as tall as the content; onStart passes both values to the
     * window.
     */
    public int getDialogWidth () {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    public int getDialogHeight () {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();

        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // is left alone.
        if (dialog != null) {

            int width = getDialogWidth();
            int height = getDialogHeight();

            // This runs on every start, so getDialogWidth and getDialogHeight are applied again
            // after each restart.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Outside taps no longer cancel the dialog; cancelling with the back key is not
            // changed here.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // A transparent window background leaves only what the inflated layout draws visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.base_dialog_layout, container, false);

        closeIcon = view.findViewById(R.id.iv_close_icon);


        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canDismissOnClose()) {
                    dismiss();
                    GameResources.playSound(getActivity(),"click");
                }
            }
        });

        // Plays each time the view is created, as the dialog appears.
        GameResources.playSound(getActivity(),"button_born");

        contentContainer = view.findViewById(R.id.fl_content_container);
        bottomButton = view.findViewById(R.id.tv_bottom_button);
        loadAnimContainer =  view.findViewById(R.id.rl_load_anim);
        loadAnim = view.findViewById(R.id.lottie_load_anim);

        // The container is passed only for layout params because attachToRoot is false; addView
        // below attaches the content.
        View content =inflater.inflate(getContentLayoutRes(), contentContainer, false);

        contentContainer.addView(content);

        // The button is visible in the layout and is only hidden here; in this class, only
        // hideButtonLoading makes it visible again.
        if (!isBottomButtonVisible())
            bottomButton.setVisibility(View.GONE);

        // The animation style is set on the window attributes used when the dialog shows and
        // hides.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BaseDialogAnimation;

        return view;
    }

    /**
     * Null until onCreateView has run.
     */
    public View getContentContainer() {
        return contentContainer;
    }

    public TextView getBottomButton() {
        return bottomButton;
    }

    /**
     * INVISIBLE keeps the button's space, so the layout does not shift. hideButtonLoading shows
     * the button again.
     */
    public void showButtonLoading(){
        bottomButton.setVisibility(View.INVISIBLE);
        loadAnimContainer.setVisibility(View.VISIBLE);
        loadAnim.playAnimation();
    }

    /**
     * Gives the button back, e.g. when the request behind it failed and the input is to be
     * corrected. Does nothing before the view exists.
     */
    public void hideButtonLoading(){
        if (bottomButton == null) return;
        loadAnim.cancelAnimation();
        loadAnimContainer.setVisibility(View.GONE);
        bottomButton.setVisibility(View.VISIBLE);
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    /**
     * This object's ButterKnife bindings are made against the dialog's whole view;
     * ButtonDialogFragment binds it in onCreateView.
     */
    public abstract Object getBindTarget();
}
