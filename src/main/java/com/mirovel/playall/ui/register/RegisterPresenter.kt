/*
 * Validates a registration form, sends the register request, then logs the user in, with a code
 * confirmation dialog in between when the server asks for one. RegisterConsumer calls back into
 * confirmUser or login. Those calls share the confirmation field and the player id captured before
 * registering. Guest logins also create a player record before going to the main screen, while
 * other logins go home.
 */
package com.mirovel.playall.ui.register

import android.content.DialogInterface
import android.util.Patterns
import com.mirovel.playall.ui.login.LoginType
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.logging.ShowErrorConsumer
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.Confirmation
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.model.user.RequestPolicy
import com.mirovel.playall.model.user.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterPresenter(internal val viewable: RegisterView) : BasePresenter() {

    /**
     * Set by RegisterConsumer; confirmUser does nothing while it is null.
     */
    internal var confirmation: Confirmation? = null
    /**
     * Captured once validation passes, before the register request, and later sent by
     * createPlayerObservable.
     */
    private var cachedPlayerId = ""

    fun register(nameSurname: String, email: String, password: String, phone: String?, loginType: LoginType?) {
        // Checks run in order and only the first failure is reported, so an empty name masks a bad
        // email.
        if (nameSurname.isEmpty()) {
            viewable.showError(Throwable("NameSurnameEmpty"), "Lütfen Ad Soyad giriniz.")
        } else if (!isValidName(nameSurname)) {
            viewable.showError(Throwable("InvalidaNameSurname"), "Lütfen geçerli Ad Soyad giriniz.")
        } else if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewable.showError(Throwable("InvalidMail"), "Lütfen geçerli bir mail adresi giriniz.")
        } else if (password.isEmpty() || password.length < 6) {
            viewable.showError(Throwable("PasswordMinimumLength"), "Lütfen Şifre alanına en az 6 karakter giriniz.")
        } else if (phone != null && phone.isNotEmpty() && normalizePhone(phone) == null) {
            viewable.showError(Throwable("InvalidPhoneNumber"), "Lütfen geçerli bir telefon numarası giriniz.")
        } else {

            cachedPlayerId = Api.cachedPlayerID
            viewable.showLoading()

            // normalizePhone turns a null or empty phone into null here, while RegisterConsumer
            // still receives the raw phone.
            User.repo.register(email, password, nameSurname, normalizePhone(phone))
                    .applySchedulers()
                    .subscribe(RegisterConsumer(viewable, this, nameSurname, email, password, phone, loginType), ShowErrorConsumer(viewable))
                    .attachToPresenter(this)
        }
    }

    internal fun login(email: String, nameSurname: String, password: String, phone: String, loginType: LoginType?) {
        User.repo.signout()
        viewable.showLoading()

        // For guests, after login the locally cached player is created on the server; the
        // resulting Player is cached before navigating to main.
        if (loginType == LoginType.GUEST){
            User.repo.login(email, password)
                    .toObservable()
                    .flatMap {
                        createPlayerObservable(nameSurname, email, phone)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({player ->
                        viewable.hideLoading()
                        User.updatePlayerCache(player)
                        viewable.navigateToMain()
                    },
                    {e ->
                        viewable.showError(e)
                    })
                    .attachToPresenter(this)
        }
        else {
            // The login result itself is ignored; success only navigates home.
            User.repo.login(email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        viewable.hideLoading()
                        viewable.navigateToHome()
                    }) { e ->
                        viewable.showError(e)
                    }.attachToPresenter(this)
        }
    }

    // Accepts +90XXXXXXXXXX, XXXXXXXXXX or 0XXXXXXXXXX and returns the +90 form, or null otherwise
    private fun normalizePhone(phone: String?): String? {
        // For example "5001112233" becomes "+905001112233", and "05001112233" gets "+9" prefixed
        // to reach the same form; matches() requires a whole-string match despite the missing end
        // anchor.
        return when {
            phone != null && phone.matches("^[+]90[0-9]{10}".toRegex()) -> phone
            phone != null && phone.matches("^[0-9]{10}".toRegex()) -> "+90" + phone
            phone != null && phone.matches("^0[0-9]{10}".toRegex()) -> "+9" + phone
            else -> null
        }
    }

    private fun isValidName(name: String?): Boolean {
        // Letters of any script plus spaces, dots, apostrophes and hyphens; "A. B-C" passes, "A1"
        // fails.
        return name != null && name.matches("^[\\p{L} .'-]+\$".toRegex())
    }

    internal fun confirmUser(code: String, dialog: DialogInterface, nameSurname: String, email: String, password: String, phone: String, loginType: LoginType?) {
        confirmation?.let {
            // On success the dialog is dismissed and login continues; on error the dialog stays
            // open for another code.
            User.repo.confirmUser(it.email, code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dialog.dismiss()
                        login(email, nameSurname, password, phone, loginType)
                    }, { e ->
                        viewable.showError(e)
                    }).attachToPresenter(this)
        }
    }

    private fun createPlayerObservable(nameSurname: String, email: String, phone: String): Observable<Player> {
        // The cached player supplies nickname and avatar; a null email, name or phone falls back
        // to the form value.
        return User.getPlayer(RequestPolicy.FORCE_CACHE)
                .flatMap { player ->
                    val mail = player.email ?: email
                    val name = player.name ?: nameSurname
                    val phoneNumber = player.phone ?: phone
                    // Always sent with the MANUAL_LOGIN id; retry(1) resubscribes once, so at most
                    // two attempts precede showError.
                    User.repo.createPlayer(
                            CreatePlayerRequest(player.nickName,
                                    player.avatar,
                                    LoginType.MANUAL_LOGIN.id,
                                    mail,
                                    name,
                                    phoneNumber,
                                    cachedPlayerId))
                            .toObservable()
                            .retry(1)
                }
    }
}
