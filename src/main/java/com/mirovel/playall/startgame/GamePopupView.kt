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
    abstract fun openLink(uri: Uri)
    abstract fun showPopup(popup: Popup?, categoryTitle: String?, planetImage: Int)
    abstract fun showPlayerPopup(popup: Popup?, categoryTitle: String?, player: Player?)
    abstract fun showPlayer(player: Player)
    abstract fun showGroupBestPlayers(title: String?, endDate: Long)
    /**
     * The end date is passed on unchanged to the group leaderboard.
     */
    abstract fun showMessage(title: String?, message: SpannedString?, imageUrl: String, endDate: Long)
    abstract fun setHideCampaign(hideCampaign: Boolean)
    abstract fun showLoginScreen()
    abstract fun showInviteDialog()
    abstract fun showShareGameDialog()
    abstract fun showRateGameDialog()
    abstract fun showEmailInputDialog()
    abstract fun showCodeInputDialog()
    abstract fun showGuestPlayerDialog()
    abstract fun showEmailVerified()
    abstract fun showCampaignButton()
    abstract fun hideCampaignButton()
    abstract fun showCampaignLoading()
    abstract fun showBestPlayers()

}
