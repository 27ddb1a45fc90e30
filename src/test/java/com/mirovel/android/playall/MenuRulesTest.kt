/*
 * Tests the rules behind the menu by calling a second StartGamePresenter directly instead of
 * clicking: email checks before any server call, the campaign time-left message, where the bests
 * button leads, and when the Firebase token is sent. Server calls are counted from StandInLambda
 * log entries. Dialog text is read as the detail text of the last fragment.
 */
package com.mirovel.android.playall

import android.widget.TextView
import com.google.firebase.iid.FirebaseInstanceId
import com.mirovel.playall.firebase.FirebaseTokenRefreshHelper
import com.mirovel.playall.logging.PersistentData
import com.mirovel.playall.model.campaign.Group
import com.mirovel.playall.model.campaign.GroupStatusResponse
import com.mirovel.playall.model.campaign.LeaderBoard
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItemAccessory
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.configuration.LabelsRepo
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.RequestExecutor
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.playall.UI.activities.StartGameActivity
import com.mirovel.playall.playall.UI.fragments.BestPlayersWeekFragment
import com.mirovel.playall.startgame.StartGamePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class MenuRulesTest : AppTest() {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call logs out and registers a new guest, so calling it twice makes two separate
     * players.
     */
    private fun player(type: Int, email: String) {
        UserRepo.get().logout()
        Api.guestRegister().blockingGet()
        val avatar = Avatar("male", mutableListOf(AvatarItemAccessory(0, "image", "faceMale1", false, null)))
        User.repo.createPlayer(CreatePlayerRequest("Nick", avatar, type, email, "", "")).blockingGet()
    }

    /** The main screen of a new player, with a second presenter on it to drive the rules. */
    private fun main(type: Int, email: String): Pair<StartGameActivity, StartGamePresenter> {
        player(type, email)
        ConfigurationRepo.get().getConfigurationSingle()
            .flatMap { LabelsRepo.get().requestLabels(it.urls.labels, RequestExecutor(app)) }.blockingGet()
        val a = Robolectric.buildActivity(StartGameActivity::class.java).setup().get().also { idle() }
        // The extra presenter works on the same activity, so any dialog it shows lands in that
        // activity's fragment manager.
        return a to StartGamePresenter(a, FirebaseTokenRefreshHelper(PersistentData(a)))
    }

    private fun shown(a: StartGameActivity) = a.supportFragmentManager.fragments.last().view!!.findViewById<TextView>(R.id.tv_detail).text.toString()

    /**
     * Counts calls instead of listing them, because these tests only check how many times a call
     * was sent.
     */
    private fun calls(fn: String) = ShadowLog.getLogs().count { it.tag == "StandInLambda" && it.msg.startsWith("$fn ") }

    @Test fun emailCheckSendsOnlyWellFormedAddressesAndShowsRefusals() {
        // A first player takes this address, so the later request for it gets past the format
        // check and is then refused by the server.
        player(0, "taken@test.example")
        val (a, p) = main(1, "")
        // Each of these fails the presenter's own format check: requestMailVerification returns
        // false, the invalid-mail label is shown, and no verification call is sent.
        for (bad in listOf("", "ada", "ada@", "ada@test", "ada test@test.example")) {
            assertFalse(p.requestMailVerification(bad))
            idle()
            assertEquals(LabelsRepo.get()["InvalidMail"], shown(a))
        }
        assertEquals(0, calls("AkGame-EmailVerification"))
        assertTrue(p.requestMailVerification("taken@test.example"))
        idle()
        assertEquals(LabelsRepo.get()["EmailValidationFail"], shown(a))
        assertTrue(p.requestMailVerification("ada@test.example"))
        idle()
        val code = Regex("code (\\d{6}) sent to ada@test.example").find(ShadowLog.getLogs().last { it.tag == "StandInMail" }.msg)!!.groupValues[1]
        // Picks any six-digit code other than the one sent, so the wrong-code label must appear
        // and the player's email stays unset.
        p.confirmMailCode(if (code == "000000") "000001" else "000000")
        idle()
        assertEquals(LabelsRepo.get()["WrongValidationCode"], shown(a))
        assertEquals("", User.repo.getPlayer().blockingGet().email ?: "")
    }

    @Test fun campaignTimeLeftIsDaysThenHoursClampedAtZeroAndBestsFollowTheGroup() {
        val (a, p) = main(0, "rules@test.example")
        // groupStatus is private, so it is set by reflection to feed message() any status without
        // a server reply.
        val status = StartGamePresenter::class.java.getDeclaredField("groupStatus").apply { isAccessible = true }
        val day = 86_400_000L
        // Returns the detail text only when showGroupMessage added a fragment, and null otherwise,
        // which tells a shown message apart from none.
        fun message(active: Boolean, name: String, to: Long): String? {
            status.set(p, GroupStatusResponse(active, Group("C", name, to, "", 0), LeaderBoard("3", "120")))
            val before = a.supportFragmentManager.fragments.size
            p.showGroupMessage { 0 }
            idle()
            return if (a.supportFragmentManager.fragments.size > before) shown(a) else null
        }
        val now = System.currentTimeMillis()
        // An end 1 day, 3 hours and 30 minutes away shows "1 gün 3 saat", so hours are cut, not
        // rounded. An end one day in the past shows 0 and 0 instead of negative numbers.
        assertEquals("Yarışmanın bitmesine 1 gün 3 saat kaldı. Kazandığınız 120 puan ile 3. sıradasınız.", message(true, "G", now + day + 3 * 3_600_000 + 1_800_000))
        assertEquals("Yarışmanın bitmesine 0 gün 0 saat kaldı. Kazandığınız 120 puan ile 3. sıradasınız.", message(true, "G", now - day))
        // An inactive group, or a group with an empty name, shows no message.
        assertNull(message(false, "G", now + day))
        assertNull(message(true, "", now + day))
        // The last status set has an empty name, so the started activity carries no extras; once a
        // named group is set, its name goes along as GROUP_NAME_EXTRA.
        p.onGroupClick()
        assertEquals(null, shadowOf(a).nextStartedActivity.extras)
        message(true, "G", now + day)
        p.onGroupClick()
        assertEquals("G", shadowOf(a).nextStartedActivity.getStringExtra(BestPlayersWeekFragment.GROUP_NAME_EXTRA))
    }

    @Test fun tokenIsSentToTheServerOnlyWhenItChanged() {
        // Each refresh builds a new PersistentData and helper, so only the saved preference
        // carries over from one call to the next.
        fun refresh() = FirebaseTokenRefreshHelper(PersistentData(app)).refreshToken().also { idle() }
        refresh()
        val token = FirebaseInstanceId.getInstance().token
        assertEquals(1, calls("AkGame-UpdateToken"))
        assertEquals(token, PersistentData(app).getString("saved_firebase_token"))
        refresh()
        assertEquals(1, calls("AkGame-UpdateToken"))
        // Changing the saved token makes the next refresh send the token again and store the
        // current one.
        PersistentData(app).edit { putString("saved_firebase_token", "old") }
        refresh()
        assertEquals(2, calls("AkGame-UpdateToken"))
        assertEquals(token, PersistentData(app).getString("saved_firebase_token"))
    }
}
