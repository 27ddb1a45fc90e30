/*
 * Asks a guest player to accept an agreement before continuing. The bottom button stays disabled
 * and half transparent until the checkbox is ticked, and the agreement name in the text is a red,
 * non-underlined link. Every outcome goes to an AggrementListener: confirming, tapping the link,
 * or cancelling through the close icon or the back key. newInstance stores the title in the
 * fragment arguments, so it survives recreation. The listener is cleared in onDestroy, so a
 * recreated dialog needs setListener again.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.ButtonDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class GuestPlayerAggrementDialog extends ButtonDialogFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rb_confirm_aggrement)
    CheckBox rbConfirmAggrement;

    @BindView(R.id.tv_kvk)
    TextView tvKvk;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AggrementListener listener;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Enabled state and alpha change together, so the button looks faded exactly when it does
        // not accept taps.
        if(buttonView.isChecked()){
            getBottomButton().setEnabled(true);
            getBottomButton().setAlpha(1.0f);
        }else{
            getBottomButton().setEnabled(false);
            getBottomButton().setAlpha(0.5f);
        }
    }

    public static GuestPlayerAggrementDialog newInstance(String dialogTitle) {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putString("dialogTitle", dialogTitle);
        GuestPlayerAggrementDialog dialog = new GuestPlayerAggrementDialog();
        dialog.setArguments(dialogBundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLinkClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.fire_engine_red));
            }
        };

        SpannableString kvkText = new SpannableString("KVK Sözleşmesi");
        kvkText.setSpan(clickableSpan, 0, kvkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // expandTemplate puts kvkText in place of ^1 and keeps its span, so only the agreement
        // name becomes clickable. The LinkMovementMethod set below is what lets that span receive
        // taps.
        CharSequence template = TextUtils.expandTemplate("^1 'ni okudum ve onaylıyorum.", kvkText);
        tvKvk.setText(template);
        tvKvk.setMovementMethod(LinkMovementMethod.getInstance());

        // The title is set only when one was passed; otherwise the text from the layout remains.
        if (getArguments() != null && getArguments().getString("dialogTitle") != null)
            tvTitle.setText(getArguments().getString("dialogTitle"));

        // The button starts disabled to match an unticked checkbox, and onCheckedChanged updates
        // it whenever the box is toggled.
        getBottomButton().setAlpha(0.5f);
        getBottomButton().setEnabled(false);

        rbConfirmAggrement.setOnCheckedChangeListener(this);

        // Sets a close handler that also reports onCancel to the listener. When canDismissOnClose
        // returns false, the tap does nothing at all.
        getCloseIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canDismissOnClose()) {
                    dismiss();
                    GameResources.playSound(getActivity(), "click");
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }
        });

        // The back key is consumed here: the dialog is cancelled, onCancel is reported, and
        // returning true stops any further handling of the key.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.cancel();
                    if (listener != null) {
                        listener.onCancel();
                    }
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    public void setListener(AggrementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonClick() {
        // The checkbox state is checked again even though the disabled button already blocks taps.
        // This method calls onConfirm but does not dismiss the dialog itself.
        if (listener != null && rbConfirmAggrement.isChecked()) {
            listener.onConfirm();
        }
    }

    @Override
    public String getButtonText() {
        return "Tamam";
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.guest_player_aggrement_dialog;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * Callbacks for the three outcomes. Each is called only while a listener is set.
     */
    public interface AggrementListener {
        void onConfirm();

        void onLinkClick();

        void onCancel();
    }
}
