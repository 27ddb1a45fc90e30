/*
 * Walks the main-menu jobs of StartGameActivity end to end under Robolectric. Each test logs out,
 * registers a fresh guest and player, loads configuration and labels, builds the activity, and
 * then clicks through dialogs by view id. The dialog on top is taken to be the last fragment in
 * the fragment manager, and started activities are popped off the activity's shadow. Server calls
 * are read back from log entries tagged StandInLambda, so a test checks both what the screen shows
 * and what was sent.
 */
package com.mirovel.android.playall

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.facebook.FacebookActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.mirovel.playall.firebase.PlayAllFirebaseMessagingService
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItemAccessory
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.configuration.LabelsRepo
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.RequestExecutor
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.playall.UI.activities.BestPlayersActivity
import com.mirovel.playall.playall.UI.activities.StartGameActivity
import com.mirovel.playall.playall.UI.activities.WebViewActivity
import com.mirovel.playall.playall.UI.dialogs.MessageDialog
import com.mirovel.playall.playall.UI.fragments.BestPlayersWeekFragment
import com.mirovel.playall.playall.sound.MusicPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.text.MessageFormat
import java.util.UUID

class MenuJobsTest : AppTest() {
    /**
     * Logging out first means every test starts from a new guest registration, and the random
     * default email keeps each player apart. Configuration and labels are fetched and blocked on
     * before the activity is built.
     */
    private fun main(type: Int = 0, email: String = "${UUID.randomUUID()}@test.example"): StartGameActivity {
        UserRepo.get().logout()
        Api.guestRegister().blockingGet()
        val avatar = Avatar("male", mutableListOf(AvatarItemAccessory(0, "image", "faceMale1", false, null)))
        User.repo.createPlayer(CreatePlayerRequest("Nick", avatar, type, email, "", "")).blockingGet()
        ConfigurationRepo.get().getConfigurationSingle()
            .flatMap { LabelsRepo.get().requestLabels(it.urls.labels, RequestExecutor(RuntimeEnvironment.getApplication())) }.blockingGet()
        return Robolectric.buildActivity(StartGameActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Assumes that whatever was added last is the dialog on top.
     */
    private fun top(a: StartGameActivity) = a.supportFragmentManager.fragments.last().view!!

    /**
     * Each click is followed by idle() so the work it posts runs before the next lookup or
     * assertion.
     */
    private fun click(v: View, id: Int) {
        v.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Opens the side menu from the activity window, then clicks the item inside the menu fragment
     * that just opened.
     */
    private fun menu(a: StartGameActivity, id: Int) {
        click(a.window.decorView, R.id.iv_menu_btn)
        click(top(a), id)
    }

    /**
     * Asserting that the button is shown makes a dialog that hid its button fail here, instead of
     * silently ignoring the click.
     */
    private fun input(a: StartGameActivity, text: String) {
        top(a).findViewById<EditText>(R.id.et_input).setText(text)
        assertTrue(top(a).findViewById<View>(R.id.tv_bottom_button).isShown)
        click(top(a), R.id.tv_bottom_button)
    }

    /** The message shown over an input dialog, closed with its button. */
    private fun told(a: StartGameActivity) = text(top(a), R.id.tv_detail).also { click(top(a), R.id.tv_bottom_button) }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Takes the activity the screen started for a result, runs FacebookActivity with that intent,
     * and hands its result code and intent back to the screen, as if the user had returned from
     * it.
     */
    private fun facebook(a: Activity) {
        val r = shadowOf(a).nextStartedActivityForResult
        val fb = Robolectric.buildActivity(FacebookActivity::class.java, r.intent).setup().get()
        shadowOf(a).receiveResult(r.intent, shadowOf(fb).resultCode, shadowOf(fb).resultIntent)
        idle()
    }

    /**
     * Each log message is a function name, a space and the JSON sent. The space in the prefix
     * stops a name from matching a longer one, and only the JSON part is returned, in logging
     * order.
     */
    private fun calls(fn: String) = ShadowLog.getLogs().filter { it.tag == "StandInLambda" && it.msg.startsWith("$fn ") }.map { it.msg.substringAfter(' ') }

    /** The activities started, in the order they were started. */
    private fun opened(a: Activity): List<Intent> = generateSequence { shadowOf(a).nextStartedActivity }.toList().reversed()

    /**
     * Reads the coin count as the text shown on the main screen, formatting included.
     */
    private fun coins(a: Activity) = text(a.window.decorView, R.id.tv_star_amount)

    /**
     * A type 1 player with an empty email gets the email-verification dialog on top as soon as the
     * main screen opens.
     */
    @Test fun j12VerifyEmail() {
        val a = main(type = 1, email = "")
        assertEquals(listOf("E-posta Doğrulama", "Doğrulanacak E-posta adresi:"), listOf(text(top(a), R.id.tv_title), text(top(a), R.id.tv_detail)))
        val address = "${UUID.randomUUID()}@test.example"
        // a refused address or code keeps its dialog open with the button back, for a corrected input
        input(a, "no-address")
        assertEquals("Lütfen geçerli bir mail adresi giriniz.", told(a))
        input(a, address)
        // The code is read from the last StandInMail log entry. Its second group must equal the
        // typed address, which shows the code was sent there.
        val code = Regex("code (\\d{6}) sent to (\\S+)").find(ShadowLog.getLogs().last { it.tag == "StandInMail" }.msg)!!
        assertEquals(address, code.groupValues[2])
        assertEquals("Lütfen mailinize gelen onay kodunu giriniz.", text(top(a), R.id.tv_detail))
        input(a, "1")
        assertEquals("Girdiğiniz doğrulama kodu hatalı.", told(a))
        // The right code ends verification, and three dialogs are then stacked in this order, with
        // the success message at the bottom.
        input(a, code.groupValues[1])
        val dialogs = a.supportFragmentManager.fragments
        assertEquals(listOf("MessageDialog", "InviteDialog", "EarnMoneyDialog"), dialogs.map { it.javaClass.simpleName })
        assertEquals("Kaydınız başarı ile oluşturulmuştur.", text(dialogs[0].view!!, R.id.tv_detail))
        assertEquals(address, User.repo.getPlayer().blockingGet().email)
    }

    @Test fun j27CampaignGroup() {
        val a = main()
        // The campaign button stays hidden until the player joins a group with a campaign code.
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv_campaign_btn).visibility)
        menu(a, R.id.tv_campaign_btn)
        assertEquals("Kampanya Kodu", text(top(a), R.id.tv_title))
        input(a, "BAHAR")
        val joined = a.supportFragmentManager.fragments.single { it is MessageDialog }.view!!
        assertEquals("Kampanyaya katıldınız: Bahar Yarışması", text(joined, R.id.tv_detail))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_campaign_btn).visibility)
        click(a.window.decorView, R.id.iv_campaign_btn)
        assertEquals("Bahar Yarışması", text(top(a), R.id.tv_title))
        // The time left is computed when the test runs, so the hour is matched as 22 or 23 to
        // tolerate a run that crosses an hour boundary; the rank is matched as any number.
        assertTrue(text(top(a), R.id.tv_detail).matches(Regex("Yarışmanın bitmesine 29 gün 2[23] saat kaldı. Kazandığınız 0 puan ile \\d+. sıradasınız.")))
        click(top(a), R.id.tv_leaderboard)
        // The leaderboard activity is built from the intent the dialog started, so the only call
        // logged is the one it makes for the group.
        val best = Robolectric.buildActivity(BestPlayersActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        idle()
        assertEquals(listOf("{\"focusUser\":true,\"group\":\"Bahar Yarışması\"}"), calls("AkGame-Leaderboard"))
        val week = best.supportFragmentManager.fragments.single().view!!
        assertEquals(listOf("Yarışma Sıralaması", "0"), listOf(text(week, R.id.tv_list_title), text(week, R.id.tv_user_point)))
        // After the player joins, the main screen's bests button passes the group name along as an
        // extra.
        click(a.window.decorView, R.id.tv_bests_btn)
        assertEquals("Bahar Yarışması", shadowOf(a).nextStartedActivity.getStringExtra(BestPlayersWeekFragment.GROUP_NAME_EXTRA))
    }

    @Test fun j28EarnCoinsByInvitingAndRating() {
        val a = main()
        // The shown count goes 0, then 550 after inviting, then 1050 after rating. The earn-money
        // calls are logged in the order type 4, then 1, then 3.
        assertEquals("0", coins(a))
        menu(a, R.id.tv_invite_btn)
        facebook(a)
        assertEquals("550", coins(a))
        menu(a, R.id.tv_rate_btn)
        // Rating opens the store page for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.mirovel.android.playall"), shadowOf(a).nextStartedActivity.data)
        // MessageFormat formats the number with the default locale's grouping, so the expected
        // text follows the same grouping the screen uses.
        assertEquals(MessageFormat.format("{0}", 1050), coins(a))
        assertEquals(listOf("{\"type\":4}", "{\"type\":1}", "{\"type\":3}"), calls("AkGame-EarnMoney"))
    }

    @Test fun j29DailyRewardPopupsAndTheirShare() {
        val a = main()
        // The daily login reward popup is on top right after setup, and sharing from it goes
        // through the same Facebook result flow as inviting.
        assertEquals("Günlük Giriş ödülü: 50 puan kazandınız!", text(top(a), R.id.tv_detail))
        click(top(a), R.id.tv_share_btn)
        facebook(a)
        assertEquals("550", coins(a))
        assertEquals(listOf("{\"type\":4}", "{\"type\":2}"), calls("AkGame-EarnMoney"))
        assertEquals("Paylaşım ödülü: 500 puan kazandınız!", text(top(a), R.id.tv_detail))
    }

    @Test fun j30HelpContactCustomerAndPrivacy() {
        val a = main()
        menu(a, R.id.tv_help_btn)
        menu(a, R.id.tv_about_us)
        click(top(a), R.id.tv_be_customer)
        click(top(a), R.id.tv_privacyPolicy)
        menu(a, R.id.tv_be_customer)
        // Four activities are started, in this order: the video from help, the customer page from
        // about-us, the privacy policy, and the customer page from the menu.
        val (video, customer, privacy, customer2) = opened(a)
        assertEquals(listOf(Uri.parse("https://media.example/onboarding-video.mp4"), "video/*"), listOf(video.data, video.type))
        // Each web intent is built into a WebViewActivity to read its toolbar title and the URL
        // its WebView last loaded. This also shows that the menu and the about-us entries open the
        // same customer page.
        val pages = listOf(customer, privacy, customer2).map {
            val web = Robolectric.buildActivity(WebViewActivity::class.java, it).setup().get()
            text(web.window.decorView, R.id.activityWebView_textView_toolbarTitle) + " " + shadowOf(web.findViewById<WebView>(R.id.activityWebView_webView)).lastLoadedUrl
        }
        assertEquals(listOf("Müşterimiz Olun https://www.brokerage.example/musterimiz-olun",
            "Gizlilik Sözleşmesi https://www.brokerage.example/cerez-politikasi.aspx",
            "Müşterimiz Olun https://www.brokerage.example/musterimiz-olun"), pages)
    }

    @Test fun j31SocialLinks() {
        val a = main()
        // Each social button starts a VIEW intent, and opened() returns them in click order.
        listOf(R.id.iv_btn_facebook, R.id.iv_btn_twitter, R.id.iv_btn_linkedin, R.id.iv_btn_instagram).forEach { click(a.window.decorView, it) }
        assertEquals(listOf("https://www.facebook.com/ExampleBrand/", "https://twitter.com/examplebrand",
            "https://www.linkedin.com/company/example-company/", "https://www.instagram.com/examplebrand/?hl=tr"),
            opened(a).map { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString })
    }

    @Test fun j32SoundOnAndOff() {
        val a = main()
        // loopPlayer is read with get(null), so it is a static field; it is null while the app is
        // muted and holds a playing MediaPlayer after unmuting.
        val loop = MusicPlayer::class.java.getDeclaredField("loopPlayer").apply { isAccessible = true }
        val prefs = a.getSharedPreferences("PlayAll", Context.MODE_PRIVATE)
        // A lambda, so every use looks the button up again in whatever fragment is on top.
        val button = { top(a).findViewById<ImageButton>(R.id.ib_sound_btn) }
        menu(a, R.id.ib_sound_btn)
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // fails the check instead of passing it.
        assertEquals(true, prefs.getBoolean("IS_MUTE", false))
        assertEquals(null, loop.get(null))
        assertEquals(R.drawable.icon_volume_close, shadowOf(button().drawable).createdFromResId)
        button().performClick()
        idle()
        assertEquals(false, prefs.getBoolean("IS_MUTE", true))
        assertEquals(true, (loop.get(null) as MediaPlayer).isPlaying)
        assertEquals(R.drawable.icon_volume, shadowOf(button().drawable).createdFromResId)
    }

    @Test fun j34PushNotificationsAndToken() {
        main()
        // Setting up the main screen sends the current Firebase token exactly once.
        assertEquals(listOf("{\"token\":\"${FirebaseInstanceId.getInstance().token}\"}"), calls("AkGame-UpdateToken"))
        // startCommand hands the intent to the service, whose body extra becomes the text of the
        // single notification shown.
        Robolectric.buildService(PlayAllFirebaseMessagingService::class.java, Intent().putExtra("body", "Yeni yarışma başladı"))
            .create().startCommand(0, 1)
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(listOf("PlayAll", "Yeni yarışma başladı", "PlayAllNotification"),
            listOf(shadowOf(shown).contentTitle, shadowOf(shown).contentText, shown.channelId).map { it.toString() })
    }
}
