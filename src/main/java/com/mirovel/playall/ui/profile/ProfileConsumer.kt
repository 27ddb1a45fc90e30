/*
 * Hides the loading indicator for each emitted value, then casts it to Player and hands it to the
 * presenter.
 */
package com.mirovel.playall.ui.profile

import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView
import io.reactivex.functions.Consumer

class ProfileConsumer<T>(private val view: BaseView, private val presenter: ProfilePresenter) : Consumer<T> {

    override fun accept(t: T) {
        view.hideLoading()
        presenter.showPlayer(t as Player)
    }
}
