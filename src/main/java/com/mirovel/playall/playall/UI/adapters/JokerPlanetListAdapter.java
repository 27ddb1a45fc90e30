/*
 * Runs an endlessly scrolling, snapping carousel of nine fixed category planets. The item count is
 * Integer.MAX_VALUE, and each adapter position maps onto the planet list by modulo, so the list
 * repeats. A LinearSnapHelper, attached when the adapter joins a RecyclerView, centres one item. A
 * scroll listener records that item's planet index once scrolling stops, and getSelectedCategoryId
 * turns the index into the planet's order value. bindHolder sets the item margins so that the
 * first and last positions can sit centred on screen.
 */
package com.mirovel.playall.playall.UI.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.playall.R;

import java.util.ArrayList;
import java.util.List;

public class JokerPlanetListAdapter extends RecyclerView.Adapter {

    /**
     * Held from onAttachedToRecyclerView so the scroll listener can reach the layout manager.
     */
    private RecyclerView recyclerView;
    
    private SnapHelper snapHelper;
    
    /**
     * An index into planets, from 0 to size-1, not an adapter position; it starts at 0, so the
     * first planet counts as selected until a scroll settles.
     */
    private int selectedPosition;
    
    private List<Planet> planets;
    
    public JokerPlanetListAdapter() {

        // Planets must exist before any bind, since bindHolder and the scroll listener take their
        // sizes and indices from this list.
        initPlanets();
        
        snapHelper = new LinearSnapHelper();
    }
    
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        
        bindHolder((JokerPlanetHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        
        return createHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        
        super.onAttachedToRecyclerView(recyclerView);
        
        // The snap helper makes each fling or drag end with one item aligned to the centre; that
        // is the view the listener below reads back.
        snapHelper.attachToRecyclerView(recyclerView);
        
        this.recyclerView = recyclerView;
        
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                
                super.onScrollStateChanged(recyclerView, newState);
                
                // Only the idle state is handled, so the selection changes once per settled
                // scroll, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final View snapView = snapHelper.findSnapView(JokerPlanetListAdapter.this
                            .recyclerView
                            .getLayoutManager());
                    final int position = JokerPlanetListAdapter.this.recyclerView
                            .getLayoutManager().getPosition(snapView);
                    // Folds the adapter position back into the list: with 9 planets, position 20
                    // gives index 2, the third planet.
                    selectedPosition = position % planets.size();
                }
                
            }
        });
    }
    
    @NonNull
    public JokerPlanetHolder createHolder(@NonNull final ViewGroup parent, final int viewType) {
        
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_joker_planet, parent, false);
        
        return new JokerPlanetHolder(view);
    }
    
    public void bindHolder(@NonNull final JokerPlanetHolder holder, final int position) {

        // The same folding as in the scroll listener: position 13 shows planet 13 % 9 = 4.
        int realPosition = position % planets.size();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        ((Activity) holder.itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        if (position == 0) {
            
            // 75 dp converted to pixels, used as the item width in the centring sums below.
            int imageWidth = (int)(75 * displayMetrics.density);
            
            // This left margin puts a 75 dp item's centre on the screen's centre: on a 1080 px
            // screen at density 3, imageWidth is 225 and the margin is 540 - 112 = 428 px.
            int leftMargin = displayMetrics.widthPixels / 2 - (imageWidth / 2);

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rl.setMargins(leftMargin, (int)(6 * displayMetrics.density), (int)(6 * displayMetrics.density), (int)(6 * displayMetrics.density));

            holder.itemView.setLayoutParams(rl);
            
        }
        else if (position == getItemCount() - 1) {
            
            // Mirror case for the last position, so the far end of the list can also be centred.
            int imageWidth = (int)(75 * displayMetrics.density);

            int rightMargin = displayMetrics.widthPixels / 2 - (imageWidth / 2);

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rl.setMargins((int)(6 * displayMetrics.density), (int)(6 * displayMetrics.density), rightMargin, (int)(6 * displayMetrics.density));

            holder.itemView.setLayoutParams(rl);
        }
        else {

            // Every other item gets an even 6 dp margin on all sides; because params are set on
            // each bind, a recycled view that last held the first or last position is reset too.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rl.setMargins((int)(6 * displayMetrics.density), (int)(6 * displayMetrics.density), (int)(6 * displayMetrics.density), (int)(6 * displayMetrics.density));

            holder.itemView.setLayoutParams(rl);
        }
        
        // realPosition, not position, indexes the list, since adapter positions run far past its
        // size.
        holder.ivPlanetImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), planets.get(realPosition).getImageRes()));

        holder.tvPlanetName.setText(planets.get(realPosition).getName());

    }

    @Override
    public int getItemCount() {
        
        // Effectively unbounded so the carousel keeps scrolling; positions wrap through the modulo
        // in bindHolder.
        return Integer.MAX_VALUE;
    }
    
    /**
     * Returns the order value of the planet last settled on, not its list index; the two differ
     * from the sixth planet on, for example index 5 gives order 6.
     */
    public int getSelectedCategoryId() {
        
        return selectedPosition != -1 ? planets.get(selectedPosition).getOrder() : -1;
    }
    
    /**
     * List order is the carousel order. The third argument is the value getSelectedCategoryId
     * reports.
     */
    private void initPlanets() {

        planets = new ArrayList<>();
        
        planets.add(new Planet("Temel Analiz", R.drawable.planet_temelanaliz, 0));
        
        planets.add(new Planet("Teknik Analiz", R.drawable.planet_teknikanaliz, 1));
        
        planets.add(new Planet("Mevzuat", R.drawable.planet_mevzuat, 2));

        planets.add(new Planet("Hisse", R.drawable.planet_hisse, 3));

        planets.add(new Planet("VIOP", R.drawable.planet_viop, 4));

        planets.add(new Planet("Yurtdışı", R.drawable.planet_yurtdisi, 6));

        planets.add(new Planet("Borçlanma Araçları", R.drawable.planet_sgmk, 7));

        planets.add(new Planet("Populer", R.drawable.planet_populer, 8));

        planets.add(new Planet("Diğer", R.drawable.planet_diger, 10));
        
    }

    /**
     * Plain value holder for a planet's label, drawable resource id and order value.
     */
    public class Planet {
        
        String name;
        
        int imageRes;
        
        int order;
        
        public Planet(final String name, final int imageRes, final int order) {
            this.name = name;
            this.imageRes = imageRes;
            this.order = order;
        }
        
        public String getName() {
            return name;
        }
        
        public int getImageRes() {
            return imageRes;
        }

        public int getOrder() {
            return order;
        }
    }
    
    /**
     * Holds the planet image and name views of one carousel item, bound from the item view on
     * construction.
     */
    public class JokerPlanetHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.iv_planet_image) ImageView ivPlanetImage;
        
        @BindView(R.id.tv_planet_name) AppCompatTextView tvPlanetName;
        
        public JokerPlanetHolder(View itemView) {
            super(itemView);
            
            ButterKnife.bind(this, itemView);
        }
    }
}
