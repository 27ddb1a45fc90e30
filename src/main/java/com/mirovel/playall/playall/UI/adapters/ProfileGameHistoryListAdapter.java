/*
 * Shows past games as rows followed by one footer view. getItemCount adds one slot after the
 * games, and getItemViewType marks that last slot as type 2 and every other slot as type 1.
 * onCreateViewHolder inflates a game row or the footer according to that type. onBindViewHolder
 * fills only game rows and passes a row's game to the listener when its show-questions button is
 * tapped. With no games, there is no footer either.
 */
package com.mirovel.playall.playall.UI.adapters;

import item.GameHistoryItem;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.PreviousGame;

import java.util.ArrayList;
import java.util.List;

public class ProfileGameHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Filled only by setGames, which copies the caller's items into it.
     */
    private List<GameHistoryItem> games = new ArrayList<>();
    
    private OnShowQuestionsListener listener;
    
    public interface OnShowQuestionsListener {
        
        void onShowQuestions(PreviousGame game);
    }

    public ProfileGameHistoryListAdapter(OnShowQuestionsListener listener) {
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        RecyclerView.ViewHolder holder;
        
        // Type 1 is a game row; the only other type getItemViewType returns is 2, which gets the
        // footer layout.
        if (viewType == 1) {
            
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_game_history_list, parent, false);
            
            holder = new HistoryItemHolder(view);
        }
        else {
            
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dark_bottom, parent, false);

            holder = new FooterHolder(view);
        }
        
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        
        // Footer rows need no data, so binding skips them; games.get is in range here because only
        // positions below games.size() are type 1.
        if (holder.getItemViewType() == 1) {
            
            HistoryItemHolder itemHolder = (HistoryItemHolder) holder;
            
            // Concatenating with "" turns the count into text; an int passed straight to setText
            // would be taken as a string resource id.
            itemHolder.tvFalseAnswers.setText("" + games.get(position).getWrongAnswersCount());
            
            itemHolder.tvTrueAnswers.setText("" + games.get(position).getCorrectAnswersCount());
            
            itemHolder.tvGameDate.setText(games.get(position).getDate());
            
            itemHolder.tvGamePrize.setText(games.get(position).getCoin());
            
            itemHolder.tvShowQuestionsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    
                    if (listener != null) {
                        listener.onShowQuestions(games.get(position).getGame());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        
        // For example, 3 games give 4 items: positions 0 to 2 are games and 3 is the footer. An
        // empty list gives 0, so nothing is shown.
        return games.size() == 0 ? 0 : games.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        
        // Uses getItemCount, so the last position is always the footer: with 3 games, position 3
        // returns 2.
        return getItemCount() - 1 == position ? 2 : 1;
    }
    
    /**
     * Clears before adding so a repeated call replaces the list instead of appending, then
     * refreshes every row, including the footer.
     */
    public void setGames(List<? extends GameHistoryItem> games) {
        
        this.games.clear();
        
        this.games.addAll(games);
        
        notifyDataSetChanged();
    }
    
    public static class HistoryItemHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_game_date) TextView tvGameDate;
        
        @BindView(R.id.tv_game_prize) TextView tvGamePrize;
        
        @BindView(R.id.tv_true_answers) TextView tvTrueAnswers;

        @BindView(R.id.tv_false_answers) TextView tvFalseAnswers;

        @BindView(R.id.tv_show_questions_btn) TextView tvShowQuestionsBtn;
        
        public HistoryItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * Carries only the footer view; it binds no fields.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        
        public FooterHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
