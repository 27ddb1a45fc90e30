/*
 * Shows the all-time leaderboard. When the view is created, it binds the layout, sets up a
 * vertical list with a leaderboard adapter and has a new LeaderBoardPresenter load the overall
 * rankings. The presenter reports through the LeaderBoardView methods, which fill the list and the
 * own-player row, show the empty view on error and toggle the loading overlay. The presenter,
 * adapter and bindings last for one view, and onDestroyView tears them down.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

import java.util.List;

/**
 * Fragment showing the best players of all times.
 */

public class BestPlayersAllFragment extends BaseFragment implements LeaderBoardView {

  /**
   * Bound by ButterKnife in onCreateView and nulled by unbind, so these views are valid only
   * between onCreateView and onDestroyView.
   */
  @BindView(R.id.rv_best_players_all) RecyclerView rvBestPlayersList;
  @BindView(R.id.rl_own_container) RelativeLayout rlOwnContainer;
  @BindView(R.id.tv_rank) TextView tvOwnRank;
  @BindView(R.id.tv_user_name) TextView tvOwnUserName;
  @BindView(R.id.tv_user_point) TextView tvOwnUserPoint;
  @BindView(R.id.iv_user_profile_img) AvatarViewIcon ownAvatarView;
  @BindView(R.id.tv_user_title) TextView tvOwnUserTitle;
  @BindView(R.id.tv_list_title) TextView tvListTitle;
  @BindView(R.id.fl_loading_container) FrameLayout flLoadingContainer;
  @BindView(R.id.fragmentBestPlayers_emptyContentView) EmptyContentView emptyContentView;

  private LeaderBoardPresenter presenter;
  private ProfileLeaderBoardListAdapter adapter;
  private Unbinder unbinder;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_bestplayers_all, container, false);
    // Binding must come before setUpList, which reads the bound RecyclerView.
    unbinder = ButterKnife.bind(this, view);
    setUpList();
    return view;
  }

  private void setUpList() {
    rvBestPlayersList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Passes false where the weekly fragment passes true.
    adapter = new ProfileLeaderBoardListAdapter(getResources(), false);
    rvBestPlayersList.setAdapter(adapter);
    rvBestPlayersList.setHasFixedSize(true);
    presenter = new LeaderBoardPresenter(this);
    // Starts the overall load as soon as the list exists; results arrive through the callbacks
    // below.
    presenter.loadLeaderBoards(getActivity(), SortType.OVERALL, false);
  }

  @Override public boolean getUserVisibleHint() {
    return super.getUserVisibleHint();
  }

  @Override public void onDestroyView() {
    // Presenter work is disposed while the views are still bound. unbind, which nulls every bound
    // field and throws if repeated, runs last.
    presenter.disposeAll();
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void showLeaderBoards(List<? extends LeaderBoardRow> leaderBoards) {
    emptyContentView.setVisibility(View.GONE);
    // Keeps one offscreen view per row, so 50 rows keep 50 views instead of rebinding on scroll;
    // an empty list gives a cache of 0.
    rvBestPlayersList.setItemViewCacheSize(leaderBoards.size());
    adapter.updateItems(leaderBoards);
  }

  @Override
  public void showError(String error) {
    // The error text is ignored. Only the empty view is shown, and the list keeps the rows it
    // already had.
    emptyContentView.setVisibility(View.VISIBLE);
  }

  @Override public void showPlayer(Player player) {
    // Shows total coins and leaves the row's visibility unchanged; the player must not be null.
    ownAvatarView.setAvatar(player.getAvatar());
    tvOwnUserTitle.setText(player.getLevel().getTitle());
    tvOwnUserPoint.setText(player.getCoin().toString());
    tvOwnUserName.setText(player.getNickName());
    tvOwnRank.setText(player.getRank().toString());
  }

  @Override public void showGroupPlayer(Player player) {

    // A null player hides the own-player row, and only a later non-null call here shows it again.
    if (player == null) {
      rlOwnContainer.setVisibility(View.GONE);
    } else {
      rlOwnContainer.setVisibility(View.VISIBLE);
      ownAvatarView.setAvatar(player.getAvatar());
      tvOwnUserName.setText(player.getNickName());
      tvOwnUserTitle.setText(player.getLevel().getTitle());
      tvOwnUserPoint.setText(player.getCoin().toString());
      tvOwnRank.setText(player.getRank().toString());
    }
  }

  @Override public void showLoading() {
    // The null check covers calls that arrive after unbind has cleared the field.
    if (flLoadingContainer != null) flLoadingContainer.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    if (flLoadingContainer != null) flLoadingContainer.setVisibility(View.GONE);
  }

}
