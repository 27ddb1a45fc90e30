/*
 * Fills a ProfileView from a Player. loadCachedPlayer shows any cached player at once, while
 * loadPlayer forces a network fetch whose result reaches showPlayer through ProfileConsumer, with
 * errors going to ShowErrorConsumer.
 */
package com.mirovel.playall.ui.profile

import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.logging.ShowErrorConsumer
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.model.user.RequestPolicy
import com.mirovel.playall.model.user.User
import io.reactivex.disposables.Disposable

class ProfilePresenter(private val viewable: ProfileView) : BasePresenter() {

    fun loadCachedPlayer() {
        viewable.showLoading()
        // Loading is not hidden here even when a player is cached; within this code only
        // ProfileConsumer hides it, once the network result arrives.
        User.playerCache?.let { showPlayer(it) }
    }

    fun loadPlayer(): Disposable {
        return User.getPlayer(RequestPolicy.FORCE_NETWORK)
                .applySchedulers()
                .subscribe(ProfileConsumer(viewable, this), ShowErrorConsumer(viewable))
                .attachToPresenter(this)
    }

    internal fun showPlayer(player: Player) {
        // A null coin, level title or rank skips its setter, so the view keeps whatever it showed
        // before.
        player.coin?.let { viewable.setCoin(it.toInt().toString()) }
        player.level?.title?.let { viewable.setLevel(it) }
        viewable.setNickName(player.nickName)
        player.rank?.let { viewable.setRank(it.toInt().toString()) }
        viewable.setAvatar(player.avatar)

        viewable.showPlayer(player)
    }
}
