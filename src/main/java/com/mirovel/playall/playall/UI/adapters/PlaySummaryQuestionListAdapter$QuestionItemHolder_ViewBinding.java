/*
 * Wires a QuestionItemHolder's eight view fields to the matching ids in its item view. bindHolder
 * then fills them with the question number, category, prize, result icon, question text, answer
 * title, answer and the look-subject link. Construction fails on any missing or mistyped view.
 * unbind nulls every field and rejects a second call.
 */
package com.mirovel.playall.playall.UI.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class PlaySummaryQuestionListAdapter$QuestionItemHolder_ViewBinding implements Unbinder
{
    private PlaySummaryQuestionListAdapter.QuestionItemHolder target;
    
    @UiThread
    public PlaySummaryQuestionListAdapter$QuestionItemHolder_ViewBinding(final PlaySummaryQuestionListAdapter.QuestionItemHolder target, final View view) {
        this.target = target;
        // Each lookup throws, with the quoted field name in its message, if the id is absent or
        // the view is not of the requested class.
        target.tvQuesId = Utils.findRequiredViewAsType(view, R.id.tv_ques_id, "field 'tvQuesId'", TextView.class);
        target.tvQuesCategory = Utils.findRequiredViewAsType(view, R.id.tv_ques_category, "field 'tvQuesCategory'", TextView.class);
        target.tvQuesPrize = Utils.findRequiredViewAsType(view, R.id.tv_ques_prize, "field 'tvQuesPrize'", TextView.class);
        target.ivTrueFalse = Utils.findRequiredViewAsType(view, R.id.iv_true_false, "field 'ivTrueFalse'", ImageView.class);
        target.tvQuesText = Utils.findRequiredViewAsType(view, R.id.tv_ques_text, "field 'tvQuesText'", TextView.class);
        target.tvQuesAnswerTitle = Utils.findRequiredViewAsType(view, R.id.tv_ques_answer_title, "field 'tvQuesAnswerTitle'", TextView.class);
        target.tvLookSubject = Utils.findRequiredViewAsType(view, R.id.tv_look_subject, "field 'tvLookSubject'", TextView.class);
        target.tvQuesAnswer = Utils.findRequiredViewAsType(view, R.id.tv_ques_answer, "field 'tvQuesAnswer'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final PlaySummaryQuestionListAdapter.QuestionItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the already-cleared check above.
        this.target = null;
        target.tvQuesId = null;
        target.tvQuesCategory = null;
        target.tvQuesPrize = null;
        target.ivTrueFalse = null;
        target.tvQuesText = null;
        target.tvQuesAnswerTitle = null;
        target.tvLookSubject = null;
        target.tvQuesAnswer = null;
    }
}
