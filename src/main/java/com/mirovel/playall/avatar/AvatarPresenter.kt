/*
 * Drives avatar selection and player creation. loadAvatarItems fetches the configuration, keeps
 * its avatar list and shows it, and setNickName stores the nickname and toggles the confirm
 * control. selectAvatar shows loading, reads user info and then creates the player. Guest logins
 * register a guest before creating the player, while other logins create it directly. Both paths
 * hide loading and then either cache and report the new player or show the error.
 */
package com.mirovel.playall.avatar

import android.annotation.SuppressLint
import com.mirovel.playall.ui.login.LoginType
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItem
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.User
import io.reactivex.disposables.Disposable

class AvatarPresenter(private val viewable: AvatarViewable,
                      private val loginType: LoginType) {

    private var avatarItems: List<AvatarItem>? = null

    /**
     * Sent as the nickname when selectAvatar runs before any setNickName call.
     */
    private var nickName: String = ""

    /**
     * The caller gets the Disposable and must dispose it; avatarItems is set in doOnSuccess,
     * before the schedulers are applied.
     */
    fun loadAvatarItems(): Disposable = ConfigurationRepo.get().getConfigurationSingle()
            .doOnSuccess { config -> avatarItems = config.avatarItemConfigurationList }
            .applySchedulers()
            .subscribe({
                viewable.hideLoading()
                viewable.showAvatarItems(it.avatarItemConfigurationList)
            }, { viewable.showError(it) })

    fun selectAvatar(avatar: Avatar) {
        viewable.showLoading()
        // Player creation runs from the user info callback, so it starts only once that info
        // arrives.
        User.repo.getUserInfo { info -> createPlayer(info, avatar) }
    }

    /**
     * The Disposables from both subscriptions are dropped, so these requests can't be cancelled
     * from here.
     */
    @SuppressLint("CheckResult")
    private fun createPlayer(userInfo: Map<String, String?>, avatar: Avatar) {
        if (loginType == LoginType.GUEST) {
            // createPlayer is subscribed only after guestRegister succeeds, and a registration
            // error goes straight to the error handler.
            Api.guestRegister()
                    .flatMap { token ->
                        User.repo.createPlayer(CreatePlayerRequest(
                                nickname = nickName,
                                avatar = avatar,
                                registerType = loginType.id,
                                email = userInfo["email"] ?: "",
                                name = userInfo["name"] ?: "",
                                phone = userInfo["phone_number"] ?: ""))
                    }
                    .applySchedulers()
                    .subscribe({ createdPlayer ->
                        viewable.hideLoading()
                        // The player cache is updated before the view is told about the new
                        // player.
                        User.updatePlayerCache(createdPlayer)
                        viewable.onPlayerCreated(createdPlayer)
                    }, { error ->
                        viewable.hideLoading()
                        viewable.showError(error)
                    })

        } else {
            // Missing or null email, name or phone_number values are sent as empty strings, as in
            // the guest branch.
            User.repo.createPlayer(CreatePlayerRequest(
                    nickname = nickName,
                    avatar = avatar,
                    registerType = loginType.id,
                    email = userInfo["email"] ?: "",
                    name = userInfo["name"] ?: "",
                    phone = userInfo["phone_number"] ?: ""))
                    .applySchedulers()
                    .subscribe({ createdPlayer ->
                        viewable.hideLoading()
                        User.updatePlayerCache(createdPlayer)
                        viewable.onPlayerCreated(createdPlayer)
                    }, { error ->
                        viewable.hideLoading()
                        viewable.showError(error)
                    })
        }
    }

    fun setNickName(nickName: String) {
        this.nickName = nickName
        // An empty nickname disables confirm, and any other value, even one made only of spaces,
        // enables it.
        if (nickName.length == 0)
            viewable.disableConfirm()
        else
            viewable.enableConfirm()
    }


}
