/*
 * Fills a HistoryItemHolder's five text views from its item view: date, prize, correct count,
 * wrong count and the show-questions button. Construction fails if any of them is missing or is
 * not a TextView. unbind clears the five fields and throws on a second call.
 */
package com.mirovel.playall.playall.UI.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class ProfileGameHistoryListAdapter$HistoryItemHolder_ViewBinding implements Unbinder
{
    private ProfileGameHistoryListAdapter.HistoryItemHolder target;
    
    @UiThread
    public ProfileGameHistoryListAdapter$HistoryItemHolder_ViewBinding(final ProfileGameHistoryListAdapter.HistoryItemHolder target, final View view) {
        this.target = target;
        // The quoted string names the field in the exception message when the lookup fails.
        target.tvGameDate = Utils.findRequiredViewAsType(view, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
        target.tvGamePrize = Utils.findRequiredViewAsType(view, R.id.tv_game_prize, "field 'tvGamePrize'", TextView.class);
        target.tvTrueAnswers = Utils.findRequiredViewAsType(view, R.id.tv_true_answers, "field 'tvTrueAnswers'", TextView.class);
        target.tvFalseAnswers = Utils.findRequiredViewAsType(view, R.id.tv_false_answers, "field 'tvFalseAnswers'", TextView.class);
        target.tvShowQuestionsBtn = Utils.findRequiredViewAsType(view, R.id.tv_show_questions_btn, "field 'tvShowQuestionsBtn'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final ProfileGameHistoryListAdapter.HistoryItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target is what marks the binding as cleared for the check above.
        this.target = null;
        target.tvGameDate = null;
        target.tvGamePrize = null;
        target.tvTrueAnswers = null;
        target.tvFalseAnswers = null;
        target.tvShowQuestionsBtn = null;
    }
}
