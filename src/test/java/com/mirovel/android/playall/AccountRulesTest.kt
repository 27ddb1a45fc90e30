/*
 * Robolectric checks of the account rules on the entry screens, driven through the EntryTestBase
 * helpers. They cover the order in which sign-up rejects its fields, the reset dialog's checks,
 * where a launch routes for each kind of kept session, and how avatar colours follow the taps. The
 * user repository, the Api credentials and the configuration outlive a single test, so each check
 * logs out or overwrites the cached configuration before relying on them.
 */
package com.mirovel.android.playall

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.facebook.AccessToken
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItemAccessory
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.configuration.LabelsRepo
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.playall.UI.activities.CreateAvatarActivity
import com.mirovel.playall.playall.UI.activities.LoginActivity
import com.mirovel.playall.playall.UI.activities.StartGameActivity
import com.mirovel.playall.playall.UI.dialogs.MessageDialog
import com.mirovel.playall.playall.custom_widgets.avatar_view.ChooseAvatarView
import com.mirovel.playall.ui.login.LoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.FacebookGraph

class AccountRulesTest : EntryTestBase() {
    private fun LoginActivity.shows(id: Int) = findViewById<View>(id).isShown

    @Test
    fun signUpFieldChecksInOrder() {
        val page = signUpPage()
        // Each call refills all four fields, so no case inherits text from an earlier one, then
        // taps the button and reads whatever dialog came up.
        fun send(name: String, mail: String, pw: String, phone: String): String {
            page.type(R.id.et_name_surname, name)
            page.type(R.id.et_email_address, mail)
            page.type(R.id.et_password, pw)
            page.type(R.id.et_gsm_no, phone)
            page.click(R.id.tv_signup_btn)
            // A MessageDialog is read and closed through told, while any other dialog is only read
            // and left open; top throws if no dialog came up at all.
            return if (page.top is MessageDialog) page.told() else page.said()
        }
        // Consent is checked before any field: with the box unticked even empty fields give this
        // message, and the tick stays set for every later call.
        assertEquals("Dikkat: Devam etmek için KVK Sözleşmesini Onaylamanız Gerekmektedir", send("", "", "", "x"))
        page.tick()
        assertEquals("Dikkat!: Lütfen Ad Soyad giriniz.", send("", "", "", "x"))
        // From here on each case fills the earlier fields validly, so the message names the next
        // check reached: name, then mail, then a password of at least 6 characters (5 fails), then
        // phone.
        assertEquals("Dikkat!: Lütfen geçerli Ad Soyad giriniz.", send("R2-D2", "", "", "x"))
        assertEquals("Dikkat!: Lütfen geçerli bir mail adresi giriniz.", send("Ayşe O'Neil-Kaya", "", "", "x"))
        // The leading space alone makes the address fail, so the mail is checked as typed.
        assertEquals("Dikkat!: Lütfen geçerli bir mail adresi giriniz.", send("Ada", " a@example.com", "", "x"))
        assertEquals("Dikkat!: Lütfen Şifre alanına en az 6 karakter giriniz.", send("Ada", "a@example.com", "12345", "x"))
        for (phone in listOf("x", "532 123 4567", "+9053212345678", "15321234567"))
            assertEquals("Dikkat!: Lütfen geçerli bir telefon numarası giriniz.", send("Ada", "a@example.com", "123456", phone))
        // the three phone forms are sent as +90 and ten digits; no phone is fine too
        for ((i, phone) in listOf("+905321234567", "5321234567", "05321234567", "").withIndex()) {
            // Each round gets a new address built from its index, which keeps the registrations
            // apart. The code prompt is then closed with its icon, and the account is confirmed
            // through the repository using the logged code.
            val mail = "phone$i@example.com"
            assertEquals("Hesabınızı doğrulayın: Lütfen mailinize gelen onay kodunu giriniz.", send("Ada", mail, "123456", phone))
            page.top.closeIcon.tap()
            User.repo.confirmUser(mail, mailed(mail)).blockingAwait()
            UserRepo.get().logout()
            User.repo.login(mail, "123456").blockingGet()
            var info = mapOf<String, String>()
            User.repo.getUserInfo { info = it }
            // The three accepted forms end up stored the same way, and an empty field stores no
            // phone attribute at all.
            assertEquals(if (phone.isEmpty()) null else "+905321234567", info["phone_number"])
        }
    }

    @Test
    fun resetPasswordChecks() {
        val page = resetPage("reset@example.com")
        val reset = page.top
        // submit works on the reset dialog held above rather than on whatever is on top, so it
        // still reaches its fields while a message dialog covers it.
        fun submit(code: String, pw: String, again: String): String {
            reset.view!!.findViewById<EditText>(R.id.et_verify_code).setText(code)
            reset.view!!.findViewById<EditText>(R.id.et_new_password).setText(pw)
            reset.view!!.findViewById<EditText>(R.id.et_new_password_verify).setText(again)
            reset.bottomButton.tap()
            return page.told()
        }
        val code = mailed("reset@example.com")
        assertEquals("Dikkat: Kod alanı boş bırakılamaz.", submit("", "newpass1", "other"))
        assertEquals("Dikkat: Girdiğiniz şifreler birbirleri ile uyuşmuyor.", submit(code, "newpass1", "newpass2"))
        // no length check here: two empty passwords are sent, the dialog closes and the pool refuses them
        assertEquals("Dikkat!: Şifre en az 6 karakter olmalıdır.", submit(code, "", ""))
        assertFalse(reset.isAdded)
    }

    @Test
    fun startRouting() {
        // labels are fetched once per process: start as a fresh one
        LabelsRepo::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        UserRepo.get().logout()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val cm = shadowOf(manager)
        // A null active network makes the launch show the error container; the original network
        // info was kept so it can be restored before the retry.
        cm.setActiveNetworkInfo(null)
        val offline = launch()
        assertTrue(offline.shows(R.id.rl_connection_error_container))
        cm.setActiveNetworkInfo(network)
        offline.click(R.id.tv_try_again_btn)
        assertTrue(offline.shows(R.id.rl_connected_container)) // nobody logged in: the login buttons

        // the identity pool refuses a stale login: the configuration call fails
        ConfigurationRepo.get().configuration = null
        // With no cached configuration the launch has to fetch it again, and with the credentials
        // cleared that fetch must first exchange the bogus login.
        Api.credentialsProvider.setLogins(mapOf("graph.facebook.com" to "expired"))
        Api.credentialsProvider.clearCredentials()
        val refused = launch()
        assertTrue(refused.shows(R.id.rl_connection_error_container))
        // Dropping that login through Api.logout is what lets the retry connect.
        Api.logout()
        refused.click(R.id.tv_try_again_btn)
        assertTrue(refused.shows(R.id.rl_connected_container))

        // signed up and confirmed, left before choosing an avatar: avatar creation
        account("route@example.com")
        User.repo.login("route@example.com", "secret1").blockingGet()
        launch()
        // opens fails the test when no avatar screen was started; the extra checked is the login
        // type the app put on that intent.
        assertEquals(LoginType.MANUAL_LOGIN, opens(CreateAvatarActivity::class.java).intent.getSerializableExtra("EXTRAS_LOGIN_TYPE"))

        // a kept Facebook token whose player is complete: the main screen
        UserRepo.get().logout()
        AccessToken.setCurrentAccessToken(AccessToken(FacebookGraph.issueToken("fb1"), "fb1"))
        Api.facebookLogin(AccessToken.getCurrentAccessToken())
        // The player is created while the Facebook login is active, and then Api's session is
        // dropped, so the test expects the kept access token alone to reach the main screen and
        // finish the login activity.
        User.repo.createPlayer(CreatePlayerRequest("f", Avatar("0", listOf(AvatarItemAccessory(1, "image", "body", false, "#F6D5B8"))),
                1, "", "", "")).blockingGet()
        Api.logout()
        val home = launch()
        assertNotNull(started(StartGameActivity::class.java))
        assertTrue(home.isFinishing)
    }

    @Test
    fun avatarColoursFollowTheChoice() {
        // the last hair group comes without colours of its own
        val config = ConfigurationRepo.get().getConfigurationSingle().blockingGet()
        // The loaded configuration is copied with the female hair group's colours nulled and
        // stored back, so the avatar screen reads the altered copy.
        ConfigurationRepo.get().configuration = config.copy(avatarItemConfigurationList =
            config.avatarItemConfigurationList.map { if (it.groupKey == "femaleHairs") it.copy(accesoryColors = null) else it })
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateAvatarActivity::class.java).putExtra("EXTRAS_LOGIN_TYPE", LoginType.GUEST)
        val a = Robolectric.buildActivity(CreateAvatarActivity::class.java, intent).setup().get().also { idle() }
        a.click(R.id.iv_avatar_face_btn)
        a.click(R.id.iv_avatar_gender_btn)
        a.click(R.id.iv_avatar_hair_btn)
        val chosen = a.findViewById<ChooseAvatarView>(R.id.avatar_view).avatarModel.accessories!!
        // Index 4 is the hair entry, which still carries a colour; index 0 is the body, whose
        // colour tints the neck image with SRC_ATOP.
        assertEquals("#5A3A22", chosen[4].color)
        assertEquals(PorterDuffColorFilter(Color.parseColor(chosen[0].color), PorterDuff.Mode.SRC_ATOP),
            a.findViewById<ImageView>(R.id.iv_avatar_neck).colorFilter)
    }
}
