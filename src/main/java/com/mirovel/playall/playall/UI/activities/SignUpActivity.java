/*
 * Hosts sign-in, registration and the KVK agreement text as pages of a BookView, and keeps a stack
 * of shown pages so the toolbar back button and the system back key walk back through them.
 * onCreate reads the LoginType extra, then setupBookView builds the four page holders, puts the
 * registration page on the current page and turns the book after a second. The registration and
 * sign-in holders each own a presenter whose view callbacks show dialogs, toggle loading overlays
 * or launch the next activity. onDestroy disposes both presenters, so it relies on the holders
 * built during onCreate.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.UI.dialogs.MessageDialog;
import com.mirovel.playall.playall.UI.dialogs.ResetPasswordEmailDialog;
import com.mirovel.playall.playall.UI.dialogs.ResetPasswordInputDialog;
import com.mirovel.playall.playall.UI.dialogs.SingleInputDialog;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.custom_widgets.BookView;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.ui.login.LoginType;
import com.mirovel.playall.ui.login.ManualLoginPresenter;
import com.mirovel.playall.ui.login.ManualLoginView;
import com.mirovel.playall.ui.register.RegisterPresenter;
import com.mirovel.playall.ui.register.RegisterView;

import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SignUpActivity extends BaseActivity {

    /**
     * Returns the activity itself, so the anonymous listeners below can load animations through
     * getContext() without an outer-class reference.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Filled by ButterKnife.bind(this) in onCreate after setContentView; it is null before that.
     */
    @BindView(R.id.book_view)
    BookView bookView;
    /**
     * Each holder wraps one inflated page. All four are created together in setupBookView, and
     * their views are compared by reference against the top of viewStack.
     */
    private NewPlayerViewHolder newPlayerHolder;
    private LoginViewHolder loginHolder;



    private KVKViewHolder kvkHolder;

    private VerifyAccountViewHolder verifyAccountHolder;
    /**
     * Intent extra key shared by launch and onCreate; changing it on one side only would leave
     * loginType null.
     */
    private static String loginTypeExtra = "EXTRAS_LOGIN_TYPE";

    /**
     * Null when the activity was started without the extra; it is passed as is to the register
     * call.
     */
    private LoginType loginType;

    /**
     * Starts the activity with the login type stored as a Serializable extra, which onCreate casts
     * back to LoginType.
     */
    public static void launch(Context context, LoginType loginType) {
        context.startActivity(new Intent(context, SignUpActivity.class).putExtra(loginTypeExtra, loginType));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        // Without the extra, loginType keeps its default null.
        if (getIntent().getSerializableExtra(loginTypeExtra) != null) {
            loginType = (LoginType) getIntent().getSerializableExtra(loginTypeExtra);
        }

        // Runs after ButterKnife.bind, since setup uses bookView and tvToolbarTitle.
        setupBookView();
    }


    @Override
    protected void onDestroy() {
        // Disposes the presenters' pending work before the activity goes. Both holders are created
        // by setupBookView during onCreate.
        newPlayerHolder.registrationPresenter.disposeAll();
        loginHolder.loginPresenter.disposeAll();
        super.onDestroy();
    }

    private void setupBookView() {
        // The stack starts empty; the registration page is pushed only when the first page flip
        // finishes.
        viewStack = new Stack<>();
        // Turns the page once, 1000 ms after setup, through a Handler on the thread that runs
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bookView.turnPage();
            }
        }, 1000);
        // The listener is set before the holders exist, and its callbacks read the holder fields.
        // Those fields are assigned later in this call, before the posted 1000 ms turn can run on
        // this same thread.
        bookView.setListener(new BookView.PageTurnListener() {
            @Override
            public void onPageFlipped() {
                // After the first flip the title shows and the registration page becomes the
                // bottom of viewStack, so back from any later page can return to it.
                tvToolbarTitle.setVisibility(View.VISIBLE);
                tvToolbarTitle.setText("Yeni Oyuncu");
                viewStack.add(newPlayerHolder.view);
                newPlayerHolder.etNameSurname.clearFocus();
                newPlayerHolder.tvSignupBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter_anim));
                newPlayerHolder.tvLoginBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter_anim));


            }

            @Override
            public void onTurnBack() {
                // Only hides the title; the stack is left as it is.
                tvToolbarTitle.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onPageSwapped() {
                // Sets the title and focus for whichever holder's view is on top of the stack,
                // compared by reference; an empty stack changes nothing. For example, after
                // showLoginPage pushes the sign-in view, the top is loginHolder.view and the title
                // becomes Giriş Yap.
                if (!viewStack.isEmpty()) {
                    if (viewStack.peek() == loginHolder.view) {
                        tvToolbarTitle.setText("Giriş Yap");
                        loginHolder.etEmailAddress.clearFocus();

                        loginHolder.tvSendBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter_anim));
                        loginHolder.tvForgetPasswordBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter_anim));

                    } else if (viewStack.peek() == verifyAccountHolder.view) {
                        // The verification branch sets no title, so the previous page's title
                        // stays.
                        verifyAccountHolder.etVerifyCode.clearFocus();
                        verifyAccountHolder.tvApproveBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter_anim));
                    } else if (viewStack.peek() == kvkHolder.view) {
                        tvToolbarTitle.setText("KVK Sözleşmesi");
                    } else if (viewStack.peek() == newPlayerHolder.view) {
                        tvToolbarTitle.setText("Yeni Oyuncu");
                    }
                }


            }
        });


        // Each page is inflated with the book's container as parent but not attached, so it gets
        // that container's layout parameters while BookView decides when to add it.
        newPlayerHolder = new NewPlayerViewHolder(LayoutInflater.from(this).inflate(R.layout.item_sign_up, bookView.getContainer(), false));

        loginHolder = new LoginViewHolder(LayoutInflater.from(this).inflate(R.layout.item_sign_in, bookView.getContainer(), false));

        kvkHolder = new KVKViewHolder(LayoutInflater.from(this).inflate(R.layout.item_kvk_agreement, bookView.getContainer(), false));

        verifyAccountHolder = new VerifyAccountViewHolder(LayoutInflater.from(this).inflate(R.layout.item_verify_account, bookView.getContainer(), false));
        // Only the registration page is placed now; the others are shown later through
        // setPageInstant or addPageWithTurn.
        bookView.addToCurrentPage(newPlayerHolder.view);

    }

    @OnClick(R.id.iv_back_btn)
    public void onBackClicked() {
        // The soft keyboard is closed before any page change or finish.
        hideKeyboard(bookView);
        // Pops the current page, then decides by what is left. With stack [registration, sign-in],
        // the pop leaves [registration], so the registration view is turned back in with
        // addPageWithTurn. With stack [registration], the pop leaves it empty, and with the book
        // idle the activity finishes.
        if (!viewStack.isEmpty()) {
            viewStack.pop();
        }
        // With the stack empty, an idle book ends the activity; otherwise the book is turned again
        // instead of finishing.
        if (viewStack.isEmpty()) {
            if (bookView.isIdle()) {
                GameResources.playSound(this, "swish");
                finish();
            } else {
                GameResources.playSound(this, "click");

                bookView.turnPage();
            }
        } else {
            GameResources.playSound(this, "click");
            bookView.addPageWithTurn(viewStack.peek());
        }

    }

    /**
     * Pages in the order they were shown, with the current one on top; it is created in
     * setupBookView, so it is null until onCreate runs.
     */
    Stack<View> viewStack;

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same stack logic as the toolbar button.
        // super.onBackPressed is not called here, so the activity finishes only through the
        // empty-stack branch.
        onBackClicked();
    }


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Holder for the registration page: it binds its views, owns a RegisterPresenter, and wires
     * the KVK link, the switch to sign-in, the register button and the agreement checkbox.
     */
    public class NewPlayerViewHolder {
        View view;
        @BindView(R.id.et_name_surname)
        EditText etNameSurname;
        @BindView(R.id.et_email_address)
        EditText etEmailAddress;
        @BindView(R.id.et_password)
        EditText etPassword;
        @BindView(R.id.et_gsm_no)
        EditText etGsmNo;
        @BindView(R.id.rb_confirm_aggrement)
        CheckBox rbConfirmAggrement;
        @BindView(R.id.tv_signup_btn)
        TextView tvSignupBtn;
        @BindView(R.id.tv_login_btn)
        TextView tvLoginBtn;
        @BindView(R.id.tv_kvk)
        TextView tvKvk;
        @BindView(R.id.rl_load_anim)
        RelativeLayout rlLoadAnim;
        @BindView(R.id.lottie_load_anim)
        LottieAnimationView lottieLoadAnim;



        /**
         * Created in the constructor and disposed in onDestroy.
         */
        RegisterPresenter registrationPresenter;
        /**
         * Last confirmation dialog shown, kept so hideLoading can restore its button; it is null
         * until the presenter first asks for confirmation.
         */
        SingleInputDialog confirmDialog;


        public NewPlayerViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            registrationPresenter = new RegisterPresenter(new RegisterView() {
                // Each submitted code first puts the dialog's button into its loading state, then
                // reaches the presenter's callback. The wrapper passed along treats cancel and
                // dismiss the same.
                @Override
                public void showConfirmDialog(Function2<? super String, ? super DialogInterface, Unit> callback) {
                    SingleInputDialog dialog = new SingleInputDialog();
                    confirmDialog = dialog;
                    dialog.setTitleText("Hesabınızı doğrulayın");
                    dialog.setDetail("Lütfen mailinize gelen onay kodunu giriniz.");
                    dialog.setHintText("Kod");
                    dialog.setInputListener(new SingleInputDialog.InputListener() {
                        @Override
                        public void onInput(String input) {
                            dialog.showButtonLoading();
                            // the callback closes the dialog through this interface once the code is handled
                            callback.invoke(input, new DialogInterface() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void dismiss() {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    SignUpActivity.this.showDialog(dialog);
                }

                // Launches CreateAvatarActivity with MANUAL_LOGIN.
                public void openAvatarCreation(LoginType loginType) {
                    CreateAvatarActivity.launch(SignUpActivity.this, LoginType.MANUAL_LOGIN);
                }

                // Shows the success dialog; only its confirm button moves on, dismissing the
                // dialog first and then opening avatar creation.
                @Override
                public void navigateToHome() {
                    MessageDialog dialog = new MessageDialog();
                    dialog.setTitle("Tebrikler");
                    dialog.setMessage("Kaydınız başarı ile oluşturulmuştur.");
                    dialog.setCallback(new MessageDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            openAvatarCreation(LoginType.MANUAL_LOGIN);
                        }
                    });
                    SignUpActivity.this.showDialog(dialog);
                }

                @Override
                public void navigateToMain() {
                    MessageDialog dialog = new MessageDialog();
                    dialog.setTitle("Tebrikler");
                    dialog.setMessage("Kaydınız başarı ile oluşturulmuştur.");
                    dialog.setCallback(new MessageDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            // NEW_TASK with CLEAR_TASK drops this activity and the rest of the
                            // task, so back from the start screen cannot return to sign-up.
                            startActivity(new Intent(SignUpActivity.this, StartGameActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    });
                    SignUpActivity.this.showDialog(dialog);
                }

                @Override
                public void showMessageDialog(String message) {
                    MessageDialog dialog = new MessageDialog();
                    dialog.setTitle("Dikkat!");
                    dialog.setMessage(message);
                    SignUpActivity.this.showDialog(dialog);
                }

                @Override
                public void showError(String error) {
                    // Errors and plain messages share one dialog titled Dikkat!.
                    showMessageDialog(error);
                }

                @Override
                public void showLoading() {
                    // The signup button is made invisible while the overlay plays, so it takes no
                    // taps during the request.
                    rlLoadAnim.setVisibility(View.VISIBLE);
                    tvSignupBtn.setVisibility(View.INVISIBLE);
                    lottieLoadAnim.playAnimation();
                }

                @Override
                public void hideLoading() {
                    // Reverses the visibility changes made by showLoading.
                    rlLoadAnim.setVisibility(View.INVISIBLE);
                    tvSignupBtn.setVisibility(View.VISIBLE);
                    // A wrong code keeps the confirm dialog open: its button comes back.
                    if (confirmDialog != null) confirmDialog.hideButtonLoading();
                }
            });
            // Makes the agreement name a link that opens the KVK page; updateDrawState drops the
            // default underline and paints it in fire_engine_red.
            ClickableSpan kvkSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    SignUpActivity.this.showKvkPage();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.fire_engine_red));
                }
            };
            SpannableString kvkSpannableString = new SpannableString("KVK Sözleşmesi");
            // The span covers the whole string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE
            // keeps it from growing over text inserted at either edge.
            kvkSpannableString.setSpan(kvkSpan, 0, kvkSpannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            // expandTemplate puts the spanned string in place of ^1 and keeps its span, so only
            // the agreement name is clickable and the rest of the sentence stays plain.
            CharSequence text = TextUtils.expandTemplate("^1 'ni okudum ve onaylıyorum.", kvkSpannableString);
            tvKvk.setText(text);
            // Without LinkMovementMethod, the TextView would not pass touches on to the
            // ClickableSpan.
            tvKvk.setMovementMethod(LinkMovementMethod.getInstance());
            tvLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameResources.playSound(SignUpActivity.this, "click");
                    // Switches to sign-in at once and pushes it, so back returns here.
                    showLoginPage();
                }
            });
            tvSignupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox is checked again at click time; an unchecked box shows a
                    // warning instead of calling the presenter.
                    if (newPlayerHolder.rbConfirmAggrement.isChecked()) {
                        GameResources.playSound(SignUpActivity.this, "click");
                        // Sends the four fields' text as typed, with no trimming here, plus
                        // loginType, which is null if the launch extra was missing.
                        registrationPresenter.register(newPlayerHolder.etNameSurname.getText().toString(),newPlayerHolder.etEmailAddress.getText().toString(),newPlayerHolder.etPassword.getText().toString(),newPlayerHolder.etGsmNo.getText().toString(),loginType);
                    } else {
                        MessageDialog dialog = new MessageDialog();
                        dialog.setTitle("Dikkat");
                        dialog.setMessage("Devam etmek için KVK Sözleşmesini Onaylamanız Gerekmektedir");
                        showDialog(dialog);
                    }
                }
            });
            // Keeps the button's enabled state and alpha in step with the box: unchecked gives
            // disabled at 0.5, checked gives enabled at 1. The listener fires only on changes, so
            // the button's first state comes from the layout.
            rbConfirmAggrement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isChecked()) {
                        tvSignupBtn.setEnabled(false);
                        tvSignupBtn.setAlpha(0.5F);
                    } else {
                        tvSignupBtn.setEnabled(true);
                        tvSignupBtn.setAlpha(1F);
                    }
                }
            });
        }
    }

    /**
     * Holder for the sign-in page, built like the registration holder, with a ManualLoginPresenter
     * that also drives the password reset dialogs.
     */
    public class LoginViewHolder {
        View view;
        @BindView(R.id.et_email_address)
        EditText etEmailAddress;
        @BindView(R.id.et_password)
        EditText etPassword;
        @BindView(R.id.rb_confirm_aggrement)
        CheckBox rbConfirmAggrement;
        @BindView(R.id.tv_send_btn)
        TextView tvSendBtn;
        @BindView(R.id.tv_forget_password_btn)
        TextView tvForgetPasswordBtn;
        @BindView(R.id.tv_kvk)
        TextView tvKvk;
        @BindView(R.id.lottie_load_anim)
        LottieAnimationView lottieLoadAnim;
        @BindView(R.id.rl_load_anim)
        RelativeLayout rlLoadAnim;

        ManualLoginPresenter loginPresenter;


        public LoginViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            loginPresenter = new ManualLoginPresenter(new ManualLoginView() {
                @Override
                public void showError(String error) {
                    showMessageDialog(error);
                }

                @Override
                public void showSecurityCodeSent() {
                    // Opens the reset dialog where a code and a new password are entered. A
                    // submission goes to resetPassword and then closes the dialog. A mismatch or
                    // an empty code opens a separate warning on top and leaves the reset dialog
                    // open.
                    ResetPasswordInputDialog dialog = new ResetPasswordInputDialog();
                    dialog.setCallback(new ResetPasswordInputDialog.ResetCallback() {
                        @Override
                        public void onResetSubmitted(String code, String newPassword) {
                            loginPresenter.resetPassword(code, newPassword);
                            dialog.dismiss();
                        }

                        @Override
                        public void onPasswordMismatch() {
                            MessageDialog dialog = new MessageDialog();
                            dialog.setTitle("Dikkat");
                            dialog.setMessage("Girdiğiniz şifreler birbirleri ile uyuşmuyor.");
                            SignUpActivity.this.showDialog(dialog);
                        }

                        @Override
                        public void onCodeMissing() {
                            MessageDialog dialog = new MessageDialog();
                            dialog.setTitle("Dikkat");
                            dialog.setMessage("Kod alanı boş bırakılamaz.");
                            SignUpActivity.this.showDialog(dialog);
                        }
                    });
                    SignUpActivity.this.showDialog(dialog);
                }

                @Override
                public void showPasswordReset() {
                    MessageDialog dialog = new MessageDialog();
                    dialog.setTitle("Tebrikler");
                    dialog.setMessage("Şifreniz başarıyla değiştirildi.");
                    SignUpActivity.this.showDialog(dialog);
                }

                @Override
                public void navigateToLogin(LoginType loginType) {
                    // Launches CreateAvatarActivity with MANUAL_LOGIN.
                    CreateAvatarActivity.launch(SignUpActivity.this, LoginType.MANUAL_LOGIN);
                }

                @Override
                public void navigateToHome() {
                    StartGameActivity.launch(SignUpActivity.this);
                }

                @Override
                public void showMessageDialog(String message) {
                    MessageDialog dialog = new MessageDialog();
                    dialog.setTitle("Dikkat!");
                    dialog.setMessage(message);
                    SignUpActivity.this.showDialog(dialog);
                }

                @Override
                public void showLoading() {
                    // Hides the send button so it takes no taps while the overlay plays.
                    tvSendBtn.setVisibility(View.INVISIBLE);
                    rlLoadAnim.setVisibility(View.VISIBLE);
                    lottieLoadAnim.playAnimation();
                }

                @Override
                public void hideLoading() {
                    tvSendBtn.setVisibility(View.VISIBLE);
                    rlLoadAnim.setVisibility(View.INVISIBLE);
                    lottieLoadAnim.playAnimation();
                }
            });
            ClickableSpan kvkSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    SignUpActivity.this.showKvkPage();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.fire_engine_red));
                }
            };
            SpannableString kvkSpannableString = new SpannableString("KVK Sözleşmesi");
            kvkSpannableString.setSpan(kvkSpan, 0, kvkSpannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            CharSequence text = TextUtils.expandTemplate("^1 'ni okudum ve onaylıyorum.", kvkSpannableString);
            tvKvk.setText(text);
            tvKvk.setMovementMethod(LinkMovementMethod.getInstance());
            // Forgot password asks for an email in its own dialog, closes that dialog, then passes
            // the email to forgotPassword.
            tvForgetPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameResources.playSound(SignUpActivity.this, "click");
                    ResetPasswordEmailDialog dialog = new ResetPasswordEmailDialog();
                    dialog.setCallback(new ResetPasswordEmailDialog.EmailCallback() {
                        @Override
                        public void onEmailSubmitted(String email) {
                            dialog.dismiss();
                            loginPresenter.forgotPassword(email);

                        }
                    });
                    SignUpActivity.this.showDialog(dialog);
                }
            });
            tvSendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the sign-in holder's checkbox; when it is unchecked, the activity's
                    // showMessageDialog shows the agreement warning instead of making a login
                    // call.
                    if (loginHolder.rbConfirmAggrement.isChecked()) {
                        GameResources.playSound(SignUpActivity.this, "click");
                        loginPresenter.login(loginHolder.etEmailAddress.getText().toString(),loginHolder.etPassword.getText().toString());

                    } else {
                        SignUpActivity.this.showMessageDialog("Devam etmek için KVK Sözleşmesini Onaylamanız Gerekmektedir");
                    }
                }
            });


            // Same enable and alpha rule as on the registration page, applied to the send button.
            rbConfirmAggrement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isChecked()) {
                        tvSendBtn.setEnabled(false);
                        tvSendBtn.setAlpha(0.5F);
                    } else {
                        tvSendBtn.setEnabled(true);
                        tvSendBtn.setAlpha(1F);
                    }
                }
            });
        }
    }


    /**
     * Binds the verification page's views only; it sets no listeners and has no presenter.
     */
    public class VerifyAccountViewHolder {
        View view;
        @BindView(R.id.tv_email_address)
        TextView tvEmailAddress;
        @BindView(R.id.et_verify_code)
        EditText etVerifyCode;
        @BindView(R.id.tv_send_again_code)
        TextView tvSendAgainCode;
        @BindView(R.id.tv_remaining_time)
        TextView tvRemainingTime;
        @BindView(R.id.tv_approve_btn)
        TextView tvApproveBtn;

        public VerifyAccountViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the KVK agreement text page; it only binds tvKVVK.
     */
    public class KVKViewHolder {
        @BindView(R.id.tv_kvvk)
        TextView tvKVVK;
        private View view;

        public KVKViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the agreement page at once without a turn, then pushes it, so the next back pops it
     * and turns the previous page back in.
     */
    private void showKvkPage() {
        bookView.setPageInstant(kvkHolder.view);
        viewStack.push(kvkHolder.view);


    }

    private void showLoginPage() {
        bookView.setPageInstant(loginHolder.view);
        viewStack.push(loginHolder.view);
    }

    /**
     * Closes the soft keyboard using the given view's window token; a null view or a missing input
     * service skips it.
     */
    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
