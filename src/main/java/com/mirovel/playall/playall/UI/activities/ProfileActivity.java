/*
 * Shows the player's profile: a toolbar with avatar, coins, level, nickname and rank, above a
 * pager of four tab fragments driven by an icon indicator. A ProfilePresenter fills the header
 * through the ProfileView setters, first from the cached player in onCreate and then from a fresh
 * load on each onResume. showPlayer passes the loaded player on to other screens with a local
 * broadcast. Page changes and back navigation play a swish sound.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.configuration.Avatar;
import com.mirovel.playall.model.user.Player;
import com.mirovel.playall.playall.UI.adapters.TabFragmentPagerAdapter;
import com.mirovel.playall.playall.UI.fragments.ProfileAccomplishmentsFragment;
import com.mirovel.playall.playall.UI.fragments.ProfileLeaderBoardFragment;
import com.mirovel.playall.playall.UI.fragments.ProfilePreviousGameFragment;
import com.mirovel.playall.playall.UI.fragments.ProfileStatisticsFragment;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.custom_widgets.NonSwipeableViewPager;
import com.mirovel.playall.playall.custom_widgets.PagerIndicator;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;
import com.mirovel.playall.playall.util.GameResources;
import com.mirovel.playall.ui.profile.ProfilePresenter;
import com.mirovel.playall.ui.profile.ProfileView;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity implements ProfileView {


  @BindView(R.id.tb_profile)
  Toolbar tbProfile;
  @BindView(R.id.avatar_view)
  AvatarViewIcon avatarView;
  @BindView(R.id.tv_gold_count)
  TextView tvGoldCount;
  @BindView(R.id.tv_prof_level)
  TextView tvProfLevel;
  @BindView(R.id.tv_level_nick)
  TextView tvLevelNick;
  @BindView(R.id.pi_profile_tabs)
  PagerIndicator piProfileTabs;
  @BindView(R.id.vp_fragment_pager)
  NonSwipeableViewPager vpFragmentPager;
  @BindView(R.id.tv_user_level)
  TextView tvUserLevel;
  /**
   * Created in onCreate, used again in onResume, disposed in onDestroy.
   */
  private ProfilePresenter presenter;
  private TabFragmentPagerAdapter pagerAdapter;

  public static void start(Context context) {
    context.startActivity(new Intent(context, ProfileActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    ButterKnife.bind(this);
    setSupportActionBar(tbProfile);
    GameResources.playSound(this, "swish");
    presenter = new ProfilePresenter(this);
      // Tabs are set up before the cached player loads; the cached values show at once while
      // onResume fetches current ones.
      setupTabs();
      presenter.loadCachedPlayer();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the screen, so values changed elsewhere are reloaded.
        presenter.loadPlayer();
    }

    @Override
    protected void onDestroy() {
    presenter.disposeAll();
    super.onDestroy();
  }

  private void setupTabs() {
    // Icon order must match the order of fragments added below: achievements, ladder, statistics
    // and played line up with pages 0 to 3.
    List<Integer> tabs = new ArrayList<>();
    tabs.add(R.drawable.icon_achievements);
    tabs.add(R.drawable.icon_ladder);
    tabs.add(R.drawable.icon_statistics);
    tabs.add(R.drawable.icon_played);
    piProfileTabs.setIconList(tabs);

    pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());

    pagerAdapter.addFragment(new ProfileAccomplishmentsFragment(), "Accomplishment");
    pagerAdapter.addFragment(new ProfileLeaderBoardFragment(), "LeaderBoard");
    pagerAdapter.addFragment(new ProfileStatisticsFragment(), "Statistics");
    pagerAdapter.addFragment(new ProfilePreviousGameFragment(), "Provious Game");

      vpFragmentPager.setAdapter(pagerAdapter);
      // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 to 3 are all
      // within three, so no tab fragment is destroyed while switching.
      vpFragmentPager.setOffscreenPageLimit(3);
    piProfileTabs.setPager(vpFragmentPager);
    // Only onPageSelected does anything, playing the swish once per page change.
    vpFragmentPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        GameResources.playSound(ProfileActivity.this, "swish");
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @OnClick(R.id.activityProfile_imageView_back)
  public void onBackClick() {
    // Routes the on-screen back button through onBackPressed, so both paths play the same sound.
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    GameResources.playSound(ProfileActivity.this, "swish");
  }

  @Override
  public void setAvatar(Avatar avatar) {
    avatarView.setAvatar(avatar);
  }

  @Override
  public void setCoin(String coin) {
    tvGoldCount.setText(coin);
  }

  @Override
  public void setLevel(String level) {
    tvProfLevel.setText(level);
  }

  @Override
  public void setNickName(String nickName) {
    tvLevelNick.setText(nickName);
  }

  @Override
  public void setRank(String rank) {
    tvUserLevel.setText(rank);
  }


  @Override
  public void showError( String errorMessage ) {

  }

  @Override
  public void showPlayer(Player player) {
    // Receivers must register with LocalBroadcastManager for the INTENT_USER_REFRESH action and
    // read EXTRA_USER; Player must be Parcelable or Serializable for this putExtra to compile.
    LocalBroadcastManager.getInstance(this)
            .sendBroadcast(new Intent("INTENT_USER_REFRESH").putExtra("EXTRA_USER",player));

    }
}
