/*
 * Robolectric journeys through the entry screens. EntryTestBase builds each screen from the intent
 * the app started, taps only views that are shown and enabled, finds dialogs under one fragment
 * tag, and reads confirmation codes from the log. EntryJobsTest strings these helpers into guest,
 * Facebook and email sign-up, login, confirmation, password reset, intro, agreement and log-out
 * runs. Because the user repository and Api keep state between tests, each journey starts by
 * logging out or by creating its own account.
 */
package com.mirovel.android.playall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItemAccessory
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.playall.UI.activities.CreateAvatarActivity
import com.mirovel.playall.playall.UI.activities.IntroActivity
import com.mirovel.playall.playall.UI.activities.KVKAggrementActivity
import com.mirovel.playall.playall.UI.activities.LoginActivity
import com.mirovel.playall.playall.UI.activities.SignUpActivity
import com.mirovel.playall.playall.UI.activities.StartGameActivity
import com.mirovel.playall.playall.base.BaseDialogFragment
import com.mirovel.playall.ui.login.LoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Helpers of the entry/account job tests: screens are built from the intents the app starts. */
abstract class EntryTestBase : AppTest() {
    /**
     * setup takes the activity up to resume, and idle then lets the startup requests, and any
     * routing they post, finish before the caller looks.
     */
    fun launch(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }

    /** The latest start of a [cls] screen by the app, if any. */
    fun started(cls: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Intents are taken off the app's queue in the order they were started, and non-matching
        // ones are discarded along the way. Each start is therefore seen once, and a second call
        // for the same class returns null unless the app started that screen again.
        var intent = app.nextStartedActivity
        while (intent != null && intent.component?.className != cls.name) intent = app.nextStartedActivity
        return intent
    }

    /** That screen, built from the app's intent. */
    fun <T : Activity> opens(cls: Class<T>): T =
            Robolectric.buildActivity(cls, started(cls) ?: throw AssertionError("${cls.simpleName} not started")).setup().get().also { idle() }

    /**
     * One jump of the clock runs every delayed post due within ms, unlike pass, which moves in 10
     * ms frames.
     */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun View.tap() {
        // performClick would call the listener of a disabled or hidden view too, so this check
        // keeps each tap to what a user could actually do; the idle afterwards lets the resulting
        // dialogs and screen starts exist before the next step.
        assertTrue("$this not shown/enabled", isShown && isEnabled)
        performClick()
        idle()
    }

    fun Activity.click(id: Int) = findViewById<View>(id).tap()
    fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    fun Activity.tick() {
        findViewById<CheckBox>(R.id.rb_confirm_aggrement).isChecked = true
    }

    /**
     * Every dialog is looked up under the tag Test_diag, and the cast throws when none is shown.
     */
    val FragmentActivity.top get() = supportFragmentManager.findFragmentByTag("Test_diag") as BaseDialogFragment
    fun <V : View> FragmentActivity.dlg(id: Int): V = top.view!!.findViewById(id)
    fun FragmentActivity.said() = "${dlg<TextView>(R.id.tv_title).text}: ${dlg<TextView>(R.id.tv_detail).text}"
    fun FragmentActivity.ok() = top.bottomButton.tap()
    fun FragmentActivity.told() = said().also { ok() }
    /**
     * The consent box is tapped, so it must be shown and enabled, before the dialog's bottom
     * button is pressed.
     */
    fun FragmentActivity.agree() = dlg<CheckBox>(R.id.rb_confirm_aggrement).tap().also { ok() }

    /**
     * Only the first ClickableSpan is clicked; the cast fails on plain text, and the index fails
     * on text without links.
     */
    fun TextView.link() = (text as Spanned).getSpans(0, length(), ClickableSpan::class.java)[0].onClick(this).also { idle() }

    /**
     * Every log message under the mail tag is matched for a six-digit code and its recipient. last
     * keeps the newest code for that address, so a resent code wins, and it throws when none was
     * sent.
     */
    fun mailed(to: String) = ShadowLog.getLogsForTag("StandInMail").mapNotNull { Regex("code (\\d{6}) sent to (\\S+)").find(it.msg) }
            .last { it.groupValues[2] == to }.groupValues[1]

    /** A confirmed user-pool account, nobody logged in. */
    fun account(mail: String) {
        UserRepo.get().logout()
        User.repo.register(mail, "secret1", "Ada Yılmaz", null).blockingGet()
        User.repo.confirmUser(mail, mailed(mail)).blockingAwait()
    }

    /** A logged-in account whose player has an avatar, named after the address. */
    fun player(mail: String) {
        account(mail)
        User.repo.login(mail, "secret1").blockingGet()
        // The nickname is the address up to '@', which is the value j1 and j9 later read back.
        User.repo.createPlayer(CreatePlayerRequest(mail.substringBefore('@'), Avatar("0", listOf(AvatarItemAccessory(1, "image", "body", false, "#F6D5B8"))),
                0, mail, "Ada Yılmaz", "")).blockingGet()
    }

    /** The sign-up page from the launcher, the book opened. */
    fun signUpPage(): SignUpActivity {
        UserRepo.get().logout()
        // With nobody logged in the login buttons stay on screen; later(3000) lets the page's
        // opening run out before any field is used.
        launch().click(R.id.tv_sing_up_btn)
        return opens(SignUpActivity::class.java).also { later(3000) }
    }

    /** The login page of the book, turned to from the sign-up page. */
    fun loginPage() = signUpPage().also { it.click(R.id.tv_login_btn); later(1000) }

    /** The login page of a new account, its password reset asked for from the "forgot" dialog. */
    fun resetPage(mail: String): SignUpActivity {
        account(mail)
        return loginPage().also {
            it.click(R.id.tv_forget_password_btn)
            it.dlg<EditText>(R.id.et_email_address).setText(mail)
            it.ok()
        }
    }
}

class EntryJobsTest : EntryTestBase() {
    private fun SignUpActivity.signUp(mail: String) {
        type(R.id.et_name_surname, "Ada Yılmaz")
        type(R.id.et_email_address, mail)
        type(R.id.et_password, "secret1")
        type(R.id.et_gsm_no, "05321234567")
        tick()
        click(R.id.tv_signup_btn)
    }

    /** Signs up, enters the mailed code and accepts "Tebrikler": the avatar screen opens. */
    private fun SignUpActivity.confirmed(mail: String): CreateAvatarActivity {
        signUp(mail)
        dlg<EditText>(R.id.et_input).setText(mailed(mail))
        ok()
        // The first press sends the code and the second closes the success dialog; only after that
        // is the avatar screen started.
        assertEquals("Tebrikler: Kaydınız başarı ile oluşturulmuştur.", said())
        ok()
        return opens(CreateAvatarActivity::class.java)
    }

    private fun CreateAvatarActivity.start(nick: String) {
        type(R.id.activityCreateAvatar_editText_nickname, nick)
        click(R.id.tv_start_btn)
    }

    @Test
    fun j1_startRestoresUserPoolSessionToMainScreen() {
        player("j1@example.com")
        // Clearing the player cache as well means the launch has to fetch the player again.
        Api.logout() // a new process keeps only the user pool's session
        User.clearPlayerCache()
        val login = launch()
        assertNotNull(started(StartGameActivity::class.java))
        assertTrue(login.isFinishing)
        assertEquals("j1", User.playerCache!!.nickName)
    }

    @Test
    fun j2_introOnFirstFailedPlayerFetchOnly() {
        UserRepo.get().logout()
        launch()
        val intro = opens(IntroActivity::class.java)
        // Completion is fired through the listener the shadow holds, instead of by playback.
        shadowOf(intro.findViewById<VideoView>(R.id.activityIntro_videoView)).onCompletionListener.onCompletion(null)
        assertTrue(intro.isFinishing)
        launch()
        // opens already took the first intro intent off the queue, so null here means the second
        // launch did not start the intro again.
        assertNull(started(IntroActivity::class.java))
    }

    @Test
    fun j3_kvkAgreementFromGuestDialogAndSignUpPage() {
        UserRepo.get().logout()
        val login = launch()
        login.click(R.id.tv_guest_login_btn)
        login.dlg<TextView>(R.id.tv_kvk).link()
        val kvk = opens(KVKAggrementActivity::class.java)
        later(3000)
        assertTrue(kvk.findViewById<View>(R.id.tv_kvvk).isShown)
        kvk.click(R.id.iv_kvk_agreement_back)
        later(2000)
        // The first back tap leaves the screen open even two seconds later; only the second tap
        // finishes it.
        assertFalse(kvk.isFinishing)
        kvk.click(R.id.iv_kvk_agreement_back)
        assertTrue(kvk.isFinishing)
        assertTrue(login.top.isAdded) // the choice is still pending

        val page = signUpPage()
        page.findViewById<TextView>(R.id.tv_kvk).link()
        later(1000)
        // On the sign-up page the link shows the agreement inside the same page, under its own
        // toolbar title, rather than as a new screen.
        assertEquals("KVK Sözleşmesi", page.findViewById<TextView>(R.id.tv_toolbar_title).text)
        assertTrue(page.findViewById<View>(R.id.tv_kvvk).isShown)

        val quick = signUpPage() // the link tapped while the turn to the login page still runs
        // The choreographer is paused before the tap and pass then moves the clock in small steps,
        // so the link is tapped while the turn to the login page is still under way.
        ShadowChoreographer.setPaused(true)
        quick.click(R.id.tv_login_btn)
        quick.findViewById<TextView>(R.id.tv_kvk).link()
        pass(1000)
        // The ?. call turns a view missing from the page into a failed assertion instead of a null
        // pointer exception.
        assertTrue(quick.findViewById<View>(R.id.tv_kvvk)?.isShown == true)
    }

    @Test
    fun j4_playAsGuest() {
        UserRepo.get().logout()
        val login = launch()
        login.click(R.id.tv_guest_login_btn)
        assertEquals("Misafir Girişi", login.dlg<TextView>(R.id.tv_title).text)
        assertFalse(login.top.bottomButton.isEnabled)
        // Before consent the button is both disabled and drawn at half opacity.
        assertEquals(0.5f, login.top.bottomButton.alpha)
        login.agree()
        opens(CreateAvatarActivity::class.java).start("misafir4")
        assertNotNull(started(StartGameActivity::class.java))
        // A guest player is stored with register type 2, against 0 after email sign-up in j5 and 1
        // after Facebook in j6, and takes the id Api has cached.
        assertEquals(2, User.playerCache!!.registerType)
        assertEquals(Api.cachedPlayerID, User.playerCache!!.id)
    }

    @Test
    fun j5_createAvatarAndNickname() {
        val a = signUpPage().confirmed("j5@example.com")
        val start = a.findViewById<View>(R.id.tv_start_btn)
        assertFalse(start.isEnabled)
        // the starting choice is shown before any tap
        assertTrue(listOf(R.id.iv_avatar_dress, R.id.iv_avatar_face, R.id.iv_avatar_hair).all { a.findViewById<ImageView>(it).drawable != null })
        a.click(R.id.iv_avatar_gender_btn)
        a.click(R.id.iv_avatar_face_btn)
        a.click(R.id.iv_avatar_hair_btn)
        val nick = a.findViewById<EditText>(R.id.activityCreateAvatar_editText_nickname)
        nick.setText("a b c")
        // Spaces are removed from the nickname as it is set, so the field keeps only the three
        // letters.
        assertEquals("abc", nick.text.toString())
        assertTrue(start.isEnabled)
        nick.setText("")
        assertFalse(start.isEnabled)
        assertEquals(0.5f, start.alpha)
        a.start("ada")
        assertNotNull(started(StartGameActivity::class.java))
        val p = User.playerCache!!
        assertEquals(listOf("ada", "j5@example.com", "Ada Yılmaz", 0), listOf(p.nickName, p.email, p.name, p.registerType))
        // One gender tap from the starting choice gives gender 1. The asset names fill five slots
        // with the hair last, at index 4, carrying its colour.
        assertEquals("1", p.avatar.gender)
        assertEquals(listOf("body", "femaleDefault", "faceFemale2", "face_animation_female", "hairFemale1"), p.avatar.accessories!!.map { it.assetName })
        assertEquals("#5A3A22", p.avatar.accessories!![4].color)
    }

    @Test
    fun j6_facebookLogin() {
        UserRepo.get().logout()
        val login = launch()
        login.click(R.id.tv_facebook_login_btn)
        assertEquals("Facebook ile Giriş", login.dlg<TextView>(R.id.tv_title).text)
        login.agree()
        // The login screen started FacebookActivity for a result; building that screen from the
        // same intent and feeding its result code and data back completes the login.
        val r = shadowOf(login).nextStartedActivityForResult
        val fb = Robolectric.buildActivity(FacebookActivity::class.java, r.intent).setup().get()
        shadowOf(login).receiveResult(r.intent, shadowOf(fb).resultCode, shadowOf(fb).resultIntent)
        idle()
        opens(CreateAvatarActivity::class.java).start("fb6")
        assertNotNull(started(StartGameActivity::class.java))
        assertEquals(1, User.playerCache!!.registerType)
        // The current access token ends up as the Facebook login held by the credentials provider.
        assertEquals(AccessToken.getCurrentAccessToken()!!.token, Api.credentialsProvider.logins["graph.facebook.com"])
    }

    @Test
    fun j7_signUpWithEmail() {
        val page = signUpPage()
        assertEquals("Yeni Oyuncu", page.findViewById<TextView>(R.id.tv_toolbar_title).text)
        page.signUp("j7@example.com")
        assertEquals("Hesabınızı doğrulayın: Lütfen mailinize gelen onay kodunu giriniz.", page.said())
        assertEquals(6, mailed("j7@example.com").length)
    }

    @Test
    fun j8_confirmAccountByCode() {
        val page = signUpPage()
        page.signUp("j8@example.com")
        val input = page.top
        page.dlg<EditText>(R.id.et_input).setText("1")
        // A wrong code brings a message dialog over the prompt; told closes it, and the prompt
        // keeps both the typed text and its enabled button.
        input.bottomButton.tap()
        assertEquals("Dikkat!: Doğrulama kodu hatalı, lütfen tekrar deneyiniz.", page.told())
        // the same dialog, its button back: the right code goes on to the avatar screen
        assertEquals("1", input.view!!.findViewById<EditText>(R.id.et_input).text.toString())
        input.view!!.findViewById<EditText>(R.id.et_input).setText(mailed("j8@example.com"))
        input.bottomButton.tap()
        // With the right code the prompt is removed before the success dialog is read.
        assertFalse(input.isAdded)
        assertEquals("Tebrikler: Kaydınız başarı ile oluşturulmuştur.", page.said())
        page.ok()
        opens(CreateAvatarActivity::class.java)
    }

    @Test
    fun j9_logInWithEmail() {
        player("j9@example.com")
        account("j9n@example.com") // signed up and confirmed, left before choosing an avatar
        User.repo.register("j9u@example.com", "secret1", "Ada", null).blockingGet()
        val page = loginPage()
        assertEquals("Giriş Yap", page.findViewById<TextView>(R.id.tv_toolbar_title).text)
        fun SignUpActivity.enter(mail: String, pw: String) {
            type(R.id.et_email_address, mail)
            type(R.id.et_password, pw)
            click(R.id.tv_send_btn)
        }
        // enter only submits the form, while send also reads and closes the reply, which is what
        // the error cases need.
        fun enter(mail: String, pw: String) = page.enter(mail, pw)
        fun send(mail: String, pw: String) = enter(mail, pw).let { page.told() }
        // The replies show the check order: consent, mail format and password length first, then
        // the account answers for a wrong password, an unknown user and an unconfirmed account.
        assertEquals("Dikkat: Devam etmek için KVK Sözleşmesini Onaylamanız Gerekmektedir", send("j9@example.com", "secret1"))
        page.tick()
        assertEquals("Dikkat!: Lütfen geçerli bir mail adresi giriniz.", send("j9@example", "secret1"))
        assertEquals("Dikkat!: Lütfen Şifre alanına en az 6 karakter giriniz.", send("j9@example.com", "12345"))
        assertEquals("Dikkat!: E-posta adresi veya şifre hatalı.", send("j9@example.com", "wrong12"))
        assertEquals("Dikkat!: Bu e-posta adresiyle kayıtlı kullanıcı bulunamadı.", send("nobody9@example.com", "secret1"))
        assertEquals("Dikkat!: Hesabınız henüz doğrulanmamış.", send("j9u@example.com", "secret1"))
        enter("j9@example.com", "secret1")
        assertNotNull(started(StartGameActivity::class.java))
        assertEquals("j9", User.playerCache!!.nickName)

        // A confirmed account without a player lands on avatar creation with the manual login
        // type, and its nickname then heads the main screen.
        loginPage().apply { tick() }.enter("j9n@example.com", "secret1")
        val avatar = opens(CreateAvatarActivity::class.java)
        assertEquals(LoginType.MANUAL_LOGIN, avatar.intent.getSerializableExtra("EXTRAS_LOGIN_TYPE"))
        avatar.start("j9n")
        assertEquals("j9n", opens(StartGameActivity::class.java).findViewById<TextView>(R.id.tv_user_title).text)
    }

    @Test
    fun j10_resetForgottenPassword() {
        val page = resetPage("j10@example.com")
        page.dlg<EditText>(R.id.et_verify_code).setText(mailed("j10@example.com"))
        page.dlg<EditText>(R.id.et_new_password).setText("newpass1")
        page.dlg<EditText>(R.id.et_new_password_verify).setText("newpass1")
        page.ok()
        assertEquals("Tebrikler: Şifreniz başarıyla değiştirildi.", page.said())
        // blockingGet throws if the login fails, so reaching the end proves the new password took
        // effect.
        User.repo.login("j10@example.com", "newpass1").blockingGet()
    }

    @Test
    fun j33_logOutFromMenu() {
        UserRepo.get().logout()
        val login = launch()
        login.click(R.id.tv_guest_login_btn)
        login.agree()
        opens(CreateAvatarActivity::class.java).start("g33")
        val main = opens(StartGameActivity::class.java)
        main.click(R.id.iv_menu_btn)
        // The exit button sits in the menu dialog, and it asks for confirmation before logging
        // out.
        main.dlg<View>(R.id.tv_exit_btn).tap()
        assertEquals("Uyarı: Çıkış yapmak istediğinizden emin misiniz?", main.said())
        assertEquals("Çıkış", main.top.bottomButton.text)
        main.ok()
        assertTrue(main.isFinishing)
        assertNotNull(started(LoginActivity::class.java))
        assertNull(User.playerCache)
        assertNull(Api.credentialsProvider.cachedIdentityId)
    }
}
