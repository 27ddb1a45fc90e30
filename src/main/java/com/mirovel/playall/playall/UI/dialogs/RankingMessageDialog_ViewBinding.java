/*
 * Binds RankingMessageDialog's detail TextView and avatar view from the layout and sends
 * share-view clicks to onShareClick. unbind clears both fields, detaches the listener and forgets
 * the view and the dialog.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

public class RankingMessageDialog_ViewBinding implements Unbinder {
  private RankingMessageDialog target;

  private View shareBtn;

  @UiThread
  public RankingMessageDialog_ViewBinding(final RankingMessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // The layout must hold an AvatarViewIcon under this id, or the lookup throws and names the
    // field.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarViewIcon.class);
    view = Utils.findRequiredView(source, R.id.tv_share_btn, "method 'onShareClick'");
    shareBtn = view;
    // Debouncing keeps a fast double tap from building and sending the share text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingMessageDialog target = this.target;
    // Guards against a second unbind; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.avatarView = null;

    shareBtn.setOnClickListener(null);
    shareBtn = null;
  }
}
