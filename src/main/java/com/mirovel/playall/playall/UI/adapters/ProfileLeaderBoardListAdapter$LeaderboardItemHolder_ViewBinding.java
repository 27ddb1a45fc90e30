/*
 * Fills the view fields of a LeaderboardItemHolder from its item layout and clears them again. The
 * constructor looks up each of the five views by id in source and casts it to the field's type.
 * unbind drops the holder reference and nulls the same fields.
 */
package com.mirovel.playall.playall.UI.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class ProfileLeaderBoardListAdapter$LeaderboardItemHolder_ViewBinding implements Unbinder {
  private ProfileLeaderBoardListAdapter.LeaderboardItemHolder target;

  @UiThread
  public ProfileLeaderBoardListAdapter$LeaderboardItemHolder_ViewBinding(
      ProfileLeaderBoardListAdapter.LeaderboardItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name goes into that message.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivUserProfileImg = Utils.findRequiredViewAsType(source, R.id.iv_user_profile_img, "field 'ivUserProfileImg'", AvatarViewIcon.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvUserPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileLeaderBoardListAdapter.LeaderboardItemHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.ivUserProfileImg = null;
    target.tvUserName = null;
    target.tvUserTitle = null;
    target.tvUserPoint = null;
  }
}
