/*
 * Shows an overall leaderboard in a RecyclerView with a loading overlay and an empty-content view.
 * Views are bound in onViewCreated, and the list and adapter are set up before
 * LeaderBoardPresenter is asked to load with SortType.OVERALL. showLeaderBoards fills the list and
 * hides the empty view; showError reveals it. Teardown disposes the presenter, then unbinds.
 */
package com.mirovel.playall.playall.UI.fragments;

import items.LeaderBoardRow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.mirovel.playall.leaderboard.LeaderBoardPresenter;
import com.mirovel.playall.leaderboard.LeaderBoardView;
import com.mirovel.playall.model.game.SortType;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.UI.EmptyContentView;
import com.mirovel.playall.playall.UI.adapters.ProfileLeaderBoardListAdapter;
import com.mirovel.playall.playall.base.BaseFragment;

import java.util.List;

public class ProfileLeaderBoardFragment extends BaseFragment implements LeaderBoardView {
    /**
     * Set in onViewCreated and released at the end of onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_leaderboard_list)
    RecyclerView rvLeaderboardList;
    @BindView(R.id.fl_loading_container)
    FrameLayout flLoadingContainer;
    @BindView(R.id.fragmentProfileLeaderBoard_emptyContentView)
    EmptyContentView emptyContentView;
    private LeaderBoardPresenter presenter;
    /**
     * Created once per view in setupRecyclerView; showLeaderBoards writes into it, so it must
     * exist before loading starts.
     */
    private ProfileLeaderBoardListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates; binding waits for onViewCreated.
        return inflater.inflate(R.layout.fragment_profile_leaderboard_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The adapter is set up before the load call, because showLeaderBoards needs it.
        presenter = new LeaderBoardPresenter(this);
        setupRecyclerView();
        presenter.loadLeaderBoards(getActivity(), SortType.OVERALL, true);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvLeaderboardList.setLayoutManager(layoutManager);
        adapter = new ProfileLeaderBoardListAdapter(getResources(), false);
        rvLeaderboardList.setAdapter(adapter);
        // Declares that the list's size does not follow its contents, so RecyclerView can skip
        // re-measuring when items change.
        rvLeaderboardList.setHasFixedSize(true);
    }

    @Override
    public void onDestroyView() {
        presenter.disposeAll();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        if (flLoadingContainer != null) {
            flLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (flLoadingContainer != null) {
            flLoadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLeaderBoards(List<? extends LeaderBoardRow> leaderBoardRowList) {
        // A successful result hides any empty view left by an earlier error.
        emptyContentView.setVisibility(View.GONE);
        adapter.updateItems(leaderBoardRowList);
        // The cache size equals the row count so every row's view stays cached off screen; with 40
        // rows, 40 views are kept.
        rvLeaderboardList.setItemViewCacheSize(leaderBoardRowList.size());
    }

    /**
     * Left empty: nothing on this screen displays a player.
     */
    @Override
    public void showPlayer(Player player) {

    }

    @Override
    public void showGroupPlayer(Player player) {

    }

    /**
     * Keeps the base error handling and shows the empty view; the adapter keeps whatever rows it
     * already had.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        emptyContentView.setVisibility(View.VISIBLE);
    }
}
