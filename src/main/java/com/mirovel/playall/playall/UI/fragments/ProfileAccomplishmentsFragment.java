/*
 * Shows achievement progress: a total-stars counter, a table of per-planet cells three to a row, a
 * separate not-passed-day block, and three completion icons. onCreateView creates an
 * AchievementsPresenter with this fragment as its view, and onViewCreated asks it to start
 * loading. The show and hide methods here are the view callbacks that fill the screen. A local
 * INTENT_USER_REFRESH broadcast carrying a Player reloads for that player. Each planet cell is a
 * PlanetHolder inflated from its own layout, bound on its own and added to a TableRow.
 */
package com.mirovel.playall.playall.UI.fragments;

import achievement.AchievementItem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirovel.android.playall.R;
import com.mirovel.playall.achievements.AchievementsPresenter;
import com.mirovel.playall.achievements.AchievementsViewable;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.base.BaseFragment;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.playall.custom_widgets.PercentageBarView;

import java.util.List;

public class ProfileAccomplishmentsFragment extends BaseFragment implements AchievementsViewable {
    Unbinder unbinder;
    @BindView(R.id.tv_accom_number)
    TextView tvAccomNumber;
    @BindView(R.id.tl_planets)
    TableLayout tlPlanets;
    @BindView(R.id.fl_loading_container)
    FrameLayout flLoadingContainer;
    @BindView(R.id.tv_not_pass_day_planet_title)
    TextView tvNotPassDayPlanetTitle;
    @BindView(R.id.iv_not_pass_day_stars)
    ImageView ivNotPassDayStars;
    @BindView(R.id.tv_not_pass_perc)
    TextView tvNotPassPerc;
    @BindView(R.id.not_pass_percentage_view)
    PercentageBarView notPassPercentageView;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    /**
     * Built fresh in each onCreateView with this fragment as its view, and disposed in
     * onDestroyView.
     */
    private AchievementsPresenter presenter;
    /**
     * Star images indexed directly by an item's star count, so counts must lie in 0..4; a count of
     * 3 shows star_3.
     */
    private int[] starIcons = new int[]{R.drawable.star_0, R.drawable.star_1, R.drawable.star_2, R.drawable.star_3, R.drawable.star_4};

    /**
     * Reloads achievements when a local broadcast carries a Player under EXTRA_USER; intents
     * without that extra are ignored.
     */
    private BroadcastReceiver userRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no activity the fragment is detached, so there is nothing to update.
            if (getActivity() == null) return;
            if (intent != null && intent.hasExtra("EXTRA_USER")) {
                Player user = intent.getParcelableExtra("EXTRA_USER");
                // Loads for the player taken from the broadcast, not through the default
                // startLoading path.
                presenter.loadAchievements(user);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_accomplishments_layout, container, false);
        // Binding right after inflation means every @BindView field is set before onViewCreated
        // runs.
        unbinder = ButterKnife.bind(this, v);
        // The presenter is created here, so startLoading in onViewCreated and the receiver both
        // depend on onCreateView having run first.
        presenter = new AchievementsPresenter(this);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the views are bound, because the results are written into
        // them.
        presenter.startLoading();
        // The receiver is registered with each view, since onDestroyView unregisters it (as does
        // onDetach).
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(userRefreshReceiver, new IntentFilter("INTENT_USER_REFRESH"));
    }


    @Override
    public void onDestroyView() {
        // Guarded because LocalBroadcastManager needs a context; with no activity nothing is
        // unregistered here.
        if (getActivity() != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            broadcastManager.unregisterReceiver(userRefreshReceiver);
        }
        // The presenter is disposed while the views are still bound, and unbind runs last; after
        // it, the loading callbacks find their container null and do nothing.
        presenter.disposeAll();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only defers to the base class; nothing reloads on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Writes the counter as total/max, so 12 of 30 stars reads 12/30.
     */
    @Override
    public void showTotalStars(int total, int max) {
        tvAccomNumber.setText(total + "/" + max);
    }

    /**
     * Rebuilds the planet table first, then fills the standalone block; the items used there are
     * dereferenced without checks, so they must not be null.
     */
    @Override
    public void showAchievements(List<AchievementItem> planetStats, AchievementItem notPassedStats,
                                 AchievementItem pdMedal, AchievementItem invitation, AchievementItem sharing, AchievementItem voting) {
        addPlanetRows(planetStats);
        showNotPassDayStats(notPassedStats, pdMedal, invitation, sharing, voting);
    }

    /**
     * Fills the block from notPassedStats and swaps each of the three icons to its done version
     * when the matching item is completed; an incomplete item leaves its icon unchanged.
     */
    private void showNotPassDayStats(AchievementItem notPassedStats,
                                     AchievementItem pdMedal, AchievementItem invitation,
                                     AchievementItem sharing, AchievementItem voting) {
        this.tvNotPassDayPlanetTitle.setText(notPassedStats.getLevelTitle());
        // The star count indexes starIcons, so it must be 0..4.
        ivNotPassDayStars.setImageDrawable(getResources().getDrawable(starIcons[notPassedStats.getStarCount()]));
        tvNotPassPerc.setText(notPassedStats.getPercentageText());
        notPassPercentageView.setPercentage(notPassedStats.getPercentage());

        if (invitation.isCompleted()) {
            ivInvite.setImageDrawable(getResources().getDrawable(R.drawable.icon_invite_done));
        }

        if (sharing.isCompleted()) {
            ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_share_done));
        }

        if (voting.isCompleted()) {
            ivVote.setImageDrawable(getResources().getDrawable(R.drawable.icon_vote_done));
        }
    }

    /**
     * Lays planetStats out three per TableRow in list order. With 7 items, rows start at indexes
     * 0, 3 and 6; the first two rows get three cells each, and the third gets item 6 plus two
     * blank padding views.
     */
    private void addPlanetRows(List<AchievementItem> planetStats) {

        // Width 0 with weight 1 splits each row into equal thirds; this one params object is
        // shared by every cell and every padding view.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;

        // Clearing the table first keeps repeated loads (refresh broadcast) from stacking
        // duplicate rows. An empty list leaves the table empty.
        tlPlanets.removeAllViews();

        // row steps by 3 and holds the list index of the row's first cell.
        for (int row = 0; row < planetStats.size(); row += 3) {
            TableRow tableRow = new TableRow(getContext());
            tlPlanets.addView(tableRow);
            for (int planetIndex = 0; planetIndex < 3; planetIndex++) {
                // Stops once the list runs out, leaving the rest of a short last row to the
                // padding below.
                if (row + planetIndex >= planetStats.size()) {
                    break;
                }

                AchievementItem achievementItem = planetStats.get(row + planetIndex);
                // The cell is inflated against tableRow only for its layout params and is not
                // attached, so it is added explicitly further down.
                PlanetHolder planetHolder = new PlanetHolder(getContext(), tableRow);

                planetHolder.tvPlanetTitle.setText(achievementItem.getTitle());
                planetHolder.tvPlanetLevelTitle.setText(achievementItem.getLevelTitle());
                // GameResources maps the category ID to the planet image; the same ID picks the
                // colour below.
                planetHolder.ivPlanet.setImageDrawable(getResources().getDrawable(GameResources.getPlanetDrawable(achievementItem.getCategoryId())));
                // Same 0..4 rule as the standalone star image.
                planetHolder.ivStarts.setImageDrawable(getResources().getDrawable(starIcons[achievementItem.getStarCount()]));
                planetHolder.tvAccomPerc.setText(achievementItem.getPercentageText());
                planetHolder.percentageView.setPercentage(achievementItem.getPercentage());

                // Title, percentage text and bar fill all take one colour from the category.
                planetHolder.tvPlanetTitle.setTextColor(GameResources.getPlanetColor(getActivity(), achievementItem.getCategoryId()));
                planetHolder.tvAccomPerc.setTextColor(GameResources.getPlanetColor(getActivity(), achievementItem.getCategoryId()));
                planetHolder.percentageView.setInnerBarColor(GameResources.getPlanetColor(getActivity(), achievementItem.getCategoryId()));

                planetHolder.ivPlanet.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // Passing the shared weighted params replaces whatever params the inflated cell
                // carried.
                tableRow.addView(planetHolder.getItemView(),params);
            }

            // Pad the last row with empty cells so every cell keeps the same width
            if (tableRow.getChildCount() < 3) {
                for (int i = tableRow.getChildCount(); i < 3; i++) {
                    View view = new View(getContext());
                    tableRow.addView(view, params);
                }
            }
        }
    }

    /**
     * The null check turns a call after unbind into a no-op instead of a crash.
     */
    @Override
    public void showLoading() {
        if (flLoadingContainer != null) {
            flLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same null guard as showLoading.
     */
    @Override
    public void hideLoading() {
        if (flLoadingContainer != null) {
            flLoadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters the receiver on detach too, which covers detaching without a prior view teardown
     * that had an activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            broadcastManager.unregisterReceiver(userRefreshReceiver);
        }
    }

    /**
     * One planet cell: it inflates item_planet_accomplishment and binds its six views, and the
     * table row owns the view once it is added.
     */
    public static class PlanetHolder {
        @BindView(R.id.tv_planet_title)
        TextView tvPlanetTitle;
        @BindView(R.id.tv_planet_levelTitle)
        TextView tvPlanetLevelTitle;
        @BindView(R.id.iv_planet)
        ImageView ivPlanet;
        @BindView(R.id.iv_starts)
        ImageView ivStarts;
        @BindView(R.id.tv_accom_perc)
        TextView tvAccomPerc;
        @BindView(R.id.percentage_view)
        PercentageBarView percentageView;
        private View itemView;

        /**
         * parent supplies layout params for inflation only; the Unbinder from bind is not kept, so
         * the cell's fields stay bound for the holder's life.
         */
        public PlanetHolder(Context context, ViewGroup parent) {
            itemView = LayoutInflater.from(context).
                    inflate(R.layout.item_planet_accomplishment, parent, false);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The inflated cell root, which the caller adds to a table row.
         */
        public View getItemView() {
            return itemView;
        }
    }
}
