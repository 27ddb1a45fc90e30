/*
 * Builds the statistics list from three kinds of rows: one per category, then an optional
 * best-plays row, then one dark footer row. getItemCount and getItemViewType both derive this
 * layout from the size of categories and from whether bestPlays is null. onCreateViewHolder and
 * onBindViewHolder switch on the resulting type codes 1, 2 and 3. updateStatistics replaces the
 * data and rebinds every row.
 */
package com.mirovel.playall.playall.UI.adapters;

import model.BestPlaysSummary;
import model.CategoryStatistics;

import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.PercentageBarView;

import java.util.ArrayList;
import java.util.List;

public class ProfileStatisticsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryStatistics> categories = new ArrayList<>();
    /**
     * Starts as an empty summary rather than null, so a fresh adapter shows two items: a
     * best-plays row followed by the footer.
     */
    private BestPlaysSummary bestPlays = new BestPlaysSummary();

    public void updateStatistics(List<? extends CategoryStatistics> newData, BestPlaysSummary bestPlays) {
        categories.clear();
        categories.addAll(newData);
        // Passing null here removes the best-plays row, since getItemCount and getItemViewType
        // both check for null.
        this.bestPlays = bestPlays;
        // No diff is computed, so every row is rebound after each update.
        notifyDataSetChanged();
    }

    /**
     * Return the view type of the item at position for the purposes
     * of view recycling.
     *
     * @param position position to query
     */
    @Override
    public int getItemViewType(int position) {
        // Positions are counted from the end. With 3 categories and bestPlays set, the count is 5:
        // positions 0 to 2 are type 1, position 3 is type 2 and position 4 is type 3. With
        // bestPlays null, the count is 4, this test fails, and position 3 becomes the footer.
        if (getItemCount() - 2 == position && bestPlays != null) {
            return 2;
        }
        if (getItemCount() - 1 == position) {
            return 3;
        } else {
            // Every other position is a category row, and its position equals its index in
            // categories because categories come first.
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemHolder;
        View view;
        // These codes must match getItemViewType; any code other than 1 or 2 gets the dark footer
        // layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_statistics_list_category, parent, false);
            itemHolder = new CategoryItemHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_statistics_list_best_plays, parent, false);
            itemHolder = new BestPlaysItemHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dark_bottom, parent, false);
            itemHolder = new DarkBottomItemHolder(view);
        }

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            CategoryItemHolder itemHolder = (CategoryItemHolder) holder;
            int categoryColor = categories.get(position).getColor();
            itemHolder.tvCategoryTitle.setText(categories.get(position).getTitle());
            itemHolder.tvCategoryTitle.setTextColor(categoryColor);
            // Shown as correct over total, so 7 correct out of 10 reads 7/10; the bar gets the
            // same pair.
            itemHolder.tvTruePerc.setText(categories.get(position).getCorrectCount() + "/" + categories.get(position).getTotalCount());
            itemHolder.percentageBarView.setInnerBarColor(categoryColor);
            itemHolder.percentageBarView.setFraction(categories.get(position).getCorrectCount(), categories.get(position).getTotalCount());
        } else if (holder.getItemViewType() == 2) {
            final BestPlaysItemHolder itemHolder = (BestPlaysItemHolder) holder;
            // Skipped when bestPlays is null, though in that case getItemViewType produces no type
            // 2 row.
            if (bestPlays != null) {
                itemHolder.tvBestAnnually.setText(bestPlays.getOverallRank() + "");
                itemHolder.tvBestMonthly.setText(bestPlays.getMonthlyRank() + "");
                itemHolder.tvBestWeekly.setText(bestPlays.getWeeklyRank() + "");
                DrawableCompat.setTint(itemHolder.tvBestAnnually.getBackground(), bestPlays.getOverallColor());
                DrawableCompat.setTint(itemHolder.tvBestMonthly.getBackground(), bestPlays.getMonthlyColor());
                DrawableCompat.setTint(itemHolder.tvBestWeekly.getBackground(), bestPlays.getWeeklyColor());

                // Once the row is laid out, the annual frame's width becomes its height. The same
                // params object is then given to the monthly and weekly frames, so all three share
                // one size.
                itemHolder.flBestAnnually.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = itemHolder.flBestAnnually.getWidth();
                        ViewGroup.LayoutParams params = itemHolder.flBestAnnually.getLayoutParams();
                        // This writes the height into the same object that params refers to, so
                        // setLayoutParams(params) applies the new height and requests a new
                        // layout.
                        itemHolder.flBestAnnually.getLayoutParams().height = height;
                        itemHolder.flBestAnnually.setLayoutParams(params);

                        itemHolder.flBestMonthly.setLayoutParams(params);
                        itemHolder.flBestWeekly.setLayoutParams(params);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Categories, plus one if bestPlays is set, plus one footer that is always present, so the
        // count is never below 1.
        return (this.categories == null ? 0 : this.categories.size()) + (this.bestPlays == null ? 0 : 1) + 1;
    }

    // region item view holders

    public static class CategoryItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_title)
        TextView tvCategoryTitle;
        @BindView(R.id.tv_true_perc)
        TextView tvTruePerc;
        @BindView(R.id.tv_true_perc_title)
        TextView tvTruePercTitle;
        @BindView(R.id.percentage_bar_view)
        PercentageBarView percentageBarView;

        public CategoryItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class BestPlaysItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_best_weekly)
        TextView tvBestWeekly;
        @BindView(R.id.tv_best_annually)
        TextView tvBestAnnually;
        @BindView(R.id.tv_best_monthly)
        TextView tvBestMonthly;
        @BindView(R.id.fl_best_weekly)
        FrameLayout flBestWeekly;
        @BindView(R.id.fl_best_monthly)
        FrameLayout flBestMonthly;
        @BindView(R.id.fl_best_annually)
        FrameLayout flBestAnnually;

        public BestPlaysItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer holder binds no fields, and onBindViewHolder never fills its row.
     */
    public static class DarkBottomItemHolder extends RecyclerView.ViewHolder {

        public DarkBottomItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // endregion
}
