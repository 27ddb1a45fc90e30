package com.mirovel.playall.startgame

import android.net.Uri
import android.text.SpannedString
import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView

/**
 * Screen contract for the game popup; BaseView adds the shared hooks (hideLoading,
 * showError, showMessageDialog) the error handling relies on.
 */
interface GamePopupView: BaseView {
    abstract fun navigateToHome()
    abstract fun showAvatar(localUri: Uri)
    abstract fun showPopup(message: Popup?, title: String?, playerId: Int)
    abstract fun showPlayerPopup(messageText: Popup?, message: String?, player: Player?)
    abstract fun showPlayer(player: Player)
    abstract fun showCountdown(time: String?, remainingTime: Long)
    /**
     * Both formatted duration text and its raw millisecond value are passed.
     */
    abstract fun showMessage(title: String?, duration: SpannedString?, message: String, durationMillis: Long)
    abstract fun setButtonEnabled(enabled: Boolean)
    abstract fun showLoginScreen()
    abstract fun hideKeyboard()
    abstract fun clearList()
    abstract fun refresh()
    abstract fun showRanking()
    abstract fun showHelp()
    abstract fun showGuestPlayerDialog()
    abstract fun navigateBack()
    abstract fun showSettings()
    abstract fun showTutorial()
    abstract fun dismiss2()
    abstract fun finish2()

}
