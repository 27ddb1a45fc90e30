/*
 * Shows the end-of-game summary for a GameEndResponse passed in the launch intent, acting as the
 * view for a GameEndPresenter. onCreate binds the layout, builds the presenter from that extra,
 * sets up the question list and then asks the presenter to show the game end. The presenter
 * answers through showGameResult, showSummary, showQuestionLink, showVideoAd and close. Question
 * clicks and the continue button go through the presenter, and returning from the hint video
 * activity leads to a request to earn money.
 */
package com.mirovel.playall.playall.UI.activities;

import items.Question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.GameEndResponse;
import com.mirovel.playall.model.game.GameResult;
import com.mirovel.playall.gameend.GameEndPresenter;
import com.mirovel.playall.gameend.GameEndView;
import com.mirovel.playall.playall.UI.adapters.PlaySummaryQuestionListAdapter;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.sound.MusicPlayer;
import com.mirovel.playall.playall.util.GameResources;

import java.util.List;

public class GameSummaryActivity extends BaseActivity implements GameEndView {

    @BindView(R.id.tb_play_summary)
    Toolbar tbPlaySummary;
    @BindView(R.id.tv_true_count)
    TextView tvTrueCount;
    @BindView(R.id.tv_false_count)
    TextView tvFalseCount;
    @BindView(R.id.tv_true_check_title)
    TextView tvTrueCheckTitle;
    @BindView(R.id.tv_true_check_gold)
    TextView tvTrueCheckGold;
    @BindView(R.id.iv_money_star_true)
    ImageView ivMoneyStarTrue;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.iv_money_star_star_count)
    ImageView ivMoneyStarStarCount;
    @BindView(R.id.tv_hint_num)
    TextView tvHintNum;
    @BindView(R.id.rv_detail_game_list)
    RecyclerView rvDetailGameList;
    @BindView(R.id.tv_star_count_gold)
    TextView tvStarCountGold;
    @BindView(R.id.tv_hint_num_gold)
    TextView tvHintNumGold;
    @BindView(R.id.tv_total_gold)
    TextView tvTotalGold;
    @BindView(R.id.ll_view_previous_game_toolbar_container)
    View previousGameToolbarContainer;
    @BindView(R.id.ll_game_history_toolbar_container)
    View llGameHistoryToolbarContainer;


    /**
     * Created once in onCreate from the intent extra; the click handlers and onActivityResult all
     * use it, so they assume onCreate has run.
     */
    private GameEndPresenter presenter;
    private PlaySummaryQuestionListAdapter questionAdapter;

    /**
     * Stores the response as a Parcelable under the key that onCreate reads back, so this is the
     * expected way to launch the screen.
     */
    public static void start(Context context, GameEndResponse gameEndResponse) {
        Intent intent = new Intent(context, GameSummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRAS_GAME_END_RESPONSE", gameEndResponse);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_summary);

        // Binding has to come before setSupportActionBar and setupRecyclerView, because both use
        // fields that stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        setSupportActionBar(tbPlaySummary);

        Bundle bundle = getIntent().getExtras();
        presenter = new GameEndPresenter(this, (GameEndResponse) bundle.getParcelable("EXTRAS_GAME_END_RESPONSE"));
        // The adapter is set up before the presenter is asked for data, so a showSummary call made
        // right away already finds questionAdapter.
        setupRecyclerView();
        presenter.showGameEnd(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the hint-video request code is matched here, and the earn-money request is made for
        // whatever result code HintVideoActivity returns.
        if (requestCode == HintVideoActivity.REQUEST_WATCH_VIDEO) {
            presenter.requestEarnMoney();
        }
    }

    private void setupRecyclerView() {
        questionAdapter = new PlaySummaryQuestionListAdapter(getResources());
        questionAdapter.setOnQuestionClickListener(new PlaySummaryQuestionListAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(Question question) {
                // The click sound plays before the presenter opens the question's link.
                GameResources.playSound(GameSummaryActivity.this, "click");
                presenter.openQuestionLink(question);
            }
        });
        rvDetailGameList.setLayoutManager(new LinearLayoutManager(this));
        rvDetailGameList.setAdapter(questionAdapter);

        // The shared layout has two toolbar variants; this screen hides the previous-game one and
        // shows the game-history one.
        previousGameToolbarContainer.setVisibility(View.GONE);
        llGameHistoryToolbarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSummary(List<? extends Question>  questionList) {
        questionAdapter.setQuestions(questionList);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showQuestionLink(String url, String title) {
        WebViewActivity.start(this, title, url);
    }

    @Override
    public void showVideoAd(String videoUrl) {
        startActivityForResult(HintVideoActivity.createIntent(this, videoUrl), HintVideoActivity.REQUEST_WATCH_VIDEO);
    }

    @Override
    public void close() {
        // Leaves by launching StartGameActivity instead of calling finish(); onBackPressed also
        // comes here.
        StartGameActivity.launch(this);
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the back button does not just pop this activity; it follows the
        // same path as close().
        close();
    }

    @Override
    public void showGameResult(GameResult gameResult) {
        tvTrueCount.setText(String.valueOf(gameResult.getCorrectAnswersCount()));
        tvFalseCount.setText(String.valueOf(gameResult.getWrongAnswersCount()));
        tvTrueCheckGold.setText(String.valueOf(gameResult.getTotalQuestionCoin()));
        // The master question count gets an x prefix, so a count of 3 shows as x3; the jokers-left
        // count below uses the same format.
        tvStarNum.setText(String.format("x%s", String.valueOf(gameResult.getMasterQuestionCount())));
        tvStarCountGold.setText(String.valueOf(gameResult.getMasterQuestionCoin()));
        tvHintNumGold.setText(String.valueOf(gameResult.getJokersCoin()));
        tvTotalGold.setText(String.valueOf(gameResult.getTotalCoin()));
        tvHintNum.setText(String.format("x%s", String.valueOf(gameResult.getJokersLeft())));
    }

    @OnClick(R.id.fl_game_history_continue_container)
    public void onContinueClick(){
        // The continue button hands off to the presenter instead of closing the screen directly.
        presenter.closeView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any effect that is playing is stopped before the swish sound starts.
        MusicPlayer.stopEffect();
        GameResources.playSound(this, "swish");
    }
}
