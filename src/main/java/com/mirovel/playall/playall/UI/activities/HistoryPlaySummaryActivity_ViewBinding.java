/*
 * Connects HistoryPlaySummaryActivity's annotated fields and its toolbar back click to views found
 * under a source view. The constructor fills the fields by id and attaches the back listener.
 * unbind clears the fields and detaches the listener, and it can be called only once.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class HistoryPlaySummaryActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private HistoryPlaySummaryActivity target;

  /**
   * Kept so unbind can remove the listener from the back icon.
   */
  private View backButton;

  @UiThread
  public HistoryPlaySummaryActivity_ViewBinding(final HistoryPlaySummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws with the field name in the message, so the
    // layout must contain every id listed here.
    target.tbPlaySummary = Utils.findRequiredViewAsType(source, R.id.tb_play_summary, "field 'tbPlaySummary'", Toolbar.class);
    target.tvTrueCount = Utils.findRequiredViewAsType(source, R.id.tv_true_count, "field 'tvTrueCount'", TextView.class);
    target.tvFalseCount = Utils.findRequiredViewAsType(source, R.id.tv_false_count, "field 'tvFalseCount'", TextView.class);
    target.tvTrueCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_true_check_title, "field 'tvTrueCheckTitle'", TextView.class);
    target.tvTrueCheckGold = Utils.findRequiredViewAsType(source, R.id.tv_true_check_gold, "field 'tvTrueCheckGold'", TextView.class);
    target.ivMoneyStarTrue = Utils.findRequiredViewAsType(source, R.id.iv_money_star_true, "field 'ivMoneyStarTrue'", ImageView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.ivMoneyStarStarCount = Utils.findRequiredViewAsType(source, R.id.iv_money_star_star_count, "field 'ivMoneyStarStarCount'", ImageView.class);
    target.tvHintNum = Utils.findRequiredViewAsType(source, R.id.tv_hint_num, "field 'tvHintNum'", TextView.class);
    target.rvDetailGameList = Utils.findRequiredViewAsType(source, R.id.rv_detail_game_list, "field 'rvDetailGameList'", RecyclerView.class);
    target.tvStarCountGold = Utils.findRequiredViewAsType(source, R.id.tv_star_count_gold, "field 'tvStarCountGold'", TextView.class);
    target.tvHintNumGold = Utils.findRequiredViewAsType(source, R.id.tv_hint_num_gold, "field 'tvHintNumGold'", TextView.class);
    target.tvTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tvTotalGold'", TextView.class);
    // The toolbar title is bound only in this binding; showTitle writes to it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_play_summary_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_game_history_toolbar_back, "method 'onBackClick'");
    backButton = view;
    // Debounced, so taps on the back icon that come close together call onBackClick once instead
    // of backing out twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPlaySummaryActivity target = this.target;
    // Stops unbind from running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to its views.
    target.tbPlaySummary = null;
    target.tvTrueCount = null;
    target.tvFalseCount = null;
    target.tvTrueCheckTitle = null;
    target.tvTrueCheckGold = null;
    target.ivMoneyStarTrue = null;
    target.tvStarNum = null;
    target.ivMoneyStarStarCount = null;
    target.tvHintNum = null;
    target.rvDetailGameList = null;
    target.tvStarCountGold = null;
    target.tvHintNumGold = null;
    target.tvTotalGold = null;
    target.tvTitle = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
