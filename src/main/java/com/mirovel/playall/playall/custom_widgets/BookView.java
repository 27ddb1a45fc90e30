/*
 * Shows a cover over two stacked page containers and changes the page content with 3D turn
 * animations. A tap on the cover while state is 0 calls turnPage, which flips the cover open or
 * closed and reports the result through PageTurnListener. setPageInstant and addPageWithTurn put
 * new content into the container behind frontContainer, animate a turn, and make that container
 * the front. Both swap paths keep their AnimatorSet in turnAnimator, so a later swap can cancel
 * one that is still running. The layout must supply the cover, the backgrounds and the two page
 * container ids that initViews reads.
 */
package com.mirovel.playall.playall.custom_widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.util.GameResources;

/**
 * Sakin ve animasyon halinde sayfa içeriği değişimi yaptıran widget
 */
public class BookView extends FrameLayout
{

    /**
     * Each callback fires from the end of an animation: onPageFlipped after the cover opens,
     * onTurnBack after it closes, and onPageSwapped after either page swap.
     */
    public interface PageTurnListener
    {
        void onTurnBack();

        // sayfa açıldı
        void onPageFlipped();

        void onPageSwapped();
    }

    /**
     * Runs from every constructor, so all view fields are set before any public method can be
     * called. Inflating with attachToRoot true makes the layout's views children of this
     * FrameLayout, which is why findViewById on this view finds them.
     */
    private void initViews()
    {
        //inflate layout that contains all views
        LayoutInflater.from(getContext()).inflate(R.layout.book_turn_layout, this, true);

        coverView = findViewById(R.id.cover_view);
        coverBackground = findViewById(R.id.cover_back_bg);
        pageBackground = findViewById(R.id.page_bg);

        page1Container = findViewById(R.id.fl_page1_container);
        page2Container = findViewById(R.id.fl_page2_container);

        // set pivot positions
        page1Container.setPivotY(-(20 * getResources().getDisplayMetrics().density));
        page2Container.setPivotY(-(20 * getResources().getDisplayMetrics().density));

        // camera distance fix
        page1Container.setCameraDistance(8 * 1000 * getResources().getDisplayMetrics().density);
        page2Container.setCameraDistance(8 * 1000 * getResources().getDisplayMetrics().density);

        // en önde olan hangisi olsun
        frontContainer = page1Container;

        // view state:0
        state = 0;


        // Taps act only in state 0. The closing turn sets state 0 when it starts, so a tap during
        // a closing turn starts an opening turn.
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) turnPage();
            }
        });
    }


    /**
     * Each constructor passes its arguments to FrameLayout and then builds the children, so the
     * widget works the same whether it is created from XML or from code.
     */
    public BookView(Context context)
    {
        super(context);
        initViews();
    }


    public BookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    public BookView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }


    public BookView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /** container views */
    private TravelBookView coverView;
    private View pageBackground;
    private View coverBackground;
    private FrameLayout page1Container;
    private FrameLayout page2Container;
    /**
     * Points at whichever page container is on top and holds the current page. The swap methods
     * fill the other container and then move this pointer.
     */
    private FrameLayout frontContainer;

    /** positional data */
    private int state;

    /** animations */
    private AnimatorSet turnAnimator;


    // states
    // 0 => idle, cover closed, click listener active
    // 1 => opened, turn back possible
    // 3 => opening animation running

    /**
     * cover view flip baslatan fonksiyon
     */
    public void turnPage()
    {
        // States 0 and 2 open the cover, and the second argument is passed to animateFlip as
        // given. An opening turn sets state 3 when it starts, so a call made during opening takes
        // the closing branch.
        if (state == 0 || state == 2)
        {
            // flip page
            coverView.animateFlip(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(final Animator animation)
                {
                    GameResources.playSound(getContext(), "page_turn");
                    // set state to opening turn state
                    state = 3;
                }

                // Once the cover has opened, the front page is raised above it so that it shows
                // and takes taps. State 1 then sends the next turnPage call to the closing branch.
                @Override public void onAnimationEnd(Animator animation)
                {
                    // bring front page container
                    frontContainer.bringToFront();
                    state = 1;
                    if (listener != null)
                    {
                        listener.onPageFlipped();
                    }
                }

                @Override public void onAnimationCancel(Animator animation) { }

                @Override public void onAnimationRepeat(Animator animation) { }
            }, 180);
        }
        else if (state == 1 || state == 3)
        {
            coverView.animateFlip(new Animator.AnimatorListener() {
                // The cover is raised at the start of the closing turn, over the page the opening
                // turn brought forward. State 0 is set here and not at the end, so isIdle and the
                // cover tap treat the whole closing turn as idle.
                @Override public void onAnimationStart(Animator animation)
                {
                    GameResources.playSound(getContext(), "page_turn");
                    // set state to closed state
                    state = 0;
                    coverView.bringToFront();
                }

                @Override public void onAnimationEnd(Animator animation)
                {
                    state = 0;
                    if (listener != null)
                    {
                        listener.onTurnBack();
                    }
                }

                @Override public void onAnimationCancel(Animator animation) { }

                @Override public void onAnimationRepeat(Animator animation) { }
            }, 0);
        }
    }


    /** listener fields */
    private PageTurnListener listener;


    /**
     * Only one listener is kept. Passing null turns every callback off, because each call site
     * checks for null.
     */
    public void setListener(PageTurnListener listener)
    {
        this.listener = listener;
    }


    /**
     * ilk sayfa container'i
     */
    public FrameLayout getContainer()
    {
        // Always returns the first container, whichever container is in front.
        return page1Container;
    }

    /**
     * Always inflates into page1Container, whatever frontContainer is, and clears its old views
     * first. Passing the parent with attachToRoot false gives the new view that container's layout
     * params before it is added by hand.
     */
    public View inflatePage(int layoutId)
    {
        page1Container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(layoutId, page1Container, false);
        page1Container.addView(view);
        return view;
    }

    public void addToCurrentPage(View view)
    {
        // Adds to whichever container is in front at the time, so after a swap it targets the new
        // page.
        frontContainer.addView(view);
    }

    public void setPageInstant(View newContent)
    {
        // A turn still running is finished first: cancel() also runs the old listener's
        // onAnimationEnd, so the back container chosen below is the one behind the front it leaves.
        if (turnAnimator != null && turnAnimator.isRunning())
        {
            turnAnimator.cancel();
        }
        // The new content goes into the container behind the front, made fully visible and
        // unrotated. A container turned out earlier still holds alpha 0 and rotationY -90, so
        // these values must be reset. The old front then turns away over it.
        if (frontContainer == page1Container)
        {
            page2Container.removeAllViews();
            page2Container.addView(newContent);
            page2Container.setAlpha(1);
            page2Container.setRotationY(0);
        }
        else
        {
            page1Container.removeAllViews();
            page1Container.addView(newContent);
            page1Container.setAlpha(1);
            page1Container.setRotationY(0);
        }

        animatePageOut();
    }

    private void animatePageOut()
    {
        // Both animators start from the front's current values, so a front stopped halfway carries
        // on from there instead of jumping back.
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(frontContainer, "rotationY", frontContainer.getRotationY(), -90);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(frontContainer, "alpha", frontContainer.getAlpha(), 0);


        turnAnimator = new AnimatorSet();
        turnAnimator.playTogether(alpha, rotationY);
        // Duration scales with the remaining opacity: alpha 1 gives 800 ms, alpha 0.5 gives 400
        // ms, and a front that is already transparent ends at once with 0 ms.
        turnAnimator.setDuration((long) (800 * Math.abs(frontContainer.getAlpha())));
        turnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationCancel(Animator animation)
            {
                super.onAnimationCancel(animation);
            }

            @Override public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);

                // The swap happens only at the end: the back container is raised, becomes
                // frontContainer, and the old front is emptied. The old front keeps alpha 0 and
                // rotationY -90 until a later swap resets them.
                if (frontContainer == page1Container)
                {
                    //ikinci sayfayi öne getir
                    page2Container.bringToFront();

                    // on sayfa pointeri degistir
                    frontContainer = page2Container;

                    page1Container.removeAllViews();
                }
                else
                {
                    //ilk sayfayi öne getir
                    page1Container.bringToFront();

                    // on sayfa pointeri degistir
                    frontContainer = page1Container;
                    page2Container.removeAllViews();
                }

                if (listener != null)
                {
                    listener.onPageSwapped();
                }
            }

            @Override public void onAnimationRepeat(Animator animation)
            {
                super.onAnimationRepeat(animation);
            }

            @Override public void onAnimationStart(Animator animation)
            {
                GameResources.playSound(getContext(), "page_turn");
                super.onAnimationStart(animation);
            }

            @Override public void onAnimationPause(Animator animation)
            {
                super.onAnimationPause(animation);
            }

            @Override public void onAnimationResume(Animator animation)
            {
                super.onAnimationResume(animation);
            }
        });
        turnAnimator.start();
    }

    public void addPageWithTurn(View newPage)
    {
        if (frontContainer == page1Container)
        {
            // remove old content
            page2Container.removeAllViews();

            // A view can have only one parent, and addView throws if it already has one, so the
            // page is first taken out of wherever it sits, for example a container that showed it
            // before.
            if (newPage.getParent() != null)
            {
                ((ViewGroup) newPage.getParent()).removeView(newPage);
            }
            page2Container.addView(newPage);
            page2Container.setAlpha(0);
            page2Container.setRotationY(-90);
            animatePageIn(page2Container);
        }
        else
        {
            // remove old content
            page1Container.removeAllViews();

            if (newPage.getParent() != null)
            {
                ((ViewGroup) newPage.getParent()).removeView(newPage);
            }
            page1Container.addView(newPage);
            page1Container.setAlpha(0);
            page1Container.setRotationY(-90);
            animatePageIn(page1Container);
        }
    }

    /**
     * yeni sayfayi animasyonlu olarak ekrana getir
     */
    private void animatePageIn(final FrameLayout page)
    {
        // Cancelling also ends the old set, so its onAnimationEnd work runs before this set
        // replaces it in turnAnimator.
        if (turnAnimator != null && turnAnimator.isRunning())
        {
            turnAnimator.cancel();
        }

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(page, "rotationY", page.getRotationY(), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(page, "alpha", page.getAlpha(), 1);

        turnAnimator = new AnimatorSet();
        turnAnimator.playTogether(alpha, rotationY);
        // Duration scales with the distance left to full opacity: from alpha 0 the turn takes 800
        // ms, and from alpha 0.25 it takes 600 ms.
        turnAnimator.setDuration((long) (800 * Math.abs(1 - page.getAlpha())));
        turnAnimator.addListener(new Animator.AnimatorListener() {
            // Unlike animatePageOut, this path makes the new page the front when the turn starts,
            // so addToCurrentPage targets it during the turn. The old front keeps its views until
            // a later swap clears the back container.
            @Override public void onAnimationStart(Animator animation)
            {
                GameResources.playSound(getContext(), "page_turn");
                page.bringToFront();
                frontContainer = page;
            }

            @Override public void onAnimationEnd(Animator animation)
            {
                if (listener != null)
                {
                    listener.onPageSwapped();
                }
            }

            @Override public void onAnimationCancel(Animator animation) { }

            @Override public void onAnimationRepeat(Animator animation) { }
        });
        turnAnimator.start();
    }

    /**
     * True only in state 0, meaning the cover is closed or its closing turn is under way.
     */
    public boolean isIdle()
    {
        return state == 0;
    }
}
