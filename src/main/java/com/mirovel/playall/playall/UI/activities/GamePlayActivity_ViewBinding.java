/*
 * Connects GamePlayActivity's fields and click handlers to its layout. The constructor looks up
 * each id in source and stores the typed views in the activity's fields. Ten of those views also
 * get a debounced click listener and are kept in this class. unbind nulls the activity's fields,
 * then detaches and drops those ten listeners. The true-answer and false-answer gold labels both
 * forward to the one onGoldButtonClicked handler. The pause button is bound for clicks only and
 * has no activity field. A second unbind call throws.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.CircleShineView;
import com.mirovel.playall.playall.custom_widgets.RemainingTimeAnimation;
import com.mirovel.playall.playall.custom_widgets.question_card_view.QuestionCardView;
import com.mirovel.playall.playall.custom_widgets.space_view.SpaceAnimationPlanets;
import com.mirovel.playall.playall.custom_widgets.space_view.SpaceAnimationView;

public class GamePlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so it doubles as the marker that
   * bindings were cleared.
   */
  private GamePlayActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener in the constructor, and unbind
   * uses them to remove those listeners.
   */
  private View startButtonView;

  private View jokerCategoryButtonView;

  private View joker1ContainerView;

  private View hintContainerView;

  private View questionCard1View;

  private View questionCard2View;

  private View stopButtonView;

  private View trueAnswerGoldView;

  private View falseAnswerGoldView;

  private View pauseButtonView;

  @UiThread
  public GamePlayActivity_ViewBinding(final GamePlayActivity target, View source) {
    this.target = target;

    View view;
    target.ivTarget = Utils.findRequiredViewAsType(source, R.id.iv_target, "field 'ivTarget'", ImageView.class);
    target.countDownTimer = Utils.findRequiredViewAsType(source, R.id.count_down_timer, "field 'countDownTimer'", RemainingTimeAnimation.class);
    // llStartBtnTimer is cast to RemainingTimeAnimation, the same type as countDownTimer, so the
    // view at ll_start_btn_timer must be one.
    target.llStartBtnTimer = Utils.findRequiredViewAsType(source, R.id.ll_start_btn_timer, "field 'llStartBtnTimer'", RemainingTimeAnimation.class);
    // The start container is both an activity field and a click target, and its clicks go to
    // onStartClicked.
    view = Utils.findRequiredView(source, R.id.ll_start_btn_container, "field 'llStartBtnContainer' and method 'onStartClicked'");
    target.llStartBtnContainer = Utils.castView(view, R.id.ll_start_btn_container, "field 'llStartBtnContainer'", LinearLayout.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    // The joker RecyclerView is only looked up here, and this binding sets no adapter or layout
    // manager on it.
    target.rvJokerPlanets = Utils.findRequiredViewAsType(source, R.id.rv_joker_planets, "field 'rvJokerPlanets'", RecyclerView.class);
    // The joker category button is both a field and a click target for onJokerCategorySelected.
    // The category container that follows is a plain field.
    view = Utils.findRequiredView(source, R.id.ll_joker_cat_selection_btn, "field 'llJokerCatSelectionBtn' and method 'onJokerCategorySelected'");
    target.llJokerCatSelectionBtn = Utils.castView(view, R.id.ll_joker_cat_selection_btn, "field 'llJokerCatSelectionBtn'", LinearLayout.class);
    jokerCategoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJokerCategorySelected();
      }
    });
    target.rlJokerCategoryContainer = Utils.findRequiredViewAsType(source, R.id.rl_joker_category_container, "field 'rlJokerCategoryContainer'", RelativeLayout.class);
    target.ivBottomHub = Utils.findRequiredViewAsType(source, R.id.iv_bottom_hub, "field 'ivBottomHub'", ImageView.class);
    // These views are assigned as fields only and get no listeners from this binding.
    target.lottieLoadAnim = Utils.findRequiredViewAsType(source, R.id.lottie_load_anim, "field 'lottieLoadAnim'", LottieAnimationView.class);
    target.flLoadBtn = Utils.findRequiredViewAsType(source, R.id.fl_load_btn, "field 'flLoadBtn'", FrameLayout.class);
    // The stop button keeps a field for the activity and sends clicks to onStopButtonClicked.
    view = Utils.findRequiredView(source, R.id.tv_stop_btn, "field 'tvStopBtn' and method 'onStopButtonClicked'");
    target.tvStopBtn = Utils.castView(view, R.id.tv_stop_btn, "field 'tvStopBtn'", TextView.class);
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopButtonClicked();
      }
    });
    // The Lottie start animation, category container, planet animation, spacing and space
    // background are plain fields with no listeners.
    target.lottieStartBtn = Utils.findRequiredViewAsType(source, R.id.lottie_start_btn, "field 'lottieStartBtn'", LottieAnimationView.class);
    target.rlCategoryContainer = Utils.findRequiredViewAsType(source, R.id.rl_planet_cat_container, "field 'rlCategoryContainer'", RelativeLayout.class);
    target.lottiePlanetAnim = Utils.findRequiredViewAsType(source, R.id.lottie_planet_anim, "field 'lottiePlanetAnim'", LottieAnimationView.class);
    target.bottomSpacing = Utils.findRequiredViewAsType(source, R.id.bottom_spacing, "field 'bottomSpacing'", Space.class);
    target.spaceBg = Utils.findRequiredViewAsType(source, R.id.space_bg, "field 'spaceBg'", SpaceAnimationView.class);
    // Each question card has its own handler, onQues1Clicked or onQues2Clicked, so a click on
    // either card reaches a different method.
    view = Utils.findRequiredView(source, R.id.ques_cards1, "field 'quesCards1' and method 'onQues1Clicked'");
    target.quesCards1 = Utils.castView(view, R.id.ques_cards1, "field 'quesCards1'", QuestionCardView.class);
    questionCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQues1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ques_cards2, "field 'quesCards2' and method 'onQues2Clicked'");
    target.quesCards2 = Utils.castView(view, R.id.ques_cards2, "field 'quesCards2'", QuestionCardView.class);
    questionCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQues2Clicked();
      }
    });
    // The gold amount, gold count button and true-answer icon and text are plain fields. Only the
    // gold label after them gets a listener.
    target.tvGoldAmount = Utils.findRequiredViewAsType(source, R.id.tv_gold_amount, "field 'tvGoldAmount'", TextView.class);
    target.llGoldCountBtn = Utils.findRequiredViewAsType(source, R.id.ll_gold_count_btn, "field 'llGoldCountBtn'", LinearLayout.class);
    target.ivTrueAnsIc = Utils.findRequiredViewAsType(source, R.id.iv_true_ans_ic, "field 'ivTrueAnsIc'", ImageView.class);
    target.tvTrueAnsText = Utils.findRequiredViewAsType(source, R.id.tv_true_ans_text, "field 'tvTrueAnsText'", TextView.class);
    // Besides its field, this label gets a click listener that forwards to onGoldButtonClicked.
    // That is the same handler the false-answer gold label uses, so both labels behave as one gold
    // button.
    view = Utils.findRequiredView(source, R.id.tv_true_ans_gold, "field 'tvTrueAnsGold'");
    target.tvTrueAnsGold = Utils.castView(view, R.id.tv_true_ans_gold, "field 'tvTrueAnsGold'", TextView.class);
    trueAnswerGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoldButtonClicked();
      }
    });
    target.tvJoker1Count = Utils.findRequiredViewAsType(source, R.id.tv_joker1_count, "field 'tvJoker1Count'", TextView.class);
    // The first joker container sends clicks to onFlJoker1ContainerClicked, and its count label
    // above is a plain field.
    view = Utils.findRequiredView(source, R.id.fl_joker1_container, "field 'flJoker1Container' and method 'onFlJoker1ContainerClicked'");
    target.flJoker1Container = Utils.castView(view, R.id.fl_joker1_container, "field 'flJoker1Container'", FrameLayout.class);
    joker1ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlJoker1ContainerClicked();
      }
    });
    // tvHintCount and flHintContainer are bound from the joker2 ids, and the container's clicks go
    // to onFlJoker2ContainerClicked.
    target.tvHintCount = Utils.findRequiredViewAsType(source, R.id.tv_joker2_count, "field 'tvHintCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_joker2_container, "field 'flHintContainer' and method 'onFlJoker2ContainerClicked'");
    target.flHintContainer = Utils.castView(view, R.id.fl_joker2_container, "field 'flHintContainer'", FrameLayout.class);
    hintContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlJoker2ContainerClicked();
      }
    });
    target.ivFalseAnsIc = Utils.findRequiredViewAsType(source, R.id.iv_false_ans_ic, "field 'ivFalseAnsIc'", ImageView.class);
    target.tvFalseAnsText = Utils.findRequiredViewAsType(source, R.id.tv_false_ans_text, "field 'tvFalseAnsText'", TextView.class);
    // Like the true-answer gold label, this one gets a listener forwarding to onGoldButtonClicked,
    // though it is a separate listener instance.
    view = Utils.findRequiredView(source, R.id.tv_false_ans_gold, "field 'tvFalseAnsGold'");
    target.tvFalseAnsGold = Utils.castView(view, R.id.tv_false_ans_gold, "field 'tvFalseAnsGold'", TextView.class);
    falseAnswerGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoldButtonClicked();
      }
    });
    // The remaining views, from the looping planet animation to the planet background, are bound
    // as fields only.
    target.lottiePlanetAnimLoop = Utils.findRequiredViewAsType(source, R.id.lottie_planet_anim_loop, "field 'lottiePlanetAnimLoop'", LottieAnimationView.class);
    target.tvNumOfPassedQuest = Utils.findRequiredViewAsType(source, R.id.tv_num_of_passed_ques, "field 'tvNumOfPassedQuest'", TextView.class);
    target.tvNumOfTotalQues = Utils.findRequiredViewAsType(source, R.id.tv_num_of_total_ques, "field 'tvNumOfTotalQues'", TextView.class);
    target.tvPlanetCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvPlanetCategoryTitle'", TextView.class);
    target.tvPlanetCategoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_category_detail, "field 'tvPlanetCategoryDetail'", TextView.class);
    target.ivHintPlus = Utils.findRequiredViewAsType(source, R.id.iv_hint_plus, "field 'ivHintPlus'", ImageView.class);
    target.circleShineView = Utils.findRequiredViewAsType(source, R.id.circle_shine_view, "field 'circleShineView'", CircleShineView.class);
    target.spacePlanetBg = Utils.findRequiredViewAsType(source, R.id.space_planet_bg, "field 'spacePlanetBg'", SpaceAnimationPlanets.class);
    // Pause is click-only: the view is kept in pauseButtonView for unbind but never assigned to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_pause, "method 'onPauseClicked'");
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePlayActivity target = this.target;
    // Throws on a repeated call, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is nulled here, including those that also carry
    // listeners, so the activity keeps no references to the old views.
    target.ivTarget = null;
    target.countDownTimer = null;
    target.llStartBtnTimer = null;
    target.llStartBtnContainer = null;
    target.rvJokerPlanets = null;
    target.llJokerCatSelectionBtn = null;
    target.rlJokerCategoryContainer = null;
    target.ivBottomHub = null;
    target.lottieLoadAnim = null;
    target.flLoadBtn = null;
    target.tvStopBtn = null;
    target.lottieStartBtn = null;
    target.rlCategoryContainer = null;
    target.lottiePlanetAnim = null;
    target.bottomSpacing = null;
    target.spaceBg = null;
    target.quesCards1 = null;
    target.quesCards2 = null;
    target.tvGoldAmount = null;
    target.llGoldCountBtn = null;
    target.ivTrueAnsIc = null;
    target.tvTrueAnsText = null;
    target.tvTrueAnsGold = null;
    target.tvJoker1Count = null;
    target.flJoker1Container = null;
    target.tvHintCount = null;
    target.flHintContainer = null;
    target.ivFalseAnsIc = null;
    target.tvFalseAnsText = null;
    target.tvFalseAnsGold = null;
    target.lottiePlanetAnimLoop = null;
    target.tvNumOfPassedQuest = null;
    target.tvNumOfTotalQues = null;
    target.tvPlanetCategoryTitle = null;
    target.tvPlanetCategoryDetail = null;
    target.ivHintPlus = null;
    target.circleShineView = null;
    target.spacePlanetBg = null;

    // Listeners are detached through the views kept in this class, because the activity's fields
    // were just nulled. Each reference is dropped right after its listener is removed.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    jokerCategoryButtonView.setOnClickListener(null);
    jokerCategoryButtonView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    questionCard1View.setOnClickListener(null);
    questionCard1View = null;
    questionCard2View.setOnClickListener(null);
    questionCard2View = null;
    // The two gold labels are cleared separately even though they share a handler, because each
    // one got its own listener instance.
    trueAnswerGoldView.setOnClickListener(null);
    trueAnswerGoldView = null;
    joker1ContainerView.setOnClickListener(null);
    joker1ContainerView = null;
    hintContainerView.setOnClickListener(null);
    hintContainerView = null;
    falseAnswerGoldView.setOnClickListener(null);
    falseAnswerGoldView = null;
    // Pause is detached last. After this every listener the constructor attached is gone, and no
    // view reference remains in this class.
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
  }
}
