/*
 * Drives the start-game screen. It loads the player and decides whether an email must be collected
 * first. It then merges the player, the earn-money status, the daily earn-money reward and the
 * campaign group status into one stream, and each item updates the view as it arrives. Earn-money
 * rewards go to a PopupQueue, which calls back through the PopupCallback methods to display each
 * popup. The last group status is kept in groupStatus for onGroupClick and showGroupMessage, and
 * Facebook login results reach the callback registered in init only when they are forwarded
 * through onActivityResult.
 */
package com.mirovel.playall.startgame

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mirovel.android.playall.R
import com.mirovel.playall.firebase.FirebaseTokenRefreshHelper
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.campaign.CampaignRepo
import com.mirovel.playall.model.campaign.GroupStatusResponse
import com.mirovel.playall.model.configuration.LabelsRepo
import com.mirovel.playall.model.game.AchievementRepo
import com.mirovel.playall.model.game.EarnMoneyPopUpType
import com.mirovel.playall.model.game.EarnMoneyRequestType
import com.mirovel.playall.model.game.EarnMoneyResponse
import com.mirovel.playall.model.game.EarnMoneyStatusResponse
import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.model.user.RequestPolicy
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.ui.login.LoginType
import com.mirovel.playall.popup.PopupCallback
import com.mirovel.playall.popup.PopupQueue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StartGamePresenter(
    private val viewable: GamePopupView,
    private val firebaseTokenRefreshHelper: FirebaseTokenRefreshHelper
) : BasePresenter(), PopupCallback {

    /**
     * Created by the first showPopups call with that response's popups and updated user; later
     * responses only append popups through addPopups, and their updatedUser is not passed to the
     * queue.
     */
    private var popupQueue: PopupQueue? = null

    /**
     * Created on first access, which happens in the init block when the login callback is
     * registered; onActivityResult must feed this same instance for that callback to be reached.
     */
    val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Stays null until a start-data load delivers a group status, and each later load overwrites
     * it.
     */
    private var groupStatus: GroupStatusResponse? = null

    /**
     * Shows the cached player at once without any request, and does nothing when no player is
     * cached.
     */
    fun showCachedPlayer() {
        User.playerCache?.let { viewable.showPlayer(it) }
    }

    fun loadPlayer() {
        // The token refresh is started before, and independently of, the player request below.
        firebaseTokenRefreshHelper.refreshToken()
        // take(1) means only the first emitted player is handled, so the branch below runs once
        // per call.
        User.getPlayer()
            .take(1)
            .applySchedulers()
            .subscribe(
                { player ->
                    viewable.hideLoading()
                    // A player with no email who is not a guest gets the player and ranking view.
                    // Everyone else, including any guest, goes on to the full start data. For
                    // example, email null and registerType null leads to showEmailInputDialog.
                    if (player.email.isNullOrEmpty() && (player.registerType == null ||
                                player.registerType != LoginType.GUEST.id)
                    ) {
                        viewable.showPlayer(player)
                        viewable.showEmailInputDialog()
                    } else {
                        // loadStartGameData attaches its own subscription, so its returned
                        // Disposable is not needed here.
                        loadStartGameData()
                    }
                },
                { viewable.showError(it) }
            )
            .attachToPresenter(this)
    }

    /**
     * Each of the four sources is mapped into a StartGameData with a single field set, so every
     * item updates one part of the view, in whatever order the sources finish. The player source
     * has no take(1), so each player it emits updates the view again. An error from any source
     * ends the whole merge and goes to the error branch.
     */
    private fun loadStartGameData(): Disposable {
        viewable.showLoading()
        viewable.showCampaignLoading()
        return Observable.merge<StartGameData>(
            User.getPlayer().map { StartGameData(player = it) },
            AchievementRepo.get()
                .earnMoneyStatus()
                .map { StartGameData(earnMoneyStatusResponse = it) }
                .toObservable()
                .take(1),
            AchievementRepo.get()
                .earnMoney(EarnMoneyRequestType.DAYS_ENTERED_IN_A_ROW)
                .map { StartGameData(earnMoneyResponse = it) }
                .toObservable()
                .take(1),
            CampaignRepo.get()
                .getCampaignStatus()
                .map { StartGameData(groupStatusResponse = it) }
                .toObservable()
                .take(1)
        )
            .applySchedulers()
            .subscribe(
                { data ->
                    //Show player
                    data.player?.let { player ->
                        viewable.showPlayer(player)
                        //a guest's menu hides the campaign
                        viewable.setHideCampaign(
                            player.registerType != null &&
                                    player.registerType == LoginType.GUEST.id
                        )
                    }
                    //Show earn money popup
                    data.earnMoneyStatusResponse?.let {
                        // The general loading indicator is hidden when the earn-money status
                        // arrives, not when the player or the campaign status arrives.
                        viewable.hideLoading()
                        showEarnMoneyPopup(it.showPopupForType)
                    }
                    //Show earn money response
                    data.earnMoneyResponse?.let { showPopups(it) }
                    //Show group status response
                    data.groupStatusResponse?.let {
                        // Kept so onGroupClick and showGroupMessage can read it after this load.
                        groupStatus = it
                        // Only an active group shows the campaign button; an inactive group hides
                        // it.
                        if (it.isActiveGroup) {
                            viewable.showCampaignButton()
                        } else {
                            viewable.hideCampaignButton()
                        }
                    }
                },
                {
                    // Loading is hidden here as well because the source that failed may be the
                    // earn-money status, whose arrival would otherwise hide it.
                    viewable.hideLoading()
                    viewable.showError(it)
                }
            ).attachToPresenter(this)
    }

    /**
     * Compares the number with the type values of three EarnMoneyPopUpType entries; any other
     * value shows no dialog.
     */
    private fun showEarnMoneyPopup(popupType: Int) {
        when (popupType) {
            EarnMoneyPopUpType.INVITE_FRIENDS.type -> viewable.showInviteDialog()
            EarnMoneyPopUpType.SHARE_THE_GAME.type -> viewable.showShareGameDialog()
            EarnMoneyPopUpType.RATE.type -> viewable.showRateGameDialog()
            else -> {
            }
        }
    }

    fun onGroupClick() {
        // Copying the property into a local val lets Kotlin smart-cast it in the checks below.
        val status = groupStatus
        val group = status?.group
        // The best players are shown when any of these holds: no status loaded yet, an inactive
        // group, no group, or an empty group name.
        if (status == null || !status.isActiveGroup || group == null || group.groupName.isEmpty()) {
            viewable.showBestPlayers()
        } else {
            // toDate goes to the view unchanged; showGroupMessage treats it as milliseconds since
            // the epoch.
            viewable.showGroupBestPlayers(group.groupName, group.toDate)
        }
    }

    /**
     * Builds a message in which the day count, hour count, coin and rank are colored with the
     * color colorProvider returns for the scarlet resource. Nothing is shown unless a status is
     * loaded, the group is active and its name is not empty.
     */
    fun showGroupMessage(colorProvider: (Int) -> Int) {
        groupStatus?.let {
            val group = it.group
            if (it.isActiveGroup && group != null && group.groupName.isNotEmpty()) {
                // An end time already in the past is clamped to zero, so the message reads 0 days
                // and 0 hours instead of negative numbers.
                var remainingTime = group.toDate - System.currentTimeMillis()
                if (remainingTime <= 0) {
                    remainingTime = 0
                }
                // Splits the time into whole days and leftover whole hours, dropping minutes.
                // Example: 90,000,000 ms gives 90,000,000 / 86,400,000 = 1 day, and the remainder
                // of 3,600,000 / 3,600,000 = 1 hour.
                val remainingDay = remainingTime / (1_000 * 60 * 60 * 24)
                val remainingHour = (remainingTime % (1_000 * 60 * 60 * 24)) / (1_000 * 60 * 60)

                val remainingDayStr = remainingDay.toString()
                val remainingHourStr = remainingHour.toString()

                val spannableRemainingDay = SpannableString(remainingDayStr)
                // Each span covers its part's whole text; SPAN_INCLUSIVE_EXCLUSIVE lets a span
                // grow with text inserted at its start but not at its end.
                spannableRemainingDay.setSpan(
                    ForegroundColorSpan(colorProvider(R.color.scarlet)),
                    0,
                    remainingDayStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val spannableRemainingHour = SpannableString(remainingHourStr)
                spannableRemainingHour.setSpan(
                    ForegroundColorSpan(colorProvider(R.color.scarlet)),
                    0,
                    remainingHourStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val coin = it.leaderboard.coin
                val spannableCoin = SpannableString(coin)
                spannableCoin.setSpan(
                    ForegroundColorSpan(colorProvider(R.color.scarlet)),
                    0,
                    spannableCoin.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The rank is the leaderboard index followed by a period, so an index of 3 is
                // shown as 3.
                val rank = it.leaderboard.index.toString() + "."
                val spannableRank = SpannableString(rank)
                spannableRank.setSpan(
                    ForegroundColorSpan(colorProvider(R.color.scarlet)),
                    0,
                    spannableRank.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // TextUtils.concat keeps the spans of the colored parts while joining them with
                // the fixed text, and the result is cast to SpannedString for showMessage.
                val message = TextUtils.concat(
                    "Yarışmanın bitmesine ", spannableRemainingDay, " gün ", spannableRemainingHour,
                    " saat kaldı. Kazandığınız ", spannableCoin, " puan ile ",
                    spannableRank,
                    " sıradasınız."
                )
                viewable.showMessage(
                    group.groupName,
                    message as SpannedString,
                    group.imageUrl,
                    group.toDate
                )
            }
        }
    }

    /**
     * Each social button only parses a fixed address and asks the view to open it.
     */
    fun onFacebookClick() {
        val uri = Uri.parse("https://www.facebook.com/ExampleBrand/")
        viewable.openLink(uri)
    }

    fun onTwitterClick() {
        val uri = Uri.parse("https://twitter.com/examplebrand")
        viewable.openLink(uri)
    }

    fun onLinkedInClick() {
        val uri = Uri.parse("https://www.linkedin.com/company/example-company/")
        viewable.openLink(uri)
    }

    fun onInstagramClick() {
        val uri = Uri.parse("https://www.instagram.com/examplebrand/?hl=tr")
        viewable.openLink(uri)
    }

    /**
     * Navigation follows the logout call directly, without waiting on any result.
     */
    fun logout() {
        UserRepo.get().logout()
        viewable.navigateToHome()
    }

    /**
     * The three share actions differ only in the request type they pass to requestEarnMoney.
     */
    fun onInviteFriendsClick() {
        requestEarnMoney(EarnMoneyRequestType.INVITE_FRIENDS)
    }

    fun onShareGameClick() {
        requestEarnMoney(EarnMoneyRequestType.SHARE_THE_GAME)
    }

    fun onRateClick() {
        requestEarnMoney(EarnMoneyRequestType.RATE)
    }

    /**
     * Reads the player with FORCE_CACHE. A guestLimitFinished of true opens the guest dialog,
     * while false or null opens the login screen.
     */
    fun checkGuestLimit() {
        User.getPlayer(RequestPolicy.FORCE_CACHE)
            .applySchedulers()
            .subscribe(
                {
                    viewable.hideLoading()
                    if (it.guestLimitFinished == true) {
                        viewable.showGuestPlayerDialog()
                    } else {
                        viewable.showLoginScreen()
                    }
                },
                { viewable.showError(it) }
            ).attachToPresenter(this)
    }

    /**
     * Refreshes the shown player from updatedUser, then queues the returned popups. An empty
     * popups list leaves the queue as it is.
     */
    private fun requestEarnMoney(type: EarnMoneyRequestType) {
        viewable.showLoading()
        AchievementRepo.get()
            .earnMoney(type)
            .applySchedulers()
            .subscribe(
                {
                    viewable.hideLoading()
                    //Update player
                    viewable.showPlayer(it.updatedUser)
                    //Show earned money popup
                    if (it.popups.isNotEmpty()) {
                        showPopups(it)
                    }
                },
                { viewable.showError(it) }
            )
            .attachToPresenter(this)
    }

    /**
     * Before any popup has been queued there is no queue, and this does nothing.
     */
    fun dismissPopups() {
        popupQueue?.dismissCurrent()
    }

    /**
     * Registers this presenter as the queue's callback on first use. showCurrent runs after every
     * batch, whether the queue was just created or extended.
     */
    private fun showPopups(response: EarnMoneyResponse) {
        if (popupQueue == null) {
            popupQueue = PopupQueue(
                response.popups.toMutableList(),
                this,
                response.updatedUser
            )
        } else {
            popupQueue?.addPopups(response.popups)
        }
        popupQueue?.showCurrent()
    }

    /**
     * Called by the queue this presenter was registered with; it forwards the popup, its category
     * and the player to the view.
     */
    override fun showPopupForPlayer(popup: Popup, category: String, player: Player) {
        viewable.showPlayerPopup(popup, category, player)
    }

    override fun showPopupWithCategory(popup: Popup, category: String, planetImage: Int) {
        viewable.showPopup(popup, category, planetImage)
    }

    /**
     * The view is not told when the queue runs out of popups.
     */
    override fun onNoPopups() {}

    /**
     * Returns true once a request has started for a non-empty address that matches
     * Patterns.EMAIL_ADDRESS, and false after showing the invalid-address error. A true result
     * does not mean that the request succeeded.
     */
    fun requestMailVerification(email: String): Boolean {
        return if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            UserRepo.get()
                .requestMailVerification(email)
                .applySchedulers()
                .subscribe(
                    {
                        viewable.hideLoading()
                        viewable.showCodeInputDialog()
                    },
                    { viewable.showError(it) }
                ).attachToPresenter(this)
            true
        } else {
            viewable.showError(Throwable("InvalidMail"), "Lütfen geçerli bir mail adresi giriniz.")
            false
        }
    }

    /**
     * The entered code is sent as it is, with no local validation.
     */
    fun confirmMailCode(input: String) {
        UserRepo.get()
            .requestMailCodeVerification(input)
            .applySchedulers()
            .subscribe(
                {
                    // After the code is verified, the screen shows the verified message and the
                    // start data is reloaded.
                    viewable.showEmailVerified()
                    loadStartGameData()
                },
                {
                    viewable.showError(it)
                }
            ).attachToPresenter(this)
    }

    /**
     * The host screen must call this from its own onActivityResult so that the Facebook login
     * result reaches callbackManager.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs at construction, so the login callback is registered once for each presenter instance.
     */
    init {
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                loginWithFacebook(loginResult.accessToken)
            }

            // A cancelled login shows nothing.
            override fun onCancel() {}
            override fun onError(exception: FacebookException) {
                // An error counts as connection-related only when its message contains CONNECTION
                // or DISCONNECT, and a null message does not count. Those errors show the
                // no-internet label, with fixed text used when the label is missing. Every other
                // error goes to showError.
                if ((exception.message?.contains("CONNECTION") == true) ||
                    (exception.message?.contains("DISCONNECT") == true)
                ) {
                    val message =
                        LabelsRepo.get()["request_error_no_internet"]
                            ?: "Bir hata oluştu, lütfen tekrar deneyiniz"
                    viewable.showMessageDialog(message)
                } else {
                    viewable.showError(exception)
                }
            }
        })
    }

    fun loginWithFacebook(accessToken: AccessToken): Disposable {
        viewable.showLoading()
        // The id is read before signout so that the pre-login player id can still be sent with the
        // create-player request.
        val cachedPlayerId = Api.cachedPlayerID
        User.repo.signout(false)
        // toSingleDefault turns the completing login into a Single that emits Unit, so the success
        // branch runs once after the login finishes.
        return User.repo.facebookLogin(accessToken)
            .toSingleDefault(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadPlayerAfterLogin(cachedPlayerId)
                },
                {
                    viewable.hideLoading()
                    viewable.showError(it)
                }
            ).attachToPresenter(this)
    }

    /**
     * Reads the player cached after login and creates a player from its nickname, avatar and
     * contact fields with the Facebook login type and the captured id. A missing email, name or
     * phone is sent as an empty string.
     */
    private fun loadPlayerAfterLogin(cachedPlayerId: String) {
        User.getPlayer(RequestPolicy.FORCE_CACHE)
            .flatMap { player ->
                User.repo.createPlayer(
                    CreatePlayerRequest(
                        player.nickName,
                        player.avatar,
                        LoginType.FACEBOOK_LOGIN.id,
                        player.email ?: "",
                        player.name ?: "",
                        player.phone ?: "",
                        cachedPlayerId
                    )
                ).toObservable().take(1)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { player ->
                    User.updatePlayerCache(player)
                    // Applies the same email check as loadPlayer, this time to the created player
                    // after it has been written to the cache.
                    if (player.email.isNullOrEmpty() && (player.registerType == null ||
                                player.registerType != LoginType.GUEST.id)
                    ) {
                        viewable.hideLoading()
                        viewable.showPlayer(player)
                        viewable.showEmailInputDialog()
                    } else {
                        loadStartGameData()
                    }
                },
                {
                    viewable.showError(it)
                }
            ).attachToPresenter(this)
    }

    /**
     * The code is sent together with the cached player's id.
     */
    fun submitCampaignCode(input: String) {
        viewable.showLoading()
        // Without a cached player id, no request is made and the progress is hidden again.
        User.playerCache?.id?.let { playerId ->
            CampaignRepo.get()
                .updateCampaignCode(input, playerId)
                .applySchedulers()
                .subscribe(
                    { response ->
                        viewable.hideLoading()
                        // Both outcomes show the server's message, but only a success reloads the
                        // start data.
                        if (response.success) {
                            viewable.showMessageDialog(response.message)
                            loadStartGameData()
                        } else {
                            viewable.showMessageDialog(response.message)
                        }
                    },
                    { viewable.showError(it) }
                ).attachToPresenter(this)
        } ?: viewable.hideLoading()
    }

    /**
     * Holds one item of the merged start stream. Each source fills a single field and leaves the
     * others null, so the subscriber acts on every non-null field it finds.
     */
    data class StartGameData(
        val player: Player? = null,
        val earnMoneyStatusResponse: EarnMoneyStatusResponse? = null,
        val earnMoneyResponse: EarnMoneyResponse? = null,
        val groupStatusResponse: GroupStatusResponse? = null
    )
}
