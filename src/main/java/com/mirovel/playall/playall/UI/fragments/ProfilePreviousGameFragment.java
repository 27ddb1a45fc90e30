/*
 * Shows a list of past games; tapping an entry plays a click sound and opens
 * HistoryPlaySummaryActivity for that game. Binding, presenter creation, the load request and
 * adapter setup all happen in onCreateView through setupViews. showPreviousGames switches between
 * the list and an empty view plus a bottom view, and showError shows the empty view with a
 * different fixed message. onDestroyView disposes the presenter, then unbinds.
 */
package com.mirovel.playall.playall.UI.fragments;

import item.GameHistoryItem;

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
import com.mirovel.playall.history.PreviousGamesPresenter;
import com.mirovel.playall.history.PreviousGamesView;
import com.mirovel.playall.model.game.PreviousGame;
import com.mirovel.playall.playall.UI.EmptyContentView;
import com.mirovel.playall.playall.UI.activities.HistoryPlaySummaryActivity;
import com.mirovel.playall.playall.UI.adapters.ProfileGameHistoryListAdapter;
import com.mirovel.playall.playall.base.BaseFragment;
import com.mirovel.playall.playall.util.GameResources;

import java.util.List;

public class ProfilePreviousGameFragment extends BaseFragment implements PreviousGamesView {


    /**
     * Live between onCreateView and the end of onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Receives every result from showPreviousGames, including empty lists.
     */
    private ProfileGameHistoryListAdapter historyAdapter;
    @BindView(R.id.rv_game_history_list)
    RecyclerView mRvGameHistoryList;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.fl_loading_container)
    FrameLayout flLoadingContainer;
    @BindView(R.id.fragmentProfileGameHistory_emptyContentView)
    EmptyContentView emptyContentView;
    private PreviousGamesPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_game_hist_layout, container, false);
        // Bound before setupViews, because setupViews writes to mRvGameHistoryList.
        unbinder = ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    private void setupViews() {
        // A new presenter for each view, disposed in onDestroyView.
        presenter = new PreviousGamesPresenter(this);
        presenter.loadPreviousGames();

        // Runs for a tapped entry: the sound plays first, then the summary screen opens for that
        // game.
        historyAdapter = new ProfileGameHistoryListAdapter(new ProfileGameHistoryListAdapter.OnShowQuestionsListener() {
            @Override
            public void onShowQuestions(PreviousGame game) {
                GameResources.playSound(getActivity(), "click");
                HistoryPlaySummaryActivity.start(getContext(), game);
            }
        });

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvGameHistoryList.setLayoutManager(layoutManager);
        mRvGameHistoryList.setAdapter(historyAdapter);
    }

    @Override
    public void onDestroyView() {
        presenter.disposeAll();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showPreviousGames(List<? extends GameHistoryItem> previousGames) {
        // An empty list shows the empty view with a fixed message and the bottom view; any
        // non-empty list hides both.
        if (previousGames.size() == 0) {
            viewBottom.setVisibility(View.VISIBLE);
            emptyContentView.setVisibility(View.VISIBLE);
            emptyContentView.setMessage("Ge\u00e7mi\u015f oyununuz bulunmamaktad\u0131r.");
        } else {
            viewBottom.setVisibility(View.GONE);
            emptyContentView.setVisibility(View.GONE);
        }
        // The adapter receives the list in both branches, empty or not.
        historyAdapter.setGames(previousGames);
    }

    @Override
    public void showLoading() {
        // The null check makes a call after unbind a no-op.
        if (flLoadingContainer != null) {
            flLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Same null guard as showLoading.
        if (flLoadingContainer != null) {
            flLoadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // After the base handling, the empty view gets its own fixed message, distinct from the
        // empty-list one, and the bottom view is shown as in the empty case.
        super.showError(message);
        emptyContentView.setVisibility(View.VISIBLE);
        emptyContentView.setMessage("Sunucuyla ba\u011flant\u0131 kurulamad\u0131.");
        viewBottom.setVisibility(View.VISIBLE);
    }
}
