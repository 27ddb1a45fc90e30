/*
 * The two start overloads build the launching intent, and onCreate reads it back. When the
 * group-name extra is present, the pager gets one tab: the weekly fragment, titled with that name
 * and given the whole extras bundle as its arguments. Without it, the pager gets two tabs, weekly
 * first and then all-time. Tabs appear in the order of the addFragment calls, and the adapter is
 * set on the pager only once every page has been added.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.UI.adapters.TabFragmentPagerAdapter;
import com.mirovel.playall.playall.UI.fragments.BestPlayersAllFragment;
import com.mirovel.playall.playall.UI.fragments.BestPlayersWeekFragment;
import com.mirovel.playall.playall.base.BaseActivity;

/**
 * Best players: the weekly and the all-time lists, or, with a group name, that campaign group's
 * ranking alone.
 */
public class BestPlayersActivity extends BaseActivity {

    /**
     * Campaign group leaderboard; the extras become the weekly fragment's arguments.
     */
    public static void start(Context context, String groupTitle, long endDate) {
        // The keys are the weekly fragment's own extra constants, so onCreate can hand the same
        // bundle over unchanged as that fragment's arguments.
        context.startActivity(new Intent(context, BestPlayersActivity.class)
                .putExtra(BestPlayersWeekFragment.GROUP_NAME_EXTRA, groupTitle)
                .putExtra(BestPlayersWeekFragment.TO_DATE_EXTRA, endDate));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BestPlayersActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_players);

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        BestPlayersWeekFragment weekFragment = new BestPlayersWeekFragment();
        String groupName = getIntent().getStringExtra(BestPlayersWeekFragment.GROUP_NAME_EXTRA);
        // Only the group name decides the layout. A null groupTitle passed to the first overload
        // lands in the else branch, giving two tabs and a weekly fragment with no arguments, so
        // the end date it carried goes unused.
        if (groupName != null) {
            weekFragment.setArguments(getIntent().getExtras());
            adapter.addFragment(weekFragment, groupName);
        } else {
            adapter.addFragment(weekFragment, "Haftalık");
            adapter.addFragment(new BestPlayersAllFragment(), "Tüm Zamanlar");
        }
        ((ViewPager) findViewById(R.id.vp_best_players)).setAdapter(adapter);
    }
}
