/*
 * Shows the summary of a past game, passed in as a PreviousGame, as the view for a
 * SummaryPresenter. It reuses the end-of-game summary layout. onCreate builds the presenter from
 * the intent extra, sets up the question list and asks the presenter to load the summary, which
 * comes back through showQuestions, showResult and showTitle. Question clicks open a link through
 * the presenter, and the presenter is told to dispose its work in onDestroy.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.game.PreviousGame;
import com.mirovel.playall.model.game.PreviousResult;
import com.mirovel.playall.summary.SummaryPresenter;
import com.mirovel.playall.summary.SummaryView;
import com.mirovel.playall.playall.UI.adapters.PlaySummaryQuestionListAdapter;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.util.GameResources;

import java.util.List;

public class HistoryPlaySummaryActivity extends BaseActivity implements SummaryView {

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
    @BindView(R.id.tv_toolbar_play_summary_title)
    TextView tvTitle;

    /**
     * Created in onCreate from the PreviousGame extra and disposed in onDestroy; the click
     * handlers and view callbacks depend on it being set.
     */
    private SummaryPresenter presenter;
    private PlaySummaryQuestionListAdapter adapter;

    /**
     * Stores the game under the key that onCreate reads, so the activity is expected to be
     * launched through this method.
     */
    public static void start(Context context, PreviousGame previousGame) {
        Intent intent = new Intent(context, HistoryPlaySummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRAS_PREVIOUS_GAME_DETAIL", previousGame);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_summary);
        // The bound fields stay null until this call, which is why it comes before
        // setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(tbPlaySummary);

        Bundle bundle = getIntent().getExtras();
        presenter = new SummaryPresenter(this, (PreviousGame) bundle.getParcelable("EXTRAS_PREVIOUS_GAME_DETAIL"));
        // The adapter exists before loadSummary runs, so questions delivered right away already
        // have somewhere to go.
        setupRecyclerView();
        presenter.loadSummary(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the presenter created in onCreate; its disposeAll runs before the activity's
        // own teardown.
        presenter.disposeAll();
        super.onDestroy();
    }

    private void setupRecyclerView() {
        adapter = new PlaySummaryQuestionListAdapter(getResources());
        adapter.setOnQuestionClickListener(new PlaySummaryQuestionListAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(Question question) {
                // The click sound plays before the presenter opens the question's link.
                GameResources.playSound(HistoryPlaySummaryActivity.this, "click");
                presenter.openQuestionLink(question);
            }
        });
        rvDetailGameList.setLayoutManager(new LinearLayoutManager(this));
        rvDetailGameList.setAdapter(adapter);
    }

    @Override
    public void showQuestions(List<? extends Question> questionList) {
        adapter.setQuestions(questionList);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void showResult(PreviousResult previousResult) {
        tvTrueCount.setText(String.valueOf(previousResult.getCorrectAnswersCount()));
        tvFalseCount.setText(String.valueOf(previousResult.getWrongAnswersCount()));
        tvTrueCheckGold.setText(String.valueOf(previousResult.getTotalQuestionCoin()));
        // Unlike the end-of-game screen, the master count is shown without an x prefix, and
        // tvHintNum is not set here, so it keeps the text from the layout.
        tvStarNum.setText(String.valueOf(previousResult.getMasterQuestionCount()));
        tvStarCountGold.setText(String.valueOf(previousResult.getMasterQuestionCoin()));
        tvHintNumGold.setText(String.valueOf(previousResult.getJokersCoin()));
        tvTotalGold.setText(String.valueOf(previousResult.getTotalCoin()));
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showQuestionLink(String url, String categoryTitle) {
        WebViewActivity.start(this, categoryTitle, url);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the swish sound plays.
        super.onBackPressed();
        GameResources.playSound(this, "swish");
    }

    @OnClick(R.id.iv_game_history_toolbar_back)
    public void onBackClick(){
        // The toolbar back icon follows the same path as the system back button, sound included.
        onBackPressed();
    }
}
