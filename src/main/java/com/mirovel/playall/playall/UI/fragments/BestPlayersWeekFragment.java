/*
 * Picks its load call from the fragment arguments and then acts as the LeaderBoardView that a new
 * LeaderBoardPresenter reports to. onCreateView binds the layout and builds the list, adapter and
 * presenter. The presenter's callbacks fill the list, the own-player row, the empty view and the
 * loading overlay. The own-player row shows weekly coins from showPlayer and total coins from
 * showGroupPlayer.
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
 * Fragment showing the weekly best players, or a group's ranking when a group name is passed.
 */
public class BestPlayersWeekFragment extends BaseFragment implements LeaderBoardView {

  @BindView(R.id.rv_best_players_week) RecyclerView rvBestPlayersList;
  @BindView(R.id.rl_own_container) RelativeLayout rlOwnContainer;
  @BindView(R.id.tv_rank) TextView tvOwnRank;
  @BindView(R.id.tv_user_name) TextView tvOwnUserName;
  @BindView(R.id.tv_user_point) TextView tvOwnUserPoint;
  @BindView(R.id.iv_user_profile_img) AvatarViewIcon ownAvatarView;
  @BindView(R.id.tv_user_title) TextView tvOwnUserTitle;
  @BindView(R.id.tv_list_title) TextView tvListTitle;
  @BindView(R.id.fl_loading_container) FrameLayout flLoadingContainer;
  @BindView(R.id.fragmentBestPlayersWeek_emptyContentView) EmptyContentView emptyContentView;

  private LeaderBoardPresenter presenter;
  private ProfileLeaderBoardListAdapter adapter;
  private Unbinder unbinder;

  /**
   * Argument key for the group name; a non-null value under it switches the fragment to group
   * mode.
   */
  public static String GROUP_NAME_EXTRA = "EXTRAS_GROUP_NAME";
  public static String TO_DATE_EXTRA = "EXTRAS_TO_DATE";

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_bestplayers_week, container, false);
    unbinder = ButterKnife.bind(this, view);
    setUpList();
    return view;
  }

  private void setUpList() {
    rvBestPlayersList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Passes true where the all-time fragment passes false; group mode then turns alternate points
    // off on this same adapter.
    adapter = new ProfileLeaderBoardListAdapter(getResources(), true);
    rvBestPlayersList.setAdapter(adapter);
    rvBestPlayersList.setHasFixedSize(true);
    presenter = new LeaderBoardPresenter(this);

    Bundle args = getArguments();
    // The bundle and the value must both be non-null. For example, arguments that hold only
    // TO_DATE_EXTRA still load the weekly board.
    if (args != null && getArguments().getString(GROUP_NAME_EXTRA) != null) {
      // Group mode changes the title and turns alternate points off before the load call, so the
      // setting is in place before any rows arrive.
      tvListTitle.setText(R.string.Yarisma_Siralama);
      adapter.setShowAlternatePoints(false);
      presenter.loadGroupLeaderBoards(getContext(), getArguments().getString(GROUP_NAME_EXTRA));
    } else {
      presenter.loadLeaderBoards(getContext(), SortType.WEEKLY, false);
    }
  }

  /**
   * Teardown runs with each view, as onCreateView makes a new presenter and bindings for each.
   */
  @Override public void onDestroyView() {
    // Disposal comes before unbind, which nulls every bound field, so it runs while the views
    // still exist.
    presenter.disposeAll();
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void showLeaderBoards(List<? extends LeaderBoardRow> leaderBoards) {
    emptyContentView.setVisibility(View.GONE);
    // Here the cache size is set after the adapter update. In both fragments it equals the row
    // count, so 20 rows keep 20 offscreen views.
    adapter.updateItems(leaderBoards);
    rvBestPlayersList.setItemViewCacheSize(leaderBoards.size());
  }

  @Override public void showPlayer(Player player) {
    ownAvatarView.setAvatar(player.getAvatar());
    tvOwnUserTitle.setText(player.getLevel().getTitle());
    // Weekly coins, not the total coins that showGroupPlayer shows. The row's visibility is left
    // unchanged, and the player must not be null.
    tvOwnUserPoint.setText(player.getWeeklyCoin().toString());
    tvOwnUserName.setText(player.getNickName());
    tvOwnRank.setText(player.getRank().toString());
  }

  @Override public void showGroupPlayer(Player player) {
    // Null hides the own-player row, and only a later non-null call here shows it again.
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

  @Override public void showError(String error) {
    // Unlike the all-time fragment, it passes the error to BaseFragment first, then shows the
    // empty view while the list keeps its rows.
    super.showError(error);
    emptyContentView.setVisibility(View.VISIBLE);
  }

  @Override public void showLoading() {
    // The null checks cover calls that arrive after unbind has cleared the field.
    if (flLoadingContainer != null) flLoadingContainer.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    if (flLoadingContainer != null) flLoadingContainer.setVisibility(View.GONE);
  }
}
