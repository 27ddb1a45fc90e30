/*
 * Shows per-category answer statistics in a list that is fed by a LeaderBoardsPresenter, with this
 * fragment acting as the presenter's LeaderBoardsView. onCreateView inflates and binds the layout
 * and gives the list its adapter. onViewCreated then starts loading, and the presenter answers
 * through showLoading, hideLoading, showLeaderBoards or showError. A local broadcast receiver,
 * registered from onAttach to onDetach, asks the presenter to reload when user data is refreshed.
 * onDestroyView disposes the presenter's work before the bound views are unbound.
 */
package com.mirovel.playall.playall.UI.fragments;

import model.BestPlaysSummary;
import model.CategoryStatistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.UI.EmptyContentView;
import com.mirovel.playall.playall.UI.adapters.ProfileStatisticsListAdapter;
import com.mirovel.playall.playall.base.BaseFragment;
import com.mirovel.playall.presenter.leaderboard.LeaderBoardsPresenter;
import com.mirovel.playall.presenter.leaderboard.LeaderBoardsView;

import java.util.ArrayList;
import java.util.List;

public class ProfileStatisticsFragment extends BaseFragment implements LeaderBoardsView {

    @BindView(R.id.rv_accomplisment_percentage_list)
    RecyclerView mRvAccomplismentPercentageList;
    /**
     * Created in setupRecyclerView without data; showLeaderBoards passes each result to it.
     */
    private ProfileStatisticsListAdapter adapter;
    @BindView(R.id.fl_loading_container)
    FrameLayout flLoadingContainer;
    private List<CategoryStatistics> items;
    private BestPlaysSummary chartSettings;

    @BindView(R.id.fragmentProfileStatistics_emptyContentView)
    EmptyContentView emptyContentView;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound fields are only valid
     * between those two calls.
     */
    Unbinder binder;

    private LeaderBoardsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made once per fragment instance, so it outlives view recreation; it reports back to this
        // fragment as its view.
        presenter = new LeaderBoardsPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading runs each time a view is created, after onCreateView has bound the views and set
        // up the adapter that the results go to.
        presenter.startLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() != null) {
            // Registered here and unregistered in onDetach, both times through the activity's
            // LocalBroadcastManager, for the "INTENT_USER_REFRESH" action.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("INTENT_USER_REFRESH"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        }
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only while the view exists: the reload writes to the bound views, and
            // onViewCreated loads again when a new view is made.
            if (getView() != null) {
                // Reloads only when the broadcast carries a user under "EXTRA_USER"; any other
                // broadcast with this action is ignored.
                if (intent != null && intent.hasExtra("EXTRA_USER")) {
                    presenter.loadLeaderBoards(getActivity(), intent.getParcelableExtra("EXTRA_USER"));
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile_statistics_layout, container, false);
        // Must run before setupRecyclerView, which uses the bound list view.
        binder = ButterKnife.bind(this, view);


        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        loadItems();
        adapter = new ProfileStatisticsListAdapter();
        mRvAccomplismentPercentageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAccomplismentPercentageList.setAdapter(adapter);
    }

    private void loadItems() {
        items = new ArrayList<>();

        chartSettings = new BestPlaysSummary();

        items.add(createItem("Temel Analiz", 265, 130, getResources().getColor(R.color.medium_pink_two)));
        items.add(createItem("Teknik Analiz", 265, 160, getResources().getColor(R.color.orange_pink)));
        items.add(createItem("Mevzuat", 265, 100, getResources().getColor(R.color.emerald_green)));
        items.add(createItem("Hisse", 265, 80, getResources().getColor(R.color.bluey_green)));
        items.add(createItem("VİOP", 265, 180, getResources().getColor(R.color.dark_sky_blue_two)));
        items.add(createItem("Popüler Bilgi", 265, 20, getResources().getColor(R.color.medium_pink_two)));
        items.add(createItem("Yurt Dışı", 265, 80, getResources().getColor(R.color.blood_orange)));
        items.add(createItem("Borçlanma Araçları", 265, 40, getResources().getColor(R.color.dusky_blue)));
        items.add(createItem("Diğer", 265, 200, getResources().getColor(R.color.jade_green_two)));

        chartSettings.setRank(2);
        chartSettings.setSuccessRate(35);
        chartSettings.setScore(127);
    }

    /**
     * Builds one row: rightAnswer becomes the correct count and totalAnswer the total, so the
     * first category above ends up with 130 correct out of 265.
     */
    private CategoryStatistics createItem(String categoryName, int totalAnswer, int rightAnswer, int color) {
        CategoryStatistics item = new CategoryStatistics();
        item.setCorrectCount(rightAnswer);
        item.setTotalCount(totalAnswer);
        item.setTitle(categoryName);
        item.setColor(color);

        return item;
    }

    @Override
    public void onDestroyView() {
        // Called before unbind, so the presenter is told to drop its work while the bound views
        // still exist.
        presenter.disposeAll();

        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void showLeaderBoards(List<? extends CategoryStatistics> statistics, BestPlaysSummary bestPlays) {
        // Once data arrives the empty view is hidden; showError shows it again.
        adapter.updateStatistics(statistics, bestPlays);
        emptyContentView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // BaseFragment shows the message dialog, and then the empty view replaces the list.
        super.showError(message);
        emptyContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The null check covers calls after onDestroyView, when unbind has already cleared this
        // field.
        if(flLoadingContainer!=null)
        flLoadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if(flLoadingContainer!=null)
            flLoadingContainer.setVisibility(View.GONE);
    }
}
