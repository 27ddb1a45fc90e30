/*
 * Tells DiffUtil how the leaderboard changed between two lists: rows are matched by user name, and
 * a matched row counts as unchanged only if all its shown values agree. The adapter builds one of
 * these in updateItems from its own live list and the incoming list. It uses the callback only for
 * the synchronous calculateDiff, before it clears that live list.
 */
package com.mirovel.playall.playall.UI.adapters;

import items.LeaderBoardRow;

import android.support.v7.util.DiffUtil;

import java.util.List;
import java.util.Objects;

public class ProfileLeaderBoardDiffCallback extends DiffUtil.Callback {

    private final List<LeaderBoardRow> oldItems, newItems;

    public ProfileLeaderBoardDiffCallback(List<LeaderBoardRow> oldItems, List<? extends LeaderBoardRow> newItems) {
        this.oldItems = oldItems;
        // The unchecked cast drops the wildcard; nothing is added to this list here, so no row of
        // another type enters it.
        this.newItems = (List<LeaderBoardRow>) newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // User name is the row identity, so the same user at another rank is matched rather than
        // removed and reinserted. getUserName must not return null on the old row.
        return oldItems.get(oldItemPosition).getUserName()
                .equals(newItems.get(newItemPosition).getUserName());
    }

    /**
     * Same only when every value a row shows is the same, so a changed row is bound again.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        LeaderBoardRow oldRow = oldItems.get(oldItemPosition);
        LeaderBoardRow newRow = newItems.get(newItemPosition);
        return oldRow.getUserName().equals(newRow.getUserName())
                && oldRow.getRank() == newRow.getRank()
                && oldRow.getCoin().equals(newRow.getCoin())
                && oldRow.getWeeklyCoin().equals(newRow.getWeeklyCoin())
                && Objects.equals(oldRow.getLevelTitle(), newRow.getLevelTitle())
                && oldRow.isUserMe() == newRow.isUserMe()
                && oldRow.getBadgeColor() == newRow.getBadgeColor()
                && Objects.equals(oldRow.getAvatar(), newRow.getAvatar());
    }
}
