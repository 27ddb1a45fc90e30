/*
 * Handles the register response. It hides loading, then opens a confirmation dialog, logs in
 * straight away, or shows a generic message. The form values captured at construction are replayed
 * into confirmUser or login, with a null phone passed as an empty string.
 */
package com.mirovel.playall.ui.register

import com.mirovel.playall.ui.login.LoginType
import com.mirovel.playall.model.user.RegisterResponse
import com.mirovel.playall.playall.base.BaseView
import io.reactivex.functions.Consumer

class RegisterConsumer<T>(private val view: BaseView,
                          private val presenter: RegisterPresenter,
                          private val nameSurname: String,
                          private val email: String,
                          private val password: String,
                          private val phone: String?,
                          private val loginType: LoginType?) : Consumer<T> {

    override fun accept(t: T) {
        view.hideLoading()
        val response = t as RegisterResponse
        if (response.needConfirm) {
            // Stored on the presenter because confirmUser takes the email to confirm from it, not
            // from the form.
            presenter.confirmation = response.confirmation
            presenter.viewable.showConfirmDialog { code, dialog ->
                presenter.confirmUser(code, dialog, nameSurname, email, password, phone?:"", loginType)
            }
        } else if (response.success) {
            presenter.login(email, nameSurname, password, phone?:"", loginType)
        } else {
            presenter.viewable.showMessageDialog("Bir sorun oluştu lütfen tekrar deneyiniz.")
        }
    }
}
