/*
 * Looks up each of the fragment's ten bound views by id in the inflated layout and assigns it to
 * the matching field, cast to the declared type. A lookup throws, naming the field, when the id is
 * missing or the type does not match, so a layout change shows up at bind time. unbind nulls the
 * same ten fields and can run only once.
 */
package com.mirovel.playall.playall.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.UI.EmptyContentView;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class BestPlayersAllFragment_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null means the bindings are already cleared.
   */
  private BestPlayersAllFragment target;

  @UiThread
  public BestPlayersAllFragment_ViewBinding(BestPlayersAllFragment target, View source) {
    this.target = target;

    // The assignment order differs from the fragment's field order but has no effect, because each
    // lookup is independent.
    target.rvBestPlayersList = Utils.findRequiredViewAsType(source, R.id.rv_best_players_all, "field 'rvBestPlayersList'", RecyclerView.class);
    target.tvOwnRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvOwnRank'", TextView.class);
    target.rlOwnContainer = Utils.findRequiredViewAsType(source, R.id.rl_own_container, "field 'rlOwnContainer'", RelativeLayout.class);
    target.tvOwnUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvOwnUserName'", TextView.class);
    target.tvOwnUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvOwnUserTitle'", TextView.class);
    target.tvOwnUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvOwnUserPoint'", TextView.class);
    target.ownAvatarView = Utils.findRequiredViewAsType(source, R.id.iv_user_profile_img, "field 'ownAvatarView'", AvatarViewIcon.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.flLoadingContainer = Utils.findRequiredViewAsType(source, R.id.fl_loading_container, "field 'flLoadingContainer'", FrameLayout.class);
    target.emptyContentView = Utils.findRequiredViewAsType(source, R.id.fragmentBestPlayers_emptyContentView, "field 'emptyContentView'", EmptyContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestPlayersAllFragment target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind throw instead
    // of writing to a fragment that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners are bound for this fragment, so unbind has only fields to clear.
    target.rvBestPlayersList = null;
    target.tvOwnRank = null;
    target.rlOwnContainer = null;
    target.tvOwnUserName = null;
    target.tvOwnUserTitle = null;
    target.tvOwnUserPoint = null;
    target.ownAvatarView = null;
    target.tvListTitle = null;
    target.flLoadingContainer = null;
    target.emptyContentView = null;
  }
}
