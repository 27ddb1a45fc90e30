/*
 * Runs the game screen. GamePresenter pushes the category, questions, score and hint counts into
 * this activity through GameView callbacks, and the activity turns them into animations, sounds
 * and dialogs, then reports taps back to the presenter. A round goes from the category intro
 * animation, to the start button or its timer, to the planet fall and card deal. The user then
 * flips card 1 and answers under a countdown, and the gold button (or a 3000 ms auto post) either
 * reveals card 2 or resets the round and asks for the next category. The fields currentCardIndex,
 * canFlipCard and inputLocked decide which card is acted on and which taps count. Two MediaPlayer
 * fields hold the looping music, and each is stopped and released before it is replaced and when
 * the activity pauses.
 */
package com.mirovel.playall.playall.UI.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.mirovel.android.playall.R;
import com.mirovel.playall.game.GamePresenter;
import com.mirovel.playall.game.GameView;
import com.mirovel.playall.model.configuration.Category;
import com.mirovel.playall.model.game.GameEndResponse;
import com.mirovel.playall.model.game.GameRepo;
import com.mirovel.playall.model.game.Popup;
import com.mirovel.playall.model.game.Question;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.UI.adapters.JokerPlanetListAdapter;
import com.mirovel.playall.playall.UI.dialogs.ExitWarningDialog;
import com.mirovel.playall.playall.UI.dialogs.GainHintDialog;
import com.mirovel.playall.playall.UI.dialogs.MessageDialog;
import com.mirovel.playall.playall.UI.dialogs.OptionsDialog;
import com.mirovel.playall.playall.UI.dialogs.RankingMessageDialog;
import com.mirovel.playall.playall.UI.dialogs.StringResultCallback;
import com.mirovel.playall.playall.UI.dialogs.SuccessMessageDialog;
import com.mirovel.playall.playall.UI.dialogs.UseHintDialog;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.base.BaseDialogFragment;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.playall.custom_widgets.CircleShineView;
import com.mirovel.playall.playall.custom_widgets.RemainingTimeAnimation;
import com.mirovel.playall.playall.custom_widgets.question_card_view.QuestionCardView;
import com.mirovel.playall.playall.custom_widgets.space_view.SpaceAnimationPlanets;
import com.mirovel.playall.playall.custom_widgets.space_view.SpaceAnimationView;
import com.mirovel.playall.playall.sound.MusicPlayer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * User's game flow:
 *  show coutdown and start button
 *  user presses start button or timeout happens
 *  dealcard animation
 *  now user can pick cards and may use a hint
 *  user does the correct or the wrong thing
 *  gold counter appears
 *  when user presses gold button, either show the second card or reset the round
 */

public class GamePlayActivity extends BaseActivity implements GameView, OptionsDialog.SoundToggleListener, RemainingTimeAnimation.TimeOutListener, QuestionCardView.QuestionSelectionListener {
    /**
     * A dp value: launchPlanetTransition multiplies it by the display density before using it in
     * the fall distance.
     */
    private static final float TRANSLATE_VALUE = 560;
    /**
     * Scale factor that the looping planet grows to on both axes during the fall transition.
     */
    private static final float TARGET_SIZE = 10;
    /**
     * Delay in ms between a card flip and the countdown appearing, so the flip starts first.
     */
    private static final int MID_FLIP_DELAY = 200;
    /**
     * Sound names handed to GameResources.playSound for the result, tap and flip effects.
     */
    private static final String SUCCESS = "correct_answer";
    private static final String FAIL = "wrong_answer";
    private static final String CLICK = "click";
    private static final String FLIP_CARD1 = "flip_card1";
    private static final String FLIP_CARD2 = "flip_card2";
    private static final int DEAL_ANIMATION_DURATION = 200;
    /**
     * With 0 repeats the intro animation plays once, so its end listener fires and can start the
     * loop animation.
     */
    private static final int PLANET_ANIMATION_REPEAT_COUNT = 0;
    /**
     * Background speed restored in resetRound; the slower SPEED_TRANSITION is used while a planet
     * animation plays.
     */
    private static final float SPEED_REGULAR = 1.0f;
    private static final float SPEED_TRANSITION = 0.1f;
    /**
     * Value of currentCardIndex while card 1 is in play; any other value means card 2.
     */
    private static final int FIRST_CARD = 0;
    /**
     * Content URL attached to every share link built in shareResult.
     */
    private static final String PLAY_ALL_FACEBOOK_PAGE = "https://www.facebook.com/SampleGamePage/";

    @BindView(R.id.ques_cards1)
    QuestionCardView quesCards1;

    @BindView(R.id.ques_cards2)
    QuestionCardView quesCards2;

    @BindView(R.id.tv_num_of_total_ques)
    TextView tvNumOfTotalQues;

    @BindView(R.id.tv_num_of_passed_ques)
    TextView tvNumOfPassedQuest;

    @BindView(R.id.tv_gold_amount)
    TextView tvGoldAmount;

    @BindView(R.id.tv_joker1_count)
    TextView tvJoker1Count;

    @BindView(R.id.tv_joker2_count)
    TextView tvHintCount;

    @BindView(R.id.tv_category_title)
    TextView tvPlanetCategoryTitle;

    @BindView(R.id.tv_category_detail)
    TextView tvPlanetCategoryDetail;

    @BindView(R.id.tv_stop_btn)
    TextView tvStopBtn;

    @BindView(R.id.tv_true_ans_text)
    TextView tvTrueAnsText;

    @BindView(R.id.tv_true_ans_gold)
    TextView tvTrueAnsGold;

    @BindView(R.id.tv_false_ans_text)
    TextView tvFalseAnsText;

    @BindView(R.id.tv_false_ans_gold)
    TextView tvFalseAnsGold;

    @BindView(R.id.circle_shine_view)
    CircleShineView circleShineView;

    @BindView(R.id.iv_false_ans_ic)
    ImageView ivFalseAnsIc;

    @BindView(R.id.iv_true_ans_ic)
    ImageView ivTrueAnsIc;

    @BindView(R.id.iv_hint_plus)
    ImageView ivHintPlus;

    @BindView(R.id.iv_bottom_hub)
    ImageView ivBottomHub;

    @BindView(R.id.ll_gold_count_btn)
    LinearLayout llGoldCountBtn;

    @BindView(R.id.ll_start_btn_container)
    LinearLayout llStartBtnContainer;

    @BindView(R.id.rl_planet_cat_container)
    RelativeLayout rlCategoryContainer;

    @BindView(R.id.ll_start_btn_timer)
    RemainingTimeAnimation llStartBtnTimer;

    @BindView(R.id.lottie_planet_anim)
    LottieAnimationView lottiePlanetAnim;

    @BindView(R.id.lottie_planet_anim_loop)
    LottieAnimationView lottiePlanetAnimLoop;

    @BindView(R.id.lottie_start_btn)
    LottieAnimationView lottieStartBtn;

    @BindView(R.id.space_bg)
    SpaceAnimationView spaceBg;

    @BindView(R.id.space_planet_bg)
    SpaceAnimationPlanets spacePlanetBg;

    /**
     * Holds the most recent pulse animator from showCircleShine; hideCircleShine cancels only this
     * one.
     */
    ObjectAnimator shineAnimator;

    @BindView(R.id.lottie_load_anim)
    LottieAnimationView lottieLoadAnim;

    @BindView(R.id.count_down_timer)
    RemainingTimeAnimation countDownTimer;

    @BindView(R.id.ll_joker_cat_selection_btn)
    LinearLayout llJokerCatSelectionBtn;

    @BindView(R.id.fl_joker1_container)
    FrameLayout flJoker1Container;

    @BindView(R.id.fl_joker2_container)
    FrameLayout flHintContainer;

    @BindView(R.id.rl_joker_category_container)
    RelativeLayout rlJokerCategoryContainer;

    @BindView(R.id.fl_load_btn)
    FrameLayout flLoadBtn;

    @BindView(R.id.rv_joker_planets)
    RecyclerView rvJokerPlanets;

    @BindView(R.id.iv_target)
    ImageView ivTarget;

    @BindView(R.id.bottom_spacing)
    Space bottomSpacing;

    /**
     * Created in onCreate; every game decision (scores, hints, next category, popups) goes through
     * it.
     */
    private GamePresenter presenter;

    /**
     * Stays 0 for card 1, becomes 1 after the first gold click, and goes back to 0 in resetRound.
     * processAnswer, hideChoices and onTimeOut read it to pick the card to act on.
     */
    private int currentCardIndex = 0;
    private int currentCategoryId;
    /**
     * Parsed in setQuestionCount and compared with passedQuestionCount in resetRound to detect the
     * last question.
     */
    private int totalQuestions;
    private JokerPlanetListAdapter jokerPlanetAdapter;
    /**
     * Passed to the space background whenever a planet intro starts.
     */
    private float spaceSpeed = SPEED_TRANSITION;
    /**
     * Grows by one on every card flip and is shown as the passed-question counter. Nothing in this
     * class resets it.
     */
    private int passedQuestionCount = 0;
    /**
     * Cleared by either card flip and set again only in onGoldButtonClicked, so only one card can
     * be open per result.
     */
    private boolean canFlipCard = true;
    private MediaPlayer spaceTravelPlayer;
    private MediaPlayer landingPlayer;
    private String planetIntroAnimPath;
    private String planetLoopAnimPath;
    /**
     * Guards onGoldButtonClicked. It is set on the first accepted click and cleared when the next
     * result is shown, so the manual click and the auto post together advance only once.
     */
    private boolean inputLocked;
    /**
     * A dedicated handler, so removeCallbacksAndMessages(null) clears only the pending auto gold
     * clicks and no other posts.
     */
    private final Handler goldClickHandler = new Handler(Looper.getMainLooper());
    /**
     * Built lazily the first time hints are shown and reused afterwards.
     */
    private UseHintDialog useHintDialog;
    /**
     * Both are created on the first share and kept; onActivityResult forwards results to
     * callbackManager once it exists.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog = null;
    /**
     * Dialog to dismiss when a share succeeds. Each shareResult call overwrites it, so the single
     * registered callback acts on the latest popup.
     */
    private BaseDialogFragment sharedPopup;
    /**
     * True from the start of a planet intro until resetRound; showNext checks it so it does not
     * start a second intro.
     */
    private boolean planetAnimating;


    /**
     * Starts the game screen with a plain intent that carries no extras.
     */
    public static void startGame(Context callingContext) {
        Intent intent = new Intent(callingContext, GamePlayActivity.class);
        callingContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        // The order matters here: views are bound first, then listeners are attached, then the
        // presenter is created and started, because presenter callbacks touch the bound views.
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_game_play);
        ButterKnife.bind(this);
        quesCards2.setListener(this);
        quesCards1.setListener(this);
        countDownTimer.setTimeOutListener(this);

        jokerPlanetAdapter = new JokerPlanetListAdapter();
        rvJokerPlanets.setAdapter(jokerPlanetAdapter);

        // The hint button stays disabled until a card is flipped.
        disableHintButton();

        presenter = new GamePresenter(this);

        presenter.startGame();
        startSpaceMusic();

    }

    @Override
    public void setQuestionCount(String numberOfQuestions) {
        // Integer.parseInt throws NumberFormatException if the presenter sends non-numeric text.
        totalQuestions = Integer.parseInt(numberOfQuestions);
        tvNumOfTotalQues.setText(numberOfQuestions);
    }

    @Override
    public void showCategory(Category category) {
        // Only the animation file paths are stored here; playCategoryIntro plays them later.
        planetIntroAnimPath = GameResources.getComingAnimationFile(category.getId());
        planetLoopAnimPath = GameResources.getLoopAnimationFile(category.getId());
        tvPlanetCategoryDetail.setText(category.getDesc());
        tvPlanetCategoryTitle.setText(category.getTitle());
    }

    @Override
    public void showQuestions(Question q1, Question q2, String categoryTitle) {
        // Each card's theme is set from its question's category before the question content is
        // bound.
        quesCards1.setCardThemeAndContent(q1.getCategoryId());
        quesCards2.setCardThemeAndContent(q2.getCategoryId());
        quesCards1.bindQuestion(q1, categoryTitle);
        quesCards2.bindQuestion(q2, categoryTitle);
    }

    @Override
    public void setScore(String scoreAmount) {
        tvGoldAmount.setText(scoreAmount);
    }

    @Override
    public void showHintsLeft(int hintsLeft) {
        // The dialog and its confirm listener are made once. Later calls only update the count and
        // show it again. Confirming asks the presenter to remove wrong choices and disables the
        // hint button for the rest of this card.
        if (useHintDialog == null) {
            useHintDialog = new UseHintDialog();
            useHintDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.removeWrongChoices();
                    disableHintButton();
                }
            });
        }
        useHintDialog.setHintCount(hintsLeft);
        showDialog(useHintDialog);
    }

    @Override
    public void hideChoices(int hiddenChoice1, int hiddenChoice2) {
        // Disables the two given choice indexes on whichever card is currently active.
        if (currentCardIndex == FIRST_CARD) {
            quesCards1.disableChoice(hiddenChoice1);
            quesCards1.disableChoice(hiddenChoice2);
        } else {
            quesCards2.disableChoice(hiddenChoice1);
            quesCards2.disableChoice(hiddenChoice2);
        }
    }

    private void dismissHintDialog() {
        // The isVisible check means only a dialog that is on screen gets dismissed; processAnswer
        // calls this on every answer.
        if (useHintDialog != null && useHintDialog.isVisible()) {
            useHintDialog.dismiss();
        }
    }

    @Override
    public void showHintsExhausted() {
        // With no hints left, the plus icon takes the place of the count.
        ivHintPlus.setVisibility(View.VISIBLE);
        tvHintCount.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFinalCategory() {
        // A variant of playCategoryIntro that plays the fixed comet animations. When it ends it
        // opens the joker category picker instead of the start button.
        stopSpaceMusic();
        startLandingMusic();
        planetAnimating = true;
        hideStopButton();
        ivTarget.setVisibility(View.INVISIBLE);
        lottiePlanetAnim.setVisibility(View.VISIBLE);
        spaceBg.animateSpeedTo(spaceSpeed);
        lottiePlanetAnim.setAnimation("cometComing.json");
        lottiePlanetAnim.setRepeatCount(PLANET_ANIMATION_REPEAT_COUNT);
        lottiePlanetAnim.setSpeed(0.8f);
        // Listeners pile up on each call; resetRound and hideJokerCategoryPicker remove them so an
        // old end callback does not run twice.
        lottiePlanetAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The loading spinner runs while the intro plays; showContent in the end callback
                // hides it.
                showStartLoading();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //startcategoryloop
                lottiePlanetAnimLoop.setVisibility(View.VISIBLE);
                lottiePlanetAnimLoop.setAnimation("cometLoop.json");
                lottiePlanetAnimLoop.setRepeatCount(ValueAnimator.INFINITE);
                lottiePlanetAnimLoop.setRepeatMode(ValueAnimator.RESTART);
                lottiePlanetAnimLoop.setSpeed(0.8f);
                lottiePlanetAnimLoop.playAnimation();
                showContent();
                // The picker stays up until onJokerCategorySelected loads questions and the
                // presenter calls hideJokerCategoryPicker.
                llJokerCatSelectionBtn.setVisibility(View.VISIBLE);
                rlJokerCategoryContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        lottiePlanetAnim.playAnimation();
    }

    private void enableHintButton() {
        flHintContainer.setEnabled(true);
    }

    private void disableHintButton() {
        flHintContainer.setEnabled(false);
    }

    /**
     * Shows the same spinner as showStartLoading; resetRound uses it while the next category
     * loads.
     */
    private void showLoadingSpinner() {
        showStartLoading();
    }

    @Override
    public void showStartLoading() {
        flLoadBtn.setVisibility(View.VISIBLE);
        lottieLoadAnim.playAnimation();
    }

    @Override
    public void showContent() {
        // The spinner animation is cancelled before its container is hidden.
        lottieLoadAnim.cancelAnimation();
        flLoadBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showQuestionLoading() {
        // The joker confirm button is hidden while questions load; hideLoading shows it again
        // together with the content.
        llJokerCatSelectionBtn.setVisibility(View.INVISIBLE);
        showStartLoading();
    }

    @Override
    public void hideLoading() {
        llJokerCatSelectionBtn.setVisibility(View.VISIBLE);
        showContent();
    }

    @Override
    public void showCategoryStart() {
        // Shows the stop button; tapping it starts the category intro.
        tvStopBtn.setVisibility(View.VISIBLE);
    }

    private void hideStopButton() {
        tvStopBtn.setVisibility(View.INVISIBLE);
    }

    private void showStartButton() {
        ivTarget.setVisibility(View.INVISIBLE);
        llStartBtnContainer.setVisibility(View.VISIBLE);
        // A fresh listener replaces the previous one on each call, so only one timeout handler is
        // registered.
        llStartBtnTimer.setTimeOutListener(new RemainingTimeAnimation.TimeOutListener() {
            @Override
            public void onTimeOut() {
                onStartTimeout();
            }
        });
        // Runs the start timer with 3. When it times out, onStartTimeout starts the same
        // transition as tapping start.
        llStartBtnTimer.start(3);
    }

    private void hideStartButton() {
        llStartBtnContainer.setVisibility(View.INVISIBLE);
        // Cancelling the timer keeps it from firing a second transition after the user has tapped
        // start.
        llStartBtnTimer.cancel();
    }

    private void showGoldCountButton(String coinCount) {
        llGoldCountBtn.setVisibility(View.VISIBLE);
    }

    private void hideGoldCountButton() {
        llGoldCountBtn.setVisibility(View.INVISIBLE);
    }

    private void showJokerCounts(int jokerCount, int hintCount) {
        // Both joker containers are made visible before their counts are written.
        flJoker1Container.setVisibility(View.VISIBLE);
        flHintContainer.setVisibility(View.VISIBLE);
        // Integer counts become text by string concatenation, e.g. 2 shows "2".
        tvJoker1Count.setText(jokerCount+"");
        tvHintCount.setText(hintCount+"");
    }

    @Override
    public void showHintsCount(int hintsLeft) {
        //init hint count
        tvHintCount.setText(hintsLeft+"");
        tvHintCount.setVisibility(View.VISIBLE);
        ivHintPlus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setHintsUsed(int hintsUsed) {
        // MessageFormat formats the integer with locale grouping, e.g. 1234 shows as 1,234 in an
        // English locale.
        tvJoker1Count.setText(MessageFormat.format("{0}",hintsUsed));
        tvJoker1Count.setVisibility(View.VISIBLE);
    }

    private void resetCountDown() {
        // Stops the countdown so it cannot time out after a choice has been made.
        countDownTimer.cancel();
    }

    private void hideCountDown() {
        countDownTimer.setVisibility(View.INVISIBLE);
    }

    private void showCountDown(Question question) {
        countDownTimer.setVisibility(View.VISIBLE);
        // Each question's own duration drives the countdown.
        countDownTimer.start(question.getDuration());
    }

    private void scheduleCountDown(long delay, final Question question) {
        // Posts to the main looper; flips pass MID_FLIP_DELAY, so the countdown appears 200 ms
        // after the flip starts.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showCountDown(question);
            }
        }, delay);
    }

    private void showTrueAnswer(String coinCount) {
        // A green shine marks a correct result; showFalseAnswer uses red.
        showCircleShine(true);
        ivTrueAnsIc.setVisibility(View.VISIBLE);
        tvTrueAnsGold.setVisibility(View.VISIBLE);
        tvTrueAnsText.setVisibility(View.VISIBLE);
        // Makes the gold text clickable again; onGoldButtonClicked turns it off.
        tvTrueAnsGold.setClickable(true);
        tvTrueAnsGold.setText(coinCount);
    }

    private void hideTrueAnswer() {
        hideCircleShine();
        ivTrueAnsIc.setVisibility(View.INVISIBLE);
        tvTrueAnsGold.setVisibility(View.INVISIBLE);
        tvTrueAnsText.setVisibility(View.INVISIBLE);
    }

    private void showFalseAnswer(int chosenAnswer) {
        // A choice of -1 selects the first message text, and any other value selects the second.
        if (chosenAnswer == -1) {
            tvFalseAnsText.setText("Süreniz Doldu");
        } else {
            tvFalseAnsText.setText("Cevabınız Yanlış");
        }
        showCircleShine(false);
        ivFalseAnsIc.setVisibility(View.VISIBLE);
        tvFalseAnsText.setVisibility(View.VISIBLE);
        tvFalseAnsGold.setVisibility(View.VISIBLE);
        tvFalseAnsGold.setClickable(true);
    }

    private void hideFalseAnswer() {
        hideCircleShine();
        ivFalseAnsIc.setVisibility(View.INVISIBLE);
        tvFalseAnsText.setVisibility(View.INVISIBLE);
        tvFalseAnsGold.setVisibility(View.INVISIBLE);
    }

    private void scheduleGoldClick() {
        // Auto-advances 3000 ms after the result appears. A manual click that comes first cancels
        // the post, so it cannot advance a later card's result.
        goldClickHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onGoldButtonClicked();
            }
        }, 3000);
    }

    private void onStartTimeout() {
        // A start-timer timeout takes the same path as tapping start.
        launchPlanetTransition();
    }

    private void launchPlanetTransition() {
        // The landing music is stopped and the MusicPlayer landing effect plays in its place.
        stopLandingMusic();
        MusicPlayer.playLanding(this);
        lottiePlanetAnim.setVisibility(View.INVISIBLE);
        lottiePlanetAnimLoop.cancelAnimation();
        hideStartButton();
        rlCategoryContainer.setVisibility(View.INVISIBLE);

        // Y positions are read at run time, so the fall distance adapts to the layout size.
        float bottomPos = ivBottomHub.getY();

        float planetPos = lottiePlanetAnimLoop.getY();
        float density = getResources().getDisplayMetrics().density;

        // Example: bottom hub at 1800 px, planet at 300 px, density 2 and planet height 200 give
        // 1800 - 300 - 1120 + 800 = 1180 px.
        float fallingDistance = bottomPos - planetPos - TRANSLATE_VALUE * density + lottiePlanetAnimLoop.getHeight() * 4;

        AnimatorSet fallSet = new AnimatorSet();
        List<Animator> animList = new ArrayList<>();

        animList.add(ObjectAnimator.ofFloat(lottiePlanetAnimLoop, "translationY", fallingDistance));
        // The planet moves down and scales up to TARGET_SIZE together over 3470 ms.
        animList.add(ObjectAnimator.ofFloat(lottiePlanetAnimLoop, "scaleX", TARGET_SIZE));
        animList.add(ObjectAnimator.ofFloat(lottiePlanetAnimLoop, "scaleY", TARGET_SIZE));

        fallSet.playTogether(animList);
        fallSet.setDuration(3470);

        fallSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Cards are dealt only once the fall is complete, and the gold count button
                // appears at the same time.
                dealCards();
                showGoldCountButton("100");
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        fallSet.start();
    }

    private void playCategoryIntro() {
        // Marks a planet animation as running and hides the stop button so it cannot restart the
        // intro.
        planetAnimating = true;
        hideStopButton();
        //anim startcategory
        lottiePlanetAnim.setVisibility(View.VISIBLE);
        spaceBg.animateSpeedTo(spaceSpeed);
        // Uses the paths stored by showCategory, so showCategory must run first.
        lottiePlanetAnim.setAnimation(planetIntroAnimPath);
        lottiePlanetAnim.setRepeatCount(PLANET_ANIMATION_REPEAT_COUNT);
        // This listener is not removed here; resetRound and hideJokerCategoryPicker clear
        // accumulated listeners.
        lottiePlanetAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //startcategoryloop
                lottiePlanetAnimLoop.setVisibility(View.VISIBLE);
                lottiePlanetAnimLoop.setAnimation(planetLoopAnimPath);
                lottiePlanetAnimLoop.setRepeatCount(ValueAnimator.INFINITE);
                lottiePlanetAnimLoop.setRepeatMode(ValueAnimator.RESTART);
                lottiePlanetAnimLoop.setSpeed(0.8f);
                lottiePlanetAnimLoop.playAnimation();
                rlCategoryContainer.setVisibility(View.VISIBLE);
                showContent();
                // The intro ends with the start button and its timer, which lead to
                // launchPlanetTransition.
                showStartButton();

            }

            @Override
            public void onAnimationStart(Animator animation) {
                showStartLoading();
            }
        });

        lottiePlanetAnim.playAnimation();
    }

    //user presses stop
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_stop_btn)
    public void onStopButtonClicked() {
        // Switches from travel music to landing music before the intro plays.
        stopSpaceMusic();
        startLandingMusic();
        playCategoryIntro();
    }

    //user presses start
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_start_btn)
    public void onStartClicked() {
        // Same transition as the start timer's timeout; hideStartButton inside it cancels the
        // timer.
        launchPlanetTransition();
    }

    private void dealCards() {
        // Plays the deal sound once for both cards.
        GameResources.playSound(this, "dealing_card");
        AnimatorSet set = new AnimatorSet();
        //try for both cards
        AnimatorSet show2nd = dealCardAnimation(quesCards1);
        AnimatorSet show1st = dealCardAnimation(quesCards2);
        // quesCards2 animates first and quesCards1 follows, so at 200 ms each both cards are dealt
        // in about 400 ms.
        set.play(show2nd).after(show1st);
        set.start();

    }

    private AnimatorSet dealCardAnimation(View card) {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animationList = new ArrayList<Animator>();
        // Alpha is set to 0 before the card becomes visible, so no full-opacity frame shows before
        // the fade-in.
        card.setAlpha(0);
        card.setVisibility(View.VISIBLE);
        // The explicit start values reset any scale 2 and alpha 0 left by fadeOutCard on the
        // previous round.
        animationList.add(ObjectAnimator.ofFloat(card, "scaleX", 1.5f, 1));
        animationList.add(ObjectAnimator.ofFloat(card, "scaleY", 1.5f, 1));
        animationList.add(ObjectAnimator.ofFloat(card, "alpha", 0, 1));
        set.playTogether(animationList);
        set.setDuration(DEAL_ANIMATION_DURATION);
        return set;
    }

    //user first tries card 1
    @SuppressWarnings("unused")
    @OnClick(R.id.ques_cards1)
    public void onQues1Clicked() {
        // The first accepted tap clears canFlipCard, and later taps are ignored until the gold
        // button.
        if (canFlipCard) {
            GameResources.playSound(this, FLIP_CARD1);
            canFlipCard = false;
            // Card 2 is hidden while card 1 is answered; the gold click on card 1 shows it again.
            quesCards2.setVisibility(View.INVISIBLE);
            quesCards1.flip();
            // Tells the presenter which question is active before any hint or answer is recorded.
            presenter.setCurrentQuestion(quesCards1.getCurrentQuestion());
            // Pre-increment, so the first flip shows 1.
            tvNumOfPassedQuest.setText(MessageFormat.format("{0}",++passedQuestionCount));
            scheduleCountDown(MID_FLIP_DELAY, quesCards1.getCurrentQuestion());
            // The hint button and joker counts are skipped only when this is the first question
            // and currentCategoryId is 9.
            if (passedQuestionCount != 1 || currentCategoryId != 9) {
                enableHintButton();
                showJokerCounts(presenter.getHintsUsed(), presenter.getHintsLeft());
            }
        }
    }

    //user try or second chance card 2
    @SuppressWarnings("unused")
    @OnClick(R.id.ques_cards2)
    public void onQues2Clicked() {
        if (canFlipCard) {
            GameResources.playSound(this, FLIP_CARD2);
            canFlipCard = false;
            // Card 1 is already faded out by now, so card 2 needs nothing hidden.
            quesCards2.flip();
            presenter.setCurrentQuestion(quesCards2.getCurrentQuestion());
            tvNumOfPassedQuest.setText(MessageFormat.format("{0}",++passedQuestionCount));
            scheduleCountDown(MID_FLIP_DELAY, quesCards2.getCurrentQuestion());
            // Enables hints for card 2 without refreshing the joker counts, which card 1 already
            // showed.
            enableHintButton();
        }
    }

    /**
     * Grows the card to twice its size and fades it out over 1000 ms, then makes it invisible so
     * it can no longer be tapped.
     */
    private void fadeOutCard(final View card) {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animationList = new ArrayList<Animator>();
        animationList.add(ObjectAnimator.ofFloat(card, "scaleX", 2));
        animationList.add(ObjectAnimator.ofFloat(card, "scaleY", 2));
        animationList.add(ObjectAnimator.ofFloat(card, "alpha", 0));
        set.playTogether(animationList);
        set.setDuration(1000);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                card.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set.start();

    }

    //user has selected a choice from a card
    @Override
    public void onChoiceSelected(final int choice) {
        // The countdown is cancelled at once so it cannot time out during the 1000 ms delay before
        // the answer is processed.
        resetCountDown();
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //resolve our right/wrong status
                processAnswer(choice);
                if (currentCardIndex == FIRST_CARD) {   //this is the first card
                    // The answer is recorded on the same card that processAnswer just evaluated,
                    // picked by currentCardIndex. Timing example: a tap at 0 ms is processed at
                    // 1000, shows the result at 2000 and auto-advances at 5000.
                    presenter.recordAnswer(quesCards1.getCurrentQuestion().getQuestionId(), quesCards1.getCurrentSelection(),
                            quesCards1.isRevealed(), quesCards1.isRevealed(),
                            quesCards1.getCurrentQuestionCoin(),
                            presenter.getVideoHintUsed());

                } else { //this is the second card
                    presenter.recordAnswer(quesCards2.getCurrentQuestion().getQuestionId(), quesCards2.getCurrentSelection(),
                            quesCards2.isRevealed(), quesCards2.isRevealed(),
                            quesCards2.getCurrentQuestionCoin(), presenter.getVideoHintUsed());
                }
            }
        }, 1000);
    }

    /**
     * Hints end with the answer: the button is disabled and any open hint dialog is closed.
     */
    private void processAnswer(int choice) {
        disableHintButton();
        dismissHintDialog();
        // The ternary picks the active card; it is repeated for each use below.
        if ((currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2).isCorrectAnswer()) {
            //correct answer
            (currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2).setTrueChoice(choice);
            showCorrectAnswer((currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2).getCurrentQuestion().getCoin() + "");

        } else {
            //wrong answer
            if (choice != -1) {
                (currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2).setTrueChoice(((currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2).getCurrentQuestion().getCorrectChoiceIndex()));
                (currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2).setFalseChoice(choice);
            }
            showWrongAnswer(choice);

        }
    }

    private void showCorrectAnswer(final String coin) {
        // The sound plays at once, and the result UI follows 1000 ms later.
        GameResources.playSound(this, SUCCESS);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                showTrueAnswer(coin);
                fadeOutCard((currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2));
                hideCountDown();
                // Clearing inputLocked here is what lets the gold button accept a click for this
                // result.
                inputLocked = false;
                scheduleGoldClick();
            }
        }, 1000);
    }

    private void showWrongAnswer(final int choice) {
        // Mirrors showCorrectAnswer with the fail sound and red result views.
        GameResources.playSound(this, FAIL);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showFalseAnswer(choice);
                fadeOutCard((currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2));
                hideCountDown();
                inputLocked = false;
                scheduleGoldClick();
            }
        }, 1000);
    }

    //user presses gold count and we reset the round
    private void resetRound() {
        // Example: with totalQuestions 10, the tenth flip makes passedQuestionCount 10, so the
        // loading effect plays instead of space music.
        if (passedQuestionCount == totalQuestions) {
            MusicPlayer.playEffect(this, R.raw.loading);
        } else {
            startSpaceMusic();
        }
        // Clearing planetAnimating lets a later showNext start the next intro.
        planetAnimating = false;
        ivTarget.setVisibility(View.VISIBLE);
        lottiePlanetAnim.setVisibility(View.INVISIBLE);
        // Undoes the scale and translation from launchPlanetTransition, so the next fall starts
        // from the original spot.
        lottiePlanetAnimLoop.setScaleY(1);
        lottiePlanetAnimLoop.setScaleX(1);
        lottiePlanetAnimLoop.setTranslationY(0);
        lottiePlanetAnimLoop.setVisibility(View.INVISIBLE);
        // Drops accumulated intro listeners so an old end callback does not run on the next intro.
        lottiePlanetAnim.removeAllAnimatorListeners();
        lottiePlanetAnimLoop.removeAllAnimatorListeners();
        quesCards1.setVisibility(View.INVISIBLE);
        quesCards2.setVisibility(View.INVISIBLE);
        hideFalseAnswer();
        hideTrueAnswer();
        hideGoldCountButton();
        spaceBg.animateSpeedTo(SPEED_REGULAR);
        // The next round starts again with card 1.
        currentCardIndex = FIRST_CARD;
        showLoadingSpinner();
        // Asks the presenter for the next category; its callbacks drive the next intro.
        presenter.showNextCategory();
    }

    //user may skip
    @OnClick({R.id.tv_true_ans_gold, R.id.tv_false_ans_gold})
    @SuppressWarnings("unused")
    @Optional
    public void onGoldButtonClicked() {
        // The first call locks input. Later manual clicks or auto posts are ignored until
        // showCorrectAnswer or showWrongAnswer clears the lock.
        if (!inputLocked) {
            inputLocked = true;
            // Cancels the pending auto click, so it cannot fire on a later result.
            goldClickHandler.removeCallbacksAndMessages(null);
            GameResources.playSound(this, CLICK);
            tvTrueAnsGold.setClickable(false);
            tvFalseAnsGold.setClickable(false);
            // Lets the next card be flipped.
            canFlipCard = true;

            // After card 1, the score is added and card 2 is revealed in the same round. After
            // card 2, the score is added and the round resets, 600 ms later if the answer was
            // correct.
            if (currentCardIndex == FIRST_CARD) { //this was for the first card, so show the next card
                presenter.addScore(quesCards1.getCurrentQuestion().getCoin(),
                        quesCards1.isCorrectAnswer());
                currentCardIndex++;
                hideTrueAnswer();
                hideFalseAnswer();
                quesCards2.setVisibility(View.VISIBLE);
            } else {
                presenter.addScore(quesCards2.getCurrentQuestion().getCoin(), quesCards2.isCorrectAnswer());
                if (quesCards2.isCorrectAnswer()) {
                    //correct on the last card, reset after a short delay
                    delayedResetRound();
                } else {
                    resetRound();
                }
            }
        }
    }

    private void delayedResetRound() {
        // Waits 600 ms before resetRound.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                resetRound();
            }
        }, 600);
    }

    @Override
    public void animateScore(int currentScore, int newScore) {
        // Animates the gold text from the old score to the new one.
        animateCounter(currentScore, newScore, tvGoldAmount);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fl_joker1_container)
    public void onFlJoker1ContainerClicked() {

    }

    //user has used a hint
    @SuppressWarnings("unused")
    @OnClick(R.id.fl_joker2_container)
    public void onFlJoker2ContainerClicked() {
        GameResources.playSound(this, CLICK);
        // Only plays the click sound and passes the request to the presenter, which answers
        // through showHintsLeft, showVideoOffer or similar callbacks.
        presenter.useHint();
    }

    //lock user input for the current card when the timer timeouts
    @Override
    public void onTimeOut() {
        (currentCardIndex == FIRST_CARD ? quesCards1 : quesCards2).lockAnswer();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ll_joker_cat_selection_btn)
    public void onJokerCategorySelected() {
        // -1 means no planet is selected, so the tap is ignored.
        if (jokerPlanetAdapter.getSelectedCategoryId() != -1) {
            presenter.loadQuestions(jokerPlanetAdapter.getSelectedCategoryId());
        }
    }

    @Override
    public void hideJokerCategoryPicker() {
        // Hides the picker and planet views and clears the intro listeners left by
        // showFinalCategory.
        rlJokerCategoryContainer.setVisibility(View.INVISIBLE);
        llJokerCatSelectionBtn.setVisibility(View.INVISIBLE);
        lottiePlanetAnim.setVisibility(View.INVISIBLE);
        lottiePlanetAnimLoop.setVisibility(View.INVISIBLE);
        lottiePlanetAnim.removeAllAnimatorListeners();
        ivTarget.setVisibility(View.VISIBLE);

    }

    @Override
    public void playJokerCategoryIntro() {
        // Both music players are stopped before the joker music and the normal category intro
        // start.
        stopSpaceMusic();
        stopLandingMusic();
        MusicPlayer.playJoker(this);
        playCategoryIntro();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the share callback manager once a share has been set up.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // 987 is the hint-video request code from playHintVideo; only RESULT_OK from it resets hints.
        if(requestCode == 987){
            if(resultCode == RESULT_OK){
                presenter.resetHints();
            }
            // Undoes the pause set in playHintVideo before the video was launched.
            countDownTimer.togglePause();
        }
        else{
            countDownTimer.togglePause();
        }
    }

    @Override
    public void playHintVideo(String url, Integer duration) {
        // The countdown is paused before the video activity starts; onActivityResult toggles it
        // back.
        countDownTimer.togglePause();
        startActivityForResult(HintVideoActivity.createIntent(this, url), 987);
    }

    @Override
    public void showVideoOffer() {
        // A new dialog is made on each offer; confirming asks the presenter to show the hint
        // video.
        GainHintDialog gainHintDialog = new GainHintDialog();
        gainHintDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showHintVideo();
            }
        });
        showDialog(gainHintDialog);
    }

    @Override
    public void showGameEnd(GameEndResponse response) {
        // The animated backgrounds are stopped before moving to the summary screen.
        spaceBg.stop();
        spacePlanetBg.pause();
        GameSummaryActivity.start(this, response);

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_sound_toggle)
    public void onPauseClicked() {
        GameResources.playSound(this, CLICK);
        // Exiting from the options dialog goes through the presenter's exit warning instead of
        // closing directly.
        final OptionsDialog dialog = new OptionsDialog();
        dialog.setExitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showExitWarning();
                dialog.dismiss();
            }
        });
        showDialog(dialog);
    }

    @Override
    public void showExitWarning() {
        // Confirming stops both music players before finishing the activity.
        ExitWarningDialog exitWarningDialog = new ExitWarningDialog();
        exitWarningDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSpaceMusic();
                stopLandingMusic();
                finish();
            }
        });
        showDialog(exitWarningDialog);
    }

    public void animateCounter(int initialValue, int finalValue, final TextView valueHandler) {
        // Example: 100 to 250 over 500 ms writes intermediate integers to the text on every frame,
        // ending at 250.
        ValueAnimator goldAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        goldAnimator.setDuration(500);
        goldAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                valueHandler.setText(animation.getAnimatedValue().toString());
            }
        });
        goldAnimator.start();
    }

    @Override
    public void showPopupScore(final Popup popup, String categoryTitle, final int planetImage) {
        final SuccessMessageDialog dialog = new SuccessMessageDialog();
        dialog.setPopupData(categoryTitle, popup, planetImage);
        // Dismissing the dialog asks the presenter for the next popup, so popups appear one after
        // another.
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                presenter.showNextPopup();
            }
        });
        dialog.setShareListener(new StringResultCallback() {
            @Override
            public void onResult(String value) {
                // The share text from the dialog is posted together with this dialog, so a
                // successful share can dismiss it.
                shareResult(dialog, value);
            }
        });
        showDialog(dialog);
    }

    @Override
    public void showPopupPlayer(Popup popup, String categoryTitle, Player player) {
        final RankingMessageDialog dialog = new RankingMessageDialog();
        dialog.setInfo(categoryTitle,popup,player);
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                // Same chaining as showPopupScore: the next popup comes only after this one is
                // dismissed.
                presenter.showNextPopup();

            }
        });
        dialog.setCallback(new StringResultCallback() {
            @Override
            public void onResult(String value) {
                shareResult(dialog,value);
            }
        });
        showDialog(dialog);


    }

    private void shareResult(final BaseDialogFragment dialog, String shareText){
        // Recorded before sharing, because the shared callback dismisses whichever dialog was
        // stored last.
        sharedPopup = dialog;
        // The callback manager, share dialog and callback are created and registered only on the
        // first share.
        if(shareDialog==null) {
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(this);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                @Override
                public void onSuccess(Sharer.Result result) {
                    sharedPopup.dismiss();


                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {

                }
            });
        }
        // If a link share cannot be shown, nothing happens and the popup stays open.
        if (ShareDialog.canShow( ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setQuote(shareText)
                    .setContentUrl(Uri.parse(PLAY_ALL_FACEBOOK_PAGE))
                    .build();

            shareDialog.show(content);
        }
    }


    @Override
    public void showAlert(@NonNull String message, @NonNull String text) {
        MessageDialog md = new MessageDialog();
        md.setMessage(message);
        md.setTitle(text);
        showDialog(md);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it asks the presenter for the exit warning.
        presenter.showExitWarning();
    }

    @Override
    public void showNext() {
        // After 10000 ms, starts the intro only if none is running, e.g. if the user has not
        // pressed stop by then.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!planetAnimating) {
                    stopSpaceMusic();
                    startLandingMusic();
                    playCategoryIntro();
                }
            }
        }, 10000);

    }

    @Override
    public void showMessageDialog(String message) {
        MessageDialog md = new MessageDialog();
        md.setMessage(message);
        md.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                presenter.resumeGame();
            }
        });
        showDialog(md);
    }

    @Override
    public void setCategoryId(int category) {
        // Read in onQues1Clicked to decide whether hints and joker counts are shown.
        currentCategoryId = category;
    }

    private void startSpaceMusic() {
        // No music starts while finishing or when the stored mute setting is on; any previous
        // player is released first.
        if (!isFinishing() && !GameRepo.Companion.isMute(this)) {
            stopSpaceMusic();
            spaceTravelPlayer = MediaPlayer.create(this, R.raw.space_travel);
            // Playback starts from the prepared callback, and on completion the player releases
            // itself through stopSpaceMusic.
            spaceTravelPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    spaceTravelPlayer.start();
                }
            });
            spaceTravelPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopSpaceMusic();
                }
            });
        }
    }

    private void stopSpaceMusic() {
        // The player is released whether or not it is playing, so every player made by
        // startSpaceMusic is freed.
        if (spaceTravelPlayer != null) {
            spaceTravelPlayer.stop();
            spaceTravelPlayer.release();
            spaceTravelPlayer = null;
        }
    }

    private void startLandingMusic() {
        // Same pattern as startSpaceMusic for the landing track, held in its own field.
        if (!isFinishing() && !GameRepo.Companion.isMute(this)) {
            stopLandingMusic();
            landingPlayer = MediaPlayer.create(this, R.raw.space_before_landing);
            landingPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    landingPlayer.start();
                }
            });
            landingPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopLandingMusic();
                }
            });
        }
    }

    private void stopLandingMusic() {
        // Stops and releases the landing player and clears the field, so a new one can be created.
        if (landingPlayer != null) {
            landingPlayer.stop();
            landingPlayer.release();
            landingPlayer = null;
        }
    }

    @Override
    public void onSoundToggled() {
        stopLandingMusic();
        stopSpaceMusic();
        MusicPlayer.stopJoker();
        MusicPlayer.stopLanding();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reuses the sound-off path, so no music keeps playing while the activity is paused.
        onSoundToggled();
    }

    private void showCircleShine(boolean success) {
        // The shine pulses its alpha from 0.6 to 0.1 and back every 2000 ms, repeating until
        // hideCircleShine.
        float shineAlpha = 0.6f;
        circleShineView.setVisibility(View.VISIBLE);
        circleShineView.setAlpha(shineAlpha);
        circleShineView.setColor(success ? getResources().getColor(R.color.true_green) : getResources().getColor(R.color.wrong_red));
        circleShineView.resumeAnimation();
        int SHINE_DURATION = 2000;
        shineAnimator = ObjectAnimator.ofFloat(circleShineView,"alpha",shineAlpha,0.1f);
        shineAnimator.setDuration(SHINE_DURATION);
        shineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shineAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shineAnimator.start();
    }

    private void hideCircleShine() {
        circleShineView.setVisibility(View.INVISIBLE);
        // The null check covers calls before any shine has been shown.
        if (shineAnimator != null) {
            circleShineView.pauseAnimation();
            shineAnimator.cancel();
        }
    }

}
