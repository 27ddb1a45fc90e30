/*
 * Shows a horizontal row of icon tabs with one highlighted. setIconList builds one ImageView per
 * drawable id, and tapping an icon selects it. setSelection swaps the active and inactive
 * backgrounds and moves an attached ViewPager to the same page. setPager connects a pager and
 * selects the first icon. Layout attributes set the gap between icons and whether each icon keeps
 * its own width or shares the row by weight.
 */
package com.mirovel.playall.playall.custom_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirovel.android.playall.R;

import java.util.ArrayList;
import java.util.List;

public class PagerIndicator extends LinearLayout
{
    public PagerIndicator(Context context)
    {
        super(context);
        applyAttributes(null);
    }

    public PagerIndicator(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public PagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(attrs);
    }

    /**
     * Both fields stay 0 when the view is built without attributes, since applyAttributes reads
     * them only from an AttributeSet. Mode 0 then takes the weighted branch in rebuildDots.
     */
    private int dotSpacing;
    private int layoutMode;

    private float density;

    /**
     * Each icon gets its own copy of these, since one drawable keeps the bounds and the callback of
     * a single view.
     */
    private Drawable activeDrawable;
    private Drawable inactiveDrawable;

    private List<Integer> iconIds;
    private List<ImageView> dots;

    private ViewPager pager;

    /**
     * -1 means no icon is selected, and setSelection uses it to skip clearing a previous icon.
     */
    private int selectedIndex = -1;

    private void applyAttributes(@Nullable AttributeSet attrs)
    {
        density = getResources().getDisplayMetrics().density;

        if (attrs != null)
        {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PagerIndicator, 0, 0);

            try
            {
                // The defaults are 4 dp spacing and mode 2.
                dotSpacing = typedArray.getDimensionPixelSize(R.styleable.PagerIndicator_piDotSpacing, (int) (4 * density));
                layoutMode = typedArray.getInt(R.styleable.PagerIndicator_piLayoutMode, 2);
            }
            finally
            {
                typedArray.recycle();
            }
        }

        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setBackground(getResources().getDrawable(R.drawable.bg_indicator));

        iconIds = new ArrayList<>();
        dots = new ArrayList<>();

        activeDrawable = getResources().getDrawable(R.drawable.bg_active_indicator);
        inactiveDrawable = getResources().getDrawable(R.drawable.bg_inactive_indicator);

        // The layout editor preview has no caller to supply icons, so two sample icons are shown
        // there.
        if (isInEditMode())
        {
            List<Integer> iconIds = new ArrayList<>();
            iconIds.add(R.drawable.icon_week);
            iconIds.add(R.drawable.icon_ladder);
            setIconList(iconIds);
        }
    }

    public void setIconList(List<Integer> iconResIds)
    {
        // The ids are copied into iconIds, so later changes to the caller's list do not reach the
        // row.
        iconIds.clear();
        iconIds.addAll(iconResIds);
        rebuildDots();
    }

    private void rebuildDots()
    {
        // The old icons go with their selection, so a new list starts unselected.
        removeAllViews();
        dots.clear();
        selectedIndex = -1;

        for (int i = 0; i < iconIds.size(); i++)
        {
            final ImageView view = new ImageView(getContext());
            view.setImageDrawable(getResources().getDrawable(iconIds.get(i)));
            view.setBackground(inactiveDrawable.getConstantState().newDrawable());

            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setPadding(0, 0, 0, 0);

            LayoutParams params;

            // Mode 2 sizes each icon to its own width. Any other mode gives every icon weight 1,
            // so the icons split the spare width evenly. Both modes keep a 50 dp height.
            if (layoutMode == 2)
            {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (50 * density));
            }
            else
            {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (50 * density));
                params.weight = 1;
            }

            // Half the spacing goes on each side, so neighbours end up dotSpacing apart, for
            // example 8 px as 4 + 4. An odd value loses a pixel: 5 becomes 2 + 2.
            params.setMargins(dotSpacing / 2, 0, dotSpacing / 2, 0);

            addView(view, params);

            // The loop index is copied into a final local for the click listener, so each icon
            // selects its own position.
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    setSelection(index);
                }
            });

            dots.add(view);
        }
    }

    public void setSelection(int selectedIndex)
    {
        // Selecting the current index does nothing and does not move the pager. An index outside
        // the list makes dots.get throw, so at least one icon must exist before setPager or any
        // selection.
        if (selectedIndex != this.selectedIndex)
        {
            if (this.selectedIndex == -1)
            {
                ImageView view = dots.get(selectedIndex);
                view.setBackground(activeDrawable.getConstantState().newDrawable());
                // Under CENTER scaling, the 24 dp top padding moves the active icon's image down
                // by half of it, 12 dp, within its 50 dp height.
                view.setPadding(0, (int) (24 * density), 0, 0);
                this.selectedIndex = selectedIndex;

                if (pager != null)
                {
                    // smoothScroll is true, so the pager animates to the page.
                    pager.setCurrentItem(this.selectedIndex, true);
                }
            }
            else
            {
                ImageView previousSelection = dots.get(this.selectedIndex);
                previousSelection.setBackground(inactiveDrawable.getConstantState().newDrawable());
                previousSelection.setPadding(0, 0, 0, 0);

                this.selectedIndex = selectedIndex;
                ImageView view = dots.get(this.selectedIndex);
                view.setBackground(activeDrawable.getConstantState().newDrawable());
                view.setPadding(0, (int) (24 * density), 0, 0);

                if (pager != null)
                {
                    pager.setCurrentItem(this.selectedIndex, true);
                }
            }
        }
    }

    public void setPager(ViewPager pager)
    {
        this.pager = pager;
        // Intended to follow setIconList. If index 0 is already selected, setSelection returns
        // early and the pager stays on its current page.
        setSelection(0);
    }
}
