/*
 * Connects CreateAvatarActivity's fields and handlers to its layout. The constructor looks up each
 * view by id, assigns the typed ones to the activity's fields, and attaches click listeners or a
 * text watcher. unbind undoes all of it. Views that carry a listener are also kept here, because
 * unbind still needs them after it has nulled the activity's own fields. A binding can be unbound
 * only once.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.avatar_view.ChooseAvatarView;

public class CreateAvatarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call detects that the bindings are already
   * gone.
   */
  private CreateAvatarActivity target;

  /**
   * Each of these fields holds a view that got a listener in the constructor, kept so unbind can
   * remove exactly that listener.
   */
  private View backButtonView;

  private View genderButtonView;

  private TextWatcher nicknameTextWatcher;

  private View nicknameView;

  private View faceButtonView;

  private View hairButtonView;

  private View startButtonView;

  @UiThread
  public CreateAvatarActivity_ViewBinding(final CreateAvatarActivity target, View source) {
    this.target = target;

    View view;
    target.rlLoadAnim = Utils.findRequiredViewAsType(source, R.id.rl_load_anim, "field 'rlLoadAnim'", RelativeLayout.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", ChooseAvatarView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar_gender_btn, "field 'ivAvatarGenderBtn' and method 'onIvAvatarGenderBtnClicked'");
    target.ivAvatarGenderBtn = Utils.castView(view, R.id.iv_avatar_gender_btn, "field 'ivAvatarGenderBtn'", ImageView.class);
    genderButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAvatarGenderBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_btn, "field 'textViewStartButton' and method 'onStartClicked'");
    target.textViewStartButton = Utils.castView(view, R.id.tv_start_btn, "field 'textViewStartButton'", TextView.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityCreateAvatar_editText_nickname, "field 'activityCreateAvatarEditTextNickname' and method 'onNickNameTextChange'");
    target.activityCreateAvatarEditTextNickname = Utils.castView(view, R.id.activityCreateAvatar_editText_nickname, "field 'activityCreateAvatarEditTextNickname'", EditText.class);
    nicknameView = view;
    // Only onTextChanged forwards, once per change, and that includes programmatic setText calls.
    // This is why the activity's nickname handler is re-entered when it rewrites the text.
    nicknameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNickNameTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nicknameTextWatcher);
    target.lottieLoadAnim = Utils.findRequiredViewAsType(source, R.id.lottie_load_anim, "field 'lottieLoadAnim'", LottieAnimationView.class);
    // The face, back and hair buttons are bound for clicks only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_avatar_face_btn, "method 'onIvAvatarFaceBtnClicked'");
    faceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAvatarFaceBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_button, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_hair_btn, "method 'onIvAvatarHairBtnClicked'");
    hairButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAvatarHairBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAvatarActivity target = this.target;
    // The target is cleared first, so a repeated call fails here instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and detaching the listeners lets the old views be collected
    // and stops late clicks or text changes from reaching the activity.
    target.rlLoadAnim = null;
    target.avatarView = null;
    target.ivAvatarGenderBtn = null;
    target.textViewStartButton = null;
    target.activityCreateAvatarEditTextNickname = null;
    target.lottieLoadAnim = null;

    genderButtonView.setOnClickListener(null);
    genderButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    ((TextView) nicknameView).removeTextChangedListener(nicknameTextWatcher);
    // Nulled only after removeTextChangedListener has used the same instance the constructor
    // added.
    nicknameTextWatcher = null;
    nicknameView = null;
    faceButtonView.setOnClickListener(null);
    faceButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    hairButtonView.setOnClickListener(null);
    hairButtonView = null;
  }
}
