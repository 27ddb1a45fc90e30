/*
 * A two-sided quiz card: a tilted back face shows the planet card art and the category, and flip()
 * swings the front face with the question and four choices into view. setCardThemeAndContent
 * resets and tints the card, bindQuestion fills in the texts, and a tap passes through onClick and
 * selectChoice to the listener as an index from 0 to 3. The host then paints the outcome with
 * setTrueChoice, setFalseChoice and disableChoice. reset puts both faces and every choice back to
 * the pre-flip state. selectedChoice and userEventLocked together allow only one pick per
 * question.
 */
package com.mirovel.playall.playall.custom_widgets.question_card_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.Question;
import com.mirovel.playall.model.game.QuestionType;
import com.mirovel.playall.playall.util.GameResources;

public class QuestionCardView extends FrameLayout implements View.OnClickListener {

    //Question lay-out
    private TextView choiceA;
    private TextView choiceB;
    private TextView choiceC;
    private TextView choiceD;

    private TextView choiceATitle;
    private TextView choiceBTitle;
    private TextView choiceCTitle;
    private TextView choiceDTitle;

    private ImageView cardBackImage;
    private TextView cardCategoryText;
    private ImageView topBackground;
    private TextView categoryText;
    private TextView questionText;
    private ScrollView questionScroll;
    private TextView pointsText;
    private ImageView masterStar;
    /**
     * Text colour looked up for the current planet type; it is also the fill drawn behind a
     * selected choice.
     */
    private int themeColor;

    /**
     * Built once in initAnimations and reused for every flip, which works because reset restores
     * the properties it animates.
     */
    private AnimatorSet flipAnimator;

    private ViewGroup frontCard;
    private ViewGroup backCard;

    /**
     * In-plane tilt of the back face in degrees, read from the cardRotation XML attribute with
     * default -10. It stays 0 when the view is built in code without attributes.
     */
    private float cardRotation;

    private boolean isFlipped = false;
    /**
     * While true, onClick ignores taps. Selecting a choice and lockAnswer set it; reset and
     * setLockUserEvent(false) clear it.
     */
    private boolean userEventLocked = false;

    /**
     * Index 0 to 3 of the picked choice, or -1 while none is picked. selectChoice only acts at -1,
     * so the first pick wins.
     */
    private int selectedChoice;
    /**
     * Lets flip start the animator only once per question, until reset sets it back to true.
     */
    private boolean canFlip = true;
    private QuestionSelectionListener listener;
    private Question currentQuestion;

    /**
     * Set by disableChoice and cleared by reset; read through isRevealed.
     */
    private boolean revealed = false;

    public QuestionCardView(@NonNull Context context) {
        super(context);
        initViews(null);
    }

    public QuestionCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public QuestionCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    public QuestionCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    /**
     * Reads attributes, inflates the layout into this view and puts both faces in their pre-flip
     * pose. It has to run before initAnimations, because the animators are bound to frontCard and
     * backCard.
     */
    private void initViews(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.QuestionCardView,
                    0, 0);
            try {
                //Get card rotation attribute from xml file
                cardRotation = array.getFloat(R.styleable.QuestionCardView_cardRotation, -10f);
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading the
                // attribute throws.
                array.recycle();
            }
        }

        // Attaching to this FrameLayout makes the inflated children its own, so the findViewById
        // calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.question_card_layout, this, true);

        //Get card front and set three dimensional property for card front
        frontCard = (ViewGroup) findViewById(R.id.card_front);
        // A large camera distance flattens the rotationY perspective, so a face is not stretched
        // toward the viewer as it turns. At density 2 the distance is 24000 px.
        frontCard.setCameraDistance(12000 * getResources().getDisplayMetrics().density);

        //Get card back and set three dimensional property for card back
        backCard = (ViewGroup) findViewById(R.id.card_back);
        backCard.setCameraDistance(12000 * getResources().getDisplayMetrics().density);

        cardBackImage = (ImageView) findViewById(R.id.iv_card_back_img);
        cardCategoryText = (TextView) findViewById(R.id.tv_card_category);

        topBackground = (ImageView) findViewById(R.id.iv_top_bg);
        categoryText = (TextView) findViewById(R.id.tv_ques_category);
        questionText = (TextView) findViewById(R.id.tv_question_text);
        questionScroll = (ScrollView) findViewById(R.id.sc_question);
        pointsText = (TextView) findViewById(R.id.tv_ques_point);
        masterStar = (ImageView) findViewById(R.id.iv_master_question_star);

        //Initilize card back scales and rotations
        backCard.setScaleX(0.9f);
        backCard.setScaleY(0.9f);
        backCard.setRotation(cardRotation);
        // The front face starts edge-on at rotationY -90, so it stays invisible until the flip
        // turns it to 0.
        frontCard.setRotationY(-90);

        //Reset choice selections
        selectedChoice = -1;

        //Set choices and listeners
        choiceA = (TextView) frontCard.findViewById(R.id.choice_a);
        choiceB = (TextView) frontCard.findViewById(R.id.choice_b);
        choiceC = (TextView) frontCard.findViewById(R.id.choice_c);
        choiceD = (TextView) frontCard.findViewById(R.id.choice_d);

        choiceATitle = (TextView) frontCard.findViewById(R.id.tv_choice_a_title);
        choiceBTitle = (TextView) frontCard.findViewById(R.id.tv_choice_b_title);
        choiceCTitle = (TextView) frontCard.findViewById(R.id.tv_choice_c_title);
        choiceDTitle = (TextView) frontCard.findViewById(R.id.tv_choice_d_title);

        // reset sets these listeners again, because dimChoice removes them.
        choiceA.setOnClickListener(this);
        choiceB.setOnClickListener(this);
        choiceC.setOnClickListener(this);
        choiceD.setOnClickListener(this);

        initAnimations();
        // The whole card is rendered into a hardware layer, which the flip animation then
        // transforms.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * reset runs first, so the colours are applied to a clean card. The question text comes from
     * bindQuestion, not from here.
     */
    public void setCardThemeAndContent(int planetType) {

        reset();

        themeColor = GameResources.getPlanetTextColor(getContext(), planetType);

        choiceA.setTextColor(themeColor);
        choiceB.setTextColor(themeColor);
        choiceC.setTextColor(themeColor);
        choiceD.setTextColor(themeColor);

        choiceATitle.setTextColor(themeColor);
        choiceBTitle.setTextColor(themeColor);
        choiceCTitle.setTextColor(themeColor);
        choiceDTitle.setTextColor(themeColor);
        // Tints the background drawable of the top bar, as loaded by the layout, with the theme
        // colour.
        DrawableCompat.setTint(topBackground.getBackground(), themeColor);

        cardBackImage.setImageDrawable(getResources().getDrawable(GameResources.getCardBackDrawable(planetType)));
    }

    /**
     * Step one turns the back face upright (rotation 0), grows it to 110% and turns it edge-on at
     * rotationY 90 over 400 ms, accelerating. Step two turns the front face from -90 to 0 over 300
     * ms, decelerating. Each animator gets only an end value, so it starts from whatever the
     * property holds when the flip begins, and reset restores those values.
     */
    private void initAnimations() {

        flipAnimator = new AnimatorSet();

        AnimatorSet cardBackAnim = new AnimatorSet();
        cardBackAnim.playTogether(
                ObjectAnimator.ofFloat(backCard, "rotation", 0f),
                ObjectAnimator.ofFloat(backCard, "rotationY", 90f),
                ObjectAnimator.ofFloat(backCard, "scaleX", 1.1f),
                ObjectAnimator.ofFloat(backCard, "scaleY", 1.1f)
        );

        cardBackAnim.setDuration(400);
        cardBackAnim.setInterpolator(new AccelerateInterpolator());
        AnimatorSet cardFrontAnim = new AnimatorSet();
        cardFrontAnim.playTogether(
                ObjectAnimator.ofFloat(frontCard, "rotationY", 0f)
        );
        cardFrontAnim.setDuration(300);
        cardFrontAnim.setInterpolator(new DecelerateInterpolator());
        // before() sequences the two sets, so the front face starts turning only after the back
        // face has gone edge-on.
        flipAnimator.play(cardBackAnim).before(cardFrontAnim);
    }

    /**
     * Further calls do nothing until reset makes canFlip true again.
     */
    public void flip() {

        if (canFlip) {
            canFlip = false;
            flipAnimator.start();
        }
    }

    /**
     * Acts only while nothing is picked. It records the index, locks further taps, paints the
     * choice as white text on themeColor and reports the index to the listener if one is set.
     */
    public void selectChoice(int choice, TextView choiceView) {

        if (selectedChoice == -1) {
            selectedChoice = choice;

            userEventLocked = true;
            choiceView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            // DST_OVER draws themeColor behind the drawable's own pixels, so the colour shows only
            // where the background is transparent. reset later loads a new background, which drops
            // this filter.
            choiceView.getBackground().setColorFilter(themeColor, PorterDuff.Mode.DST_OVER);

            if(listener != null)
                listener.onChoiceSelected(choice);
        }
    }

    /**
     * Indices 0 to 3 map to choices A to D, and any other value is ignored. The chosen one is
     * painted green.
     */
    public void setTrueChoice(int trueChoice) {

        switch (trueChoice) {
            case 0:
                markTrueChoice(choiceA,choiceATitle);
                break;
            case 1:
                markTrueChoice(choiceB,choiceBTitle);
                break;
            case 2:
                markTrueChoice(choiceC,choiceCTitle);
                break;
            case 3:
                markTrueChoice(choiceD,choiceDTitle);
                break;
        }
    }

    /**
     * Gives the choice white text on emerald green and replaces the letter badge with
     * bg_true_choice, clearing its letter. reset restores the letter and the white circle badge.
     */
    private void markTrueChoice(TextView choice,TextView choiceTitle) {
        choice.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        choice.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.emerald_green), PorterDuff.Mode.DST_OVER);
        choiceTitle.setText("");
        choiceTitle.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_true_choice));
    }

    /**
     * Uses the same 0 to 3 mapping as setTrueChoice, but paints in scarlet. Other values are
     * ignored.
     */
    public void setFalseChoice(int falseChoice) {

        switch (falseChoice) {
            case 0:
                markFalseChoice(choiceA,choiceATitle);
                break;
            case 1:
                markFalseChoice(choiceB,choiceBTitle);
                break;
            case 2:
                markFalseChoice(choiceC,choiceCTitle);
                break;
            case 3:
                markFalseChoice(choiceD,choiceDTitle);
                break;
        }
    }

    private void markFalseChoice(TextView choice,TextView choiceTitle) {
        choice.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        choice.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.scarlet), PorterDuff.Mode.DST_OVER);
        choiceTitle.setText("");
        choiceTitle.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_false_choice));
    }

    /**
     * Half alpha plus a removed listener leave the choice unclickable until reset restores both.
     */
    private void dimChoice(View choiceView) {
        choiceView.setAlpha(0.5f);
        choiceView.setOnClickListener(null);
    }

    /**
     * The click sound plays only while taps are unlocked. The tapped view is matched by identity
     * to get its index.
     */
    @Override
    public void onClick(View view) {
        if (!userEventLocked) {
            GameResources.playSound(getContext(), "click");
            if (view == choiceA)
                selectChoice(0, choiceA);
            else if (view == choiceB)
                selectChoice(1, choiceB);
            else if (view == choiceC)
                selectChoice(2, choiceC);
            else if (view == choiceD)
                selectChoice(3, choiceD);
        }
    }

    /**
     * Sets revealed even for an index outside 0 to 3, in which case no choice is dimmed.
     */
    public void disableChoice(int disableChoice) {

        revealed = true;

        switch (disableChoice) {
            case 0:
                dimChoice(choiceA);
                break;
            case 1:
                dimChoice(choiceB);
                break;
            case 2:
                dimChoice(choiceC);
                break;
            case 3:
                dimChoice(choiceD);
                break;
        }
    }

    /**
     * Unlocking does not clear selectedChoice, so after a pick selectChoice still ignores taps
     * until reset.
     */
    public void setLockUserEvent(boolean lock) {
        this.userEventLocked = lock;
    }

    /**
     * Reports selectedChoice, which is -1 when nothing was picked. If a choice was picked,
     * selectChoice has already reported it once.
     */
    public void lockAnswer() {
        userEventLocked = true;
        if (listener != null)
            listener.onChoiceSelected(selectedChoice);
    }

    public void setListener(QuestionSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Restores letters, white circle badges, default backgrounds, full alpha and listeners on all
     * four choices. It also returns both faces to the pre-flip pose, clears the selection, allows
     * a new flip and unlocks taps. currentQuestion is kept.
     */
    public void reset() {

        choiceATitle.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_white_circle));
        choiceBTitle.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_white_circle));
        choiceCTitle.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_white_circle));
        choiceDTitle.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_white_circle));

        choiceATitle.setText("A");
        choiceBTitle.setText("B");
        choiceCTitle.setText("C");
        choiceDTitle.setText("D");

        choiceA.setOnClickListener(this);
        choiceB.setOnClickListener(this);
        choiceC.setOnClickListener(this);
        choiceD.setOnClickListener(this);
        choiceA.setAlpha(1f);
        choiceB.setAlpha(1f);
        choiceC.setAlpha(1f);
        choiceD.setAlpha(1f);
        choiceA.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_test_choice));
        choiceB.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_test_choice));
        choiceC.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_test_choice));
        choiceD.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_test_choice));

        //Initilize card back scales and rotations
        backCard.setScaleX(0.9f);
        backCard.setScaleY(0.9f);
        // The flip leaves the back face at rotationY 90, rotation 0 and scale 1.1, so all of these
        // are set back here.
        backCard.setRotationY(0f);
        backCard.setRotation(cardRotation);
        frontCard.setRotationY(-90);
        selectedChoice = -1;

        canFlip = true;
        revealed = false;

        setLockUserEvent(false);
    }

    /**
     * The choices list must hold entries at indices 0 to 3. Call this before
     * isMasterQuestion() or getCurrentQuestionCoin(), which read currentQuestion without a null
     * check.
     */
    public void bindQuestion(Question question, String category) {

        // Scrolls back to the top, so a new question does not open at the scroll position of the
        // previous one.
        questionScroll.setScrollY(0);

        questionText.setText(question.getQuestionText());
        choiceA.setText(question.getChoices().get(0).getText());
        choiceB.setText(question.getChoices().get(1).getText());
        choiceC.setText(question.getChoices().get(2).getText());
        choiceD.setText(question.getChoices().get(3).getText());

        categoryText.setText(category);
        cardCategoryText.setText(category);
        // The coin value is joined with an empty string to make text, for example 50 becomes "50".
        // setText(int) would treat the number as a resource id.
        pointsText.setText(question.getCoin() + "");
        // Stored before isMasterQuestion below, because that method reads this field.
        currentQuestion = question;

        if (isMasterQuestion()) {
            masterStar.setVisibility(VISIBLE);
        } else {
            masterStar.setVisibility(GONE);
        }

    }

    public boolean isMasterQuestion() {
        // Compares the question's numeric type with the service code of MASTER.
        return currentQuestion.getQuestionType() == QuestionType.MASTER.getServiceCode();
    }

    public Question getCurrentQuestion() {
         return currentQuestion;
    }

    public boolean isCorrectAnswer() {
        // False before bindQuestion; with nothing picked, selectedChoice is -1.
        return currentQuestion != null && selectedChoice == currentQuestion.getCorrectChoiceIndex();
    }

    public int getCurrentSelection() {
        // Returns -1 while no choice is picked.
        return selectedChoice;
    }

    public boolean isRevealed() {
        return revealed;
    }

    public int getCurrentQuestionCoin() {
        return currentQuestion.getCoin();
    }

    /**
     * Gets an index from 0 to 3, or -1 when lockAnswer runs with nothing picked.
     */
    public interface QuestionSelectionListener {
        void onChoiceSelected(int selectedChoice);
    }

}
