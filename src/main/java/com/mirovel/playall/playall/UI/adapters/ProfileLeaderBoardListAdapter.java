/*
 * Shows leaderboard rows in a RecyclerView, each with a rank badge, avatar, name, level title and
 * formatted points. updateItems diffs the new list against the held one, swaps the contents, then
 * dispatches the changes. Those changes drive onCreateViewHolder and onBindViewHolder, which
 * forward to createLeaderboardItemHolder and bindItemHolder. showAlternatePoints picks weekly or
 * total coins at bind time, so after setShowAlternatePoints the rows on screen keep their old text
 * until they are bound again.
 */
package com.mirovel.playall.playall.UI.adapters;

import items.LeaderBoardRow;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.configuration.Avatar;
import com.mirovel.playall.model.configuration.AvatarItemAccessory;
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class ProfileLeaderBoardListAdapter extends RecyclerView.Adapter {

    /**
     * Only assigned here; updateItems replaces its contents in place, and the diff callback reads
     * this same object as the old list.
     */
    private List<LeaderBoardRow> items = new ArrayList<>();

    private int defaultBackgroundColor;
    private int highlightBackgroundColor;

    private Boolean showAlternatePoints;

    public ProfileLeaderBoardListAdapter(Resources resources, Boolean showAlternatePoints) {
        this.defaultBackgroundColor = resources.getColor(R.color.white);
        this.highlightBackgroundColor = Color.parseColor("#FFF1C7");
        this.showAlternatePoints = showAlternatePoints;
    }

    public void setShowAlternatePoints(Boolean showAlternatePoints) {
        this.showAlternatePoints = showAlternatePoints;
    }

    @NonNull
    public LeaderboardItemHolder createLeaderboardItemHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed so the
        // layout params fit it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_leaderboard_list, parent, false);
        return new LeaderboardItemHolder(view);
    }

    public void updateItems(List<? extends LeaderBoardRow> newItems) {
        // The diff must run before clear, because the callback holds this same list as its old
        // items.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProfileLeaderBoardDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);
        // Dispatched only after items holds the new rows, so getItemCount and the binds these
        // notifications trigger see the new data.
        diffResult.dispatchUpdatesTo(this);
    }

    public void bindItemHolder(@NonNull LeaderboardItemHolder holder, int position) {
        Avatar avatar = items.get(position).getAvatar();
        // The icon gets a new Avatar with its own copy of the accessory list, not the row's Avatar
        // object.
        ArrayList<AvatarItemAccessory> accessories = new ArrayList<>(avatar.getAccessories());
        Avatar copiedAvatar = new Avatar(avatar.getGender(), accessories);

        holder.ivUserProfileImg.setAvatarStatic(copiedAvatar);
        holder.tvRank.setText(items.get(position).getRank() + "");
        holder.tvUserName.setText(items.get(position).getUserName());

        if (showAlternatePoints) {
            holder.tvUserPoint.setText(formatPoints(Long.valueOf(items.get(position).getWeeklyCoin())));
        } else
            holder.tvUserPoint.setText(formatPoints(Long.valueOf(items.get(position).getCoin())));

        holder.tvUserTitle.setText(items.get(position).getLevelTitle());
        // mutate() keeps the tint off the state the other rows' badges share.
        DrawableCompat.setTint(holder.tvRank.getBackground().mutate(), items.get(position).getBadgeColor());

        // Both branches set a color because holders are recycled; without the else, a reused
        // holder would keep an earlier row's highlight.
        if (items.get(position).isUserMe()) {
            holder.itemView.setBackgroundColor(highlightBackgroundColor);
        } else {
            holder.itemView.setBackgroundColor(defaultBackgroundColor);
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Uses the default locale's number pattern, with the grouping separator replaced by a dot and
     * groups of three digits. For example, 1234567 gives 1.234.567 and 999 stays 999. A new
     * formatter is built on each call.
     */
    public String formatPoints(long rawPoints) {

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setGroupingSeparator('.');

        DecimalFormat format = new DecimalFormat();
        format.setDecimalFormatSymbols(otherSymbols);
        format.setGroupingSize(3);

        return format.format(rawPoints);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((LeaderboardItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLeaderboardItemHolder(parent, viewType);
    }

    // region item view holders

    public static class LeaderboardItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_user_profile_img)
        AvatarViewIcon ivUserProfileImg;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_title)
        TextView tvUserTitle;
        @BindView(R.id.tv_user_point)
        TextView tvUserPoint;

        public LeaderboardItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // endregion
}
