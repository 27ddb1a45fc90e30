/*
 * Lists the questions of a finished game and marks each answer right or wrong. setQuestions copies
 * the given items into the adapter's own list and refreshes the view. bindHolder sets the result
 * icon and colours the answer title and prize by isCorrect, then fills the text fields and the
 * category colour. Taps on a row's look-subject link go to the registered listener with that row's
 * question. Icons and colours are loaded once in the constructor and shared by every row.
 */
package com.mirovel.playall.playall.UI.adapters;

import items.Question;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.playall.R;

import java.util.ArrayList;
import java.util.List;

public class PlaySummaryQuestionListAdapter extends RecyclerView.Adapter {
    
    /**
     * Owned by the adapter; callers' lists are copied in, so later changes to them do not show
     * until setQuestions runs again.
     */
    private List<Question> questions = new ArrayList<>();
    
    private Drawable checkedIcon;
    
    private Drawable uncheckedIcon;
    
    private int correctColor;
    
    private int wrongColor;
    
    private OnQuestionClickListener listener;
    
    /**
     * The drawables and colours are read once here, not on each bind, so the same two drawable
     * objects are set on every row's icon.
     */
    public PlaySummaryQuestionListAdapter(Resources resources) {
        this.checkedIcon = resources.getDrawable(R.drawable.icon_check_small);
        this.uncheckedIcon = resources.getDrawable(R.drawable.icon_check_off_small);
        this.correctColor = resources.getColor(R.color.emerald_green_two);
        this.wrongColor = resources.getColor(R.color.red);
    }
    
    /**
     * Replaces the whole list; clearing first means repeated calls do not append, and an empty
     * list leaves no rows.
     */
    public void setQuestions(List<? extends Question> questions) {
        
        this.questions.clear();
        
        this.questions.addAll(questions);
        
        notifyDataSetChanged();
    }

    public void setOnQuestionClickListener(OnQuestionClickListener listener) {
        
        this.listener = listener;
    }
    
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        
        bindHolder((QuestionItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        
        return createHolder(parent, viewType);
    }
    
    
    @NonNull
    public QuestionItemHolder createHolder(@NonNull final ViewGroup parent, final int viewType) {
        
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_game_question, parent, false);
        
        return new QuestionItemHolder(itemView);
    }
    
    public void bindHolder(@NonNull final QuestionItemHolder holder, final int position) {
        
        if (questions.get(position).isCorrect()) {
            
            holder.ivTrueFalse.setImageDrawable(checkedIcon);
            
            holder.tvQuesAnswerTitle.setTextColor(correctColor);
            
            holder.tvQuesPrize.setTextColor(correctColor);
            
        } else {
            
            holder.ivTrueFalse.setImageDrawable(uncheckedIcon);
            
            holder.tvQuesAnswerTitle.setTextColor(wrongColor);
            
            holder.tvQuesPrize.setTextColor(wrongColor);
        }

        holder.tvQuesPrize.setText(questions.get(position).getCoin());

        holder.tvQuesText.setText(questions.get(position).getQuestionText());
        
        // Shows the index plus one, so index 0 is displayed as 1.
        holder.tvQuesId.setText(String.valueOf(questions.get(position).getIndex() + 1));
        
        holder.tvQuesCategory.setText(questions.get(position).getCategoryName());
        
        holder.tvQuesAnswer.setText(questions.get(position).getAnswer());
        
        holder.tvQuesCategory.setTextColor(questions.get(position).getCategoryColor());

        // Tints the number badge's background in the category colour. mutate() keeps the tint off
        // the state the other badges share.
        DrawableCompat.setTint(holder.tvQuesId.getBackground().mutate(), questions.get(position).getCategoryColor());

        holder.tvQuesCategory.setTextColor(questions.get(position).getCategoryColor());

        // A new listener on each bind replaces the one a recycled view held; while no listener is
        // registered, taps do nothing.
        holder.tvLookSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                
                if (listener != null) {
                    listener.onQuestionClick(questions.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        
        return questions == null ? 0 : questions.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by the view binding
     * class.
     */
    public static class QuestionItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ques_id) TextView tvQuesId;

        @BindView(R.id.tv_ques_category) TextView tvQuesCategory;

        @BindView(R.id.tv_ques_prize) TextView tvQuesPrize;

        @BindView(R.id.iv_true_false) ImageView ivTrueFalse;

        @BindView(R.id.tv_ques_text) TextView tvQuesText;

        @BindView(R.id.tv_ques_answer_title) TextView tvQuesAnswerTitle;

        @BindView(R.id.tv_look_subject) TextView tvLookSubject;

        @BindView(R.id.tv_ques_answer) TextView tvQuesAnswer;

        public QuestionItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * Receives the question whose look-subject link was tapped.
     */
    public interface OnQuestionClickListener {
        
        void onQuestionClick(Question question);
    }
}
