/*
 * Lets the user build an avatar by stepping through faces, hair styles and hair colors for two
 * genders, then turns the choice into an Avatar model. init loads built-in drawables, colors and
 * maps from list position to resource id, and applyAvatarItems can replace those lists with
 * configured items. toggleGender, nextHairStyle and nextFaceStyle move per-gender indices through
 * the lists and redraw the hair, face and neck views, and getAvatarModel reads the same indices
 * back into five accessories. A TimeAnimator, started and cancelled as window visibility changes,
 * replays a fixed bob of the hair, face and Lottie views.
 */
package com.mirovel.playall.playall.custom_widgets.avatar_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovel.android.playall.R;
import com.mirovel.playall.model.configuration.Avatar;
import com.mirovel.playall.model.configuration.AvatarItem;
import com.mirovel.playall.model.configuration.AvatarItemAccessory;
import com.mirovel.playall.playall.util.GameResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAvatarView extends FrameLayout {

    private ImageView hairView;
    private ImageView faceView;
    private ImageView dressView;
    private ImageView neckView;
    private ImageView backView;
    private ImageView frontView;
    private LottieAnimationView lottieView;
    /**
     * Each drawable list is indexed by its matching Index field, and the Ids map of the same
     * gender and kind gives the resource id at that position so getAvatarModel can name the asset.
     */
    private List<Drawable> maleFaces;
    private List<Drawable> maleHairs;
    private List<Drawable> femaleFaces;
    private List<Drawable> femaleHairs;
    /**
     * Picked by face index, not by an index of its own, so face i always pairs with skin color i
     * and this list needs at least as many entries as the face lists.
     */
    private List<Integer> skinColors;
    /**
     * Shared by both genders; each gender keeps its own position in it through maleHairColorIndex
     * and femaleHairColorIndex.
     */
    private List<Integer> hairColors;
    private int maleFaceIndex;
    /**
     * The counts mirror the list sizes and set where the style cycles wrap back to 0.
     */
    private int maleFaceCount;
    private int femaleFaceCount;
    private int maleHairIndex;
    private int maleHairCount;
    private int femaleFaceIndex;
    private int femaleHairIndex;
    private int femaleHairCount;
    private int maleHairColorIndex;
    private int femaleHairColorIndex;
    private float density;
    /**
     * Built once in init from the density at that moment, so the bob height stays fixed
     * afterwards.
     */
    private AnimatorSet idleAnimators;
    /**
     * Left null in the layout editor, which is why every use of it is guarded by isInEditMode.
     */
    private TimeAnimator timeAnimator;
    // 2 = male, 1 = female
    private int gender;
    private Map<Integer, Integer> maleHairIds;
    private Map<Integer, Integer> femaleHairIds;
    private Map<Integer, Integer> maleFaceIds;
    private Map<Integer, Integer> femaleFaceIds;

    public ChooseAvatarView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ChooseAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChooseAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ChooseAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.avatar_view_layout, this, true);
        backView = (ImageView)findViewById(R.id.iv_avatar_back);
        frontView = (ImageView)findViewById(R.id.iv_avatar_front);
        hairView = (ImageView)findViewById(R.id.iv_avatar_hair);
        faceView = (ImageView)findViewById(R.id.iv_avatar_face);
        dressView = (ImageView)findViewById(R.id.iv_avatar_dress);
        neckView = (ImageView)findViewById(R.id.iv_avatar_neck);
        lottieView = (LottieAnimationView)findViewById(R.id.lottie_avatar_comp);
		
		// density has to be set before createAnimators, because each bob animator multiplies by it
		// when built; read while still 0, the views would not move.
		density = getResources().getDisplayMetrics().density;
        if (!isInEditMode()) {
            // Only the timer object is made here; onAttachedToWindow gives it a listener and
            // onWindowVisibilityChanged starts it.
            timeAnimator = new TimeAnimator();
            createAnimators();
        }

        maleFaces = new ArrayList<>();
        maleHairs = new ArrayList<>();
        femaleFaces = new ArrayList<>();
        femaleHairs = new ArrayList<>();
        hairColors = new ArrayList<>();
        skinColors = new ArrayList<>();
        femaleFaceIds = new HashMap<>();
        maleFaceIds = new HashMap<>();
        maleHairIds = new HashMap<>();
        femaleHairIds = new HashMap<>();

        maleFaceIndex = 0;
        maleHairIndex = 0;
        femaleFaceIndex = 0;
        femaleHairIndex = 0;
        maleHairColorIndex = 0;
        femaleHairColorIndex = 0;

        // Built-in defaults: five faces and six hair styles per gender, six hair colors and five
        // skin colors, with each list position recorded in the id maps.
        maleFaces.add(getResources().getDrawable(R.drawable.male_face_1));
        maleFaces.add(getResources().getDrawable(R.drawable.male_face_2));
        maleFaces.add(getResources().getDrawable(R.drawable.male_face_3));
        maleFaces.add(getResources().getDrawable(R.drawable.male_face_4));
        maleFaces.add(getResources().getDrawable(R.drawable.male_face_5));
        maleFaceIds.put(0, R.drawable.male_face_1);
        maleFaceIds.put(1, R.drawable.male_face_2);
        maleFaceIds.put(2, R.drawable.male_face_3);
        maleFaceIds.put(3, R.drawable.male_face_4);
        maleFaceIds.put(4, R.drawable.male_face_5);

        maleHairs.add(getResources().getDrawable(R.drawable.male_hair_1));
        maleHairs.add(getResources().getDrawable(R.drawable.male_hair_2));
        maleHairs.add(getResources().getDrawable(R.drawable.male_hair_3));
        maleHairs.add(getResources().getDrawable(R.drawable.male_hair_4));
        maleHairs.add(getResources().getDrawable(R.drawable.male_hair_5));
        maleHairs.add(getResources().getDrawable(R.drawable.male_hair_6));
        maleHairIds.put(0,R.drawable.male_hair_1);
        maleHairIds.put(1,R.drawable.male_hair_2);
        maleHairIds.put(2,R.drawable.male_hair_3);
        maleHairIds.put(3,R.drawable.male_hair_4);
        maleHairIds.put(4,R.drawable.male_hair_5);
        maleHairIds.put(5,R.drawable.male_hair_6);


        femaleFaces.add(getResources().getDrawable(R.drawable.female_face_1));
        femaleFaces.add(getResources().getDrawable(R.drawable.female_face_2));
        femaleFaces.add(getResources().getDrawable(R.drawable.female_face_3));
        femaleFaces.add(getResources().getDrawable(R.drawable.female_face_4));
        femaleFaces.add(getResources().getDrawable(R.drawable.female_face_5));
        femaleFaceIds.put(0,R.drawable.female_face_1);
        femaleFaceIds.put(1,R.drawable.female_face_2);
        femaleFaceIds.put(2,R.drawable.female_face_3);
        femaleFaceIds.put(3,R.drawable.female_face_4);
        femaleFaceIds.put(4,R.drawable.female_face_5);

        femaleHairs.add(getResources().getDrawable(R.drawable.female_hair_1));
        femaleHairs.add(getResources().getDrawable(R.drawable.female_hair_2));
        femaleHairs.add(getResources().getDrawable(R.drawable.female_hair_3));
        femaleHairs.add(getResources().getDrawable(R.drawable.female_hair_4));
        femaleHairs.add(getResources().getDrawable(R.drawable.female_hair_5));
        femaleHairs.add(getResources().getDrawable(R.drawable.female_hair_6));
        femaleHairIds.put(0,R.drawable.female_hair_1);
        femaleHairIds.put(1,R.drawable.female_hair_2);
        femaleHairIds.put(2,R.drawable.female_hair_3);
        femaleHairIds.put(3,R.drawable.female_hair_4);
        femaleHairIds.put(4,R.drawable.female_hair_5);
        femaleHairIds.put(5,R.drawable.female_hair_6);

        hairColors.add(getResources().getColor(R.color.black));
        hairColors.add(getResources().getColor(R.color.dried_blood));
        hairColors.add(getResources().getColor(R.color.rust_red));
        hairColors.add(getResources().getColor(R.color.auburn));
        hairColors.add(getResources().getColor(R.color.blood_orange));
        hairColors.add(getResources().getColor(R.color.tangerine));

        skinColors.add(getResources().getColor(R.color.body_color_1));
        skinColors.add(getResources().getColor(R.color.body_color_2));
        skinColors.add(getResources().getColor(R.color.body_color_3));
        skinColors.add(getResources().getColor(R.color.body_color_4));
        skinColors.add(getResources().getColor(R.color.body_color_5));

        // Copied once here and again by applyFaceItems and applyHairItems after a list is
        // replaced.
        maleFaceCount = maleFaces.size();
        maleHairCount = maleHairs.size();
        femaleHairCount = femaleHairs.size();
        femaleFaceCount = femaleFaces.size();

        // Starts as male; init draws nothing from the lists, which reach the views only through
        // toggleGender and the next methods.
        gender = 2;
    }

	
		/**
		 * Replaces a built-in list only for groups present in items, leaving the others at their
		 * defaults; items with a null or unknown group key are skipped, and the selection indices
		 * are not reset.
		 */
		public void applyAvatarItems(List<AvatarItem> items) {
        for (AvatarItem item : items) {
            if (item.getGroupKey() == null) continue;
            switch (item.getGroupKey()) {
                case "body":
                    applyBodyColors(item);
                    break;
                case "maleFace":
                    maleFaces.clear();
                    applyFaceItems(item, 2);
                    break;
                case "femaleFace":
                    femaleFaces.clear();
                    applyFaceItems(item, 1);
                    break;
                case "maleHairs":
                    maleHairs.clear();
                    // Hair colors are shared by both genders, so whichever hair group with colors
                    // comes last supplies them.
                    if (item.getAccesoryColors() != null) hairColors.clear();
                    applyHairItems(item, 2);
                    break;
                case "femaleHairs":
                    femaleHairs.clear();
                    if (item.getAccesoryColors() != null) hairColors.clear();
                    applyHairItems(item, 1);
                    break;
            }
        }
    }

    /**
     * A null color list keeps the current skin colors; otherwise the list is cleared and refilled,
     * and one string that Color.parseColor cannot read throws and ends the loop part way.
     */
    private void applyBodyColors(AvatarItem item) {
        if (item.getAccesoryColors() != null) {
            skinColors.clear();
            for (String color : item.getAccesoryColors()) {
                skinColors.add(Color.parseColor(color));
            }
        }
    }

    /**
     * counter advances only for assets that resolve to a drawable, so map keys stay aligned with
     * list positions: for accessories a, b, c where b gives -1, the list is [a, c] and the map
     * gets 0 to a and 1 to c. Keys past the new size keep their old ids but are not reached once
     * indices wrap at the new count.
     */
    private void applyFaceItems(AvatarItem item, int gender) {
        if (item.getAccesories() != null) {
            int counter = 0;
            for (AvatarItemAccessory acc : item.getAccesories()) {
                if (GameResources.getAvatarResId(acc.getAssetName()) != -1) {
                    if (gender == 1) {
                        femaleFaces.add(getResources().getDrawable(GameResources.getAvatarResId(acc.getAssetName())));
                        femaleFaceIds.put(counter,GameResources.getAvatarResId(acc.getAssetName()));
                    }
                    else {
                        maleFaces.add(getResources().getDrawable(GameResources.getAvatarResId(acc.getAssetName())));
                        maleFaceIds.put(counter,GameResources.getAvatarResId(acc.getAssetName()));
                    }
                    counter++;
                }
            }
            maleFaceCount = maleFaces.size();
            femaleFaceCount = femaleFaces.size();
        }
    }

    /**
     * Same resolution and counter rule as applyFaceItems; the colors are appended after any
     * clearing done in applyAvatarItems, so with colors given the hair color list holds exactly
     * these parsed values.
     */
    private void applyHairItems(AvatarItem item, int gender) {
        if (item.getAccesories() != null) {
            int counter = 0;
            for (AvatarItemAccessory acc : item.getAccesories()) {
                if (GameResources.getAvatarResId(acc.getAssetName()) != -1) {
                    if (gender == 1) {
                        femaleHairs.add(getResources().getDrawable(GameResources.getAvatarResId(acc.getAssetName())));
                        femaleHairIds.put(counter,GameResources.getAvatarResId(acc.getAssetName()));
                    }
                    else {
                        maleHairs.add(getResources().getDrawable(GameResources.getAvatarResId(acc.getAssetName())));
                        maleHairIds.put(counter,GameResources.getAvatarResId(acc.getAssetName()));
                    }
                    counter++;
                }
            }
            femaleHairCount = femaleHairs.size();
            maleHairCount = maleHairs.size();
        }

        if (item.getAccesoryColors() != null) {
            for (String color : item.getAccesoryColors()) {
                hairColors.add(Color.parseColor(color));
            }
        }
    }
	
	
	
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if ( !isInEditMode() ) {
            // Replays the idle bob roughly every 6 seconds
            timeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
                @Override
                public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                    // The first tick has totalTime 0 and starts a bob at once; later a bob starts
                    // when a frame lands within 16 ms after a multiple of 6000 ms, such as 6012,
                    // and a cycle whose frames land at 5995 and 6020 is skipped.
                    if (totalTime % 6000 <= 16)
                        startIdleAnimation();
                }
            });
       }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (!isInEditMode()) {
            super.onWindowVisibilityChanged(visibility);

            // Restarting the timer resets totalTime to 0, so each return to VISIBLE begins with a
            // bob.
            if ((visibility == INVISIBLE || visibility == GONE)) {
                // hidden. kill any animations you want to not run in the background
                timeAnimator.cancel();
            } else if (visibility == VISIBLE) {
                // visible. restart any killed animations
                timeAnimator.start();
            }
        }
    }

    /**
     * One set plays the three bobs together so the hair, face and Lottie layers move as one; the
     * dress and neck stay still.
     */
    private void createAnimators() {
        idleAnimators = new AnimatorSet();
        idleAnimators.playTogether(createBobAnimator(hairView),
                createBobAnimator(faceView),
                createBobAnimator(lottieView));
    }
    private ObjectAnimator createBobAnimator(View view) {
        // Travel is a fixed 4 dp: at density 3 the views rise 12 px and return over 2000 ms at
        // constant speed.
        ObjectAnimator bobAnim = ObjectAnimator.ofFloat(view, "translationY", 0f, -4*density, 0f);
        bobAnim.setDuration(2000);
        bobAnim.setInterpolator(new LinearInterpolator());
        return bobAnim;
    }

    public void startIdleAnimation() {
        // Called by the timer; idleAnimators exists only when init ran outside edit mode.
        idleAnimators.start();
    }


    /**
     * Called at the end of toggleGender, nextHairStyle and nextFaceStyle, after the views are
     * updated.
     */
    public void onAvatarChanged() {

    }


    /**
     * Each gender keeps its own face, hair and color indices, so toggling back restores the
     * earlier picks; gender starts at 2, so the first toggle shows the female set. The dress
     * drawable and Lottie file are fixed per gender, and the animation loops.
     */
    public void toggleGender() {
        gender = gender == 2 ? 1 : 2;
        if (gender == 2) {
            hairView.setImageDrawable(maleHairs.get(maleHairIndex));
            faceView.setImageDrawable(maleFaces.get(maleFaceIndex));
            // The neck takes this gender's skin color, as getAvatarModel saves it.
            neckView.setColorFilter(skinColors.get(maleFaceIndex));
            hairView.setColorFilter(hairColors.get(maleHairColorIndex));
            dressView.setImageDrawable(getResources().getDrawable(R.drawable.male_level_1));
            lottieView.setAnimation("face_animation.json");
            lottieView.loop(true);
            lottieView.playAnimation();
        }
        else {
            hairView.setImageDrawable(femaleHairs.get(femaleHairIndex));
            faceView.setImageDrawable(femaleFaces.get(femaleFaceIndex));
            neckView.setColorFilter(skinColors.get(femaleFaceIndex));
            hairView.setColorFilter(hairColors.get(femaleHairColorIndex));
            dressView.setImageDrawable(getResources().getDrawable(R.drawable.female_level_1));
            lottieView.setAnimation("face_animation_female.json");
            lottieView.loop(true);
            lottieView.playAnimation();
        }
        onAvatarChanged();
    }


    // Cycles through all hair colors first, then moves on to the next hair style
    public void nextHairStyle() {
        if (gender == 2) {
            // With six colors the color index steps 0 to 5 on the current style, and the call
            // after 5 advances the style and resets the color to 0, giving 36 hair looks per
            // gender with the defaults before repeating.
            if (maleHairColorIndex == hairColors.size()-1){
                // The pre-increment runs before the comparison: with six styles, index 5 becomes
                // 6, equals the count and wraps to 0.
                maleHairIndex = ++maleHairIndex == maleHairCount ? 0 : maleHairIndex;
                maleHairColorIndex =0;
                // The drawable changes only when the style does; every call re-applies the tint
                // for the new color index.
                hairView.setImageDrawable(maleHairs.get(maleHairIndex));
            }else{
                maleHairColorIndex++;
            }
            hairView.setColorFilter(hairColors.get(maleHairColorIndex));
        }
        else {
            if (femaleHairColorIndex == hairColors.size()-1){
                femaleHairIndex = ++femaleHairIndex == femaleHairCount ? 0 : femaleHairIndex;
                femaleHairColorIndex =0;
                hairView.setImageDrawable(femaleHairs.get(femaleHairIndex));
            }else{
                femaleHairColorIndex++;
            }
            hairView.setColorFilter(hairColors.get(femaleHairColorIndex));
        }
        onAvatarChanged();
    }

    public void nextFaceStyle() {
        if (gender == 2) {
            // Same wrap as the hair style: with five faces, index 4 goes back to 0, and the neck
            // tint follows the new face index into skinColors.
            maleFaceIndex = ++maleFaceIndex == maleFaceCount ? 0 : maleFaceIndex;
            faceView.setImageDrawable(maleFaces.get(maleFaceIndex));
            neckView.setColorFilter(skinColors.get(maleFaceIndex));
        }
        else {
            femaleFaceIndex = ++femaleFaceIndex == femaleFaceCount ? 0 : femaleFaceIndex;
            faceView.setImageDrawable(femaleFaces.get(femaleFaceIndex));
            neckView.setColorFilter(skinColors.get(femaleFaceIndex));
        }
        onAvatarChanged();
    }

    public int getGender() {
        return gender;
    }

    /**
     * Indices 1 to 5 mean that once AvatarViewIcon.setAvatar sorts them, the lottie entry (4) sits
     * between the face (3) and the hair (5), so the hair is drawn above the face animation.
     */
    public Avatar getAvatarModel() {
        Avatar myAvatar;
        List<AvatarItemAccessory> accessories = new ArrayList<>();
        // Colors are stored without alpha: masking with 0xFFFFFF and formatting as six uppercase
        // hex digits turns 0xFF1A2B3C into #1A2B3C, which Color.parseColor reads back in
        // bindAccessory.
        accessories.add(new AvatarItemAccessory(1,"image","body", false,String.format("#%06X", 0xFFFFFF & (gender == 2 ? skinColors.get(maleFaceIndex) : skinColors.get(femaleFaceIndex)))));
        accessories.add(new AvatarItemAccessory(2,"image",gender == 2 ? "maleDefault" : "femaleDefault", false,null));
        // The id maps turn the selected list position back into a resource id, which
        // GameResources.getAvatarName turns into the asset name stored in the model.
        accessories.add(new AvatarItemAccessory(3,"image",gender == 2 ? GameResources.getAvatarName(maleFaceIds.get(maleFaceIndex)) : GameResources.getAvatarName(femaleFaceIds.get(femaleFaceIndex)), true,null));
        accessories.add(new AvatarItemAccessory(4,"lottie",gender == 2 ? "face_animation" : "face_animation_female", true,null));
        accessories.add(new AvatarItemAccessory(5,"image",gender == 2 ? GameResources.getAvatarName(maleHairIds.get(maleHairIndex)) : GameResources.getAvatarName(femaleHairIds.get(femaleHairIndex)), true,String.format("#%06X", 0xFFFFFF & (gender == 2 ? hairColors.get(maleHairColorIndex) : hairColors.get(femaleHairColorIndex)))));

        myAvatar = new Avatar(gender == 2 ? "0" : "1", accessories);

        return myAvatar;
    }


}
