/*
 * Follows the profile and best-players screens for a player who has finished one game. Each test
 * registers a player, plays and finishes a game through the repos, opens StartGameActivity, and
 * follows started intents into the next activity. Shown texts are compared with what
 * User.repo.getPlayer returns and with the leaderboard calls logged under StandInLambda. Texts are
 * collected by walking the view tree, so only rows that exist as views are seen.
 */
package com.mirovel.android.playall

import android.app.Activity
import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TableLayout
import android.widget.TextView
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItemAccessory
import com.mirovel.playall.model.game.Answer
import com.mirovel.playall.model.game.FinishGameRequest
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.playall.UI.activities.BestPlayersActivity
import com.mirovel.playall.playall.UI.activities.HistoryPlaySummaryActivity
import com.mirovel.playall.playall.UI.activities.ProfileActivity
import com.mirovel.playall.playall.UI.activities.StartGameActivity
import com.mirovel.playall.playall.UI.activities.WebViewActivity
import com.mirovel.playall.playall.UI.fragments.ProfileLeaderBoardFragment
import com.mirovel.playall.playall.custom_widgets.PagerIndicator
import items.LeaderBoardRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * A 3000dp-high screen gives lists room to lay out their rows as views, where texts() can find
 * them.
 */
@Config(qualifiers = "h3000dp")
class ProfileJobsTest : AppTest() {
    /**
     * The total coins of the game played in main(), which the previous-games test checks against.
     */
    private var gameCoin = 0

    /** A registered player who played one game (7 right, 1 wrong), on the main screen. */
    private fun main(nick: String): StartGameActivity {
        UserRepo.get().logout()
        Api.guestRegister().blockingGet()
        val avatar = Avatar("male", mutableListOf(AvatarItemAccessory(0, "image", "faceMale1", false, null)))
        User.repo.createPlayer(CreatePlayerRequest(nick, avatar, 0, "$nick@test.example", "", "")).blockingGet()
        // Every question is answered right except the first, whose choice is moved one place
        // modulo 4 so it is wrong. For example, correct index 3 gives (3 + 1) % 4 = 0. With the
        // eight questions the summary shows, this gives 7 right and 1 wrong.
        val qs = Game.repo.startGame().blockingGet().categoryList.flatMap { it.questions }
        gameCoin = Game.repo.finishGame(FinishGameRequest(qs.mapIndexed { i, q ->
            Answer(q.questionId, (q.correctChoiceIndex + if (i == 0) 1 else 0) % 4, false)
        })).blockingGet().game.gameResult.totalCoin
        return Robolectric.buildActivity(StartGameActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Builds the activity the screen started last and idles, so a test can chain from one screen
     * to the next.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get().also { idle() }

    /** Opened as on a device: the tabs are laid out before the player's reply comes. */
    private fun profile(nick: String): ProfileActivity {
        val main = main(nick)
        // The bottom tab on the main screen starts ProfileActivity, and its intent is reused to
        // build the profile.
        main.findViewById<View>(R.id.rl_bottom_tab).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).create().start().visible().resume().get().also { idle() }
    }

    /**
     * Tabs are indexed as the tests use them: 0 achievements, 1 leaderboard, 2 statistics, 3
     * previous games. The pager must move to the tab that was clicked.
     */
    private fun tab(p: ProfileActivity, i: Int): View {
        p.findViewById<ViewGroup>(R.id.pi_profile_tabs).getChildAt(i).performClick()
        idle()
        assertEquals(i, p.findViewById<ViewPager>(R.id.vp_fragment_pager).currentItem)
        return p.supportFragmentManager.fragments[i].view!!
    }

    /**
     * Depth first, so repeated rows give one entry each, in layout order.
     */
    private fun texts(v: View, id: Int): List<String> =
        if (v.id == id && v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), id) } else listOf()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun server(): Player = User.repo.getPlayer().blockingGet()

    /**
     * This prefix has no trailing space, so any function whose name starts with fn is matched too.
     */
    private fun calls(fn: String) = ShadowLog.getLogs().filter { it.tag == "StandInLambda" && it.msg.startsWith(fn) }.map { it.msg.substringAfter(' ') }

    @Test fun j22ProfileHeaderAndAchievements() {
        val p = profile("ada22")
        val me = server()
        assertEquals(listOf(me.coin.toString(), me.level!!.title, "ada22", me.rank.toString()),
            listOf(R.id.tv_gold_count, R.id.tv_prof_level, R.id.tv_level_nick, R.id.tv_user_level).map { text(p, it) })
        val acc = tab(p, 0)
        // Stars are shown out of 36, planet titles list only achievements that have a category,
        // and the achievement with id 10 shows its level in its own view.
        assertEquals(listOf("${me.achievements!!.totalStar}/36"), texts(acc, R.id.tv_accom_number))
        assertEquals(3, acc.findViewById<TableLayout>(R.id.tl_planets).childCount)
        assertEquals(me.achievements!!.items.filter { it.categoryId != null }.map { it.title }, texts(acc, R.id.tv_planet_title))
        assertEquals(me.achievements!!.items.filter { it.id == 10 }.map { it.level }, texts(acc, R.id.tv_not_pass_day_planet_title))
    }

    @Test fun j23ProfileStatistics() {
        val stats = tab(profile("ada23"), 2)
        val me = server()
        assertEquals(me.statistics!!.items.map { "${it.correctCount}/${it.totalCounts}" }, texts(stats, R.id.tv_true_perc))
        // Opening statistics asks for three leaderboards with the player in focus, with sort types
        // 0, 2 and 1 in that order. The player's rank is then shown for all three periods.
        assertEquals(listOf("{\"focusUser\":true,\"sortType\":0}", "{\"focusUser\":true,\"sortType\":2}", "{\"focusUser\":true,\"sortType\":1}"),
            calls("AkGame-Leaderboard").takeLast(3))
        assertEquals(List(3) { me.rank.toString() },
            listOf(R.id.tv_best_weekly, R.id.tv_best_monthly, R.id.tv_best_annually).flatMap { texts(stats, it) })
    }

    @Test fun j24ProfileLeaderboard() {
        val p = profile("ada24")
        val board = tab(p, 1)
        val me = server()
        // The player's row is found by name, and that index reads the rank, points and title from
        // the same row.
        val row = texts(board, R.id.tv_user_name).indexOf("ada24")
        assertEquals(me.rank.toString(), texts(board, R.id.tv_rank)[row])
        assertEquals(me.coin.toString(), texts(board, R.id.tv_user_point)[row])
        assertEquals(me.level!!.title, texts(board, R.id.tv_user_title)[row])
        // the same players again, with other points: the row shows the new ones
        val f = p.supportFragmentManager.fragments.filterIsInstance<ProfileLeaderBoardFragment>().single()
        fun rows(coin: String) = listOf(LeaderBoardRow().apply { userName = "ada24"; this.coin = coin; avatar = me.avatar })
        // Two updates come back to back for the same player. After a second of main-looper time,
        // only one row remains and it shows the later points.
        f.showLeaderBoards(rows("10"))
        f.showLeaderBoards(rows("25"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("25"), texts(board, R.id.tv_user_point))
    }

    @Test fun profileViewsMadeAgain() {
        val p = profile("ada27")
        val me = server()
        val fm = p.supportFragmentManager
        val (achievements, statistics) = fm.fragments[0] to fm.fragments[2]
        // Detaching destroys these fragments' views, while the fragments themselves stay in the
        // manager.
        fm.beginTransaction().detach(achievements).detach(statistics).commitNow()
        val asked = calls("AkGame-Leaderboard").size
        p.showPlayer(me) // a refresh while their views are gone: nothing is asked for them
        idle()
        assertEquals(asked, calls("AkGame-Leaderboard").size)
        fm.beginTransaction().attach(achievements).attach(statistics).commitNow()
        idle()
        p.showPlayer(me)
        idle()
        assertEquals(listOf("${me.achievements!!.totalStar}/36"), texts(achievements.view!!, R.id.tv_accom_number))
        // Setting the icons again must leave exactly two tabs, and each tab must get its own
        // background object instead of sharing one drawable.
        val tabs = p.findViewById<PagerIndicator>(R.id.pi_profile_tabs)
        tabs.setIconList(listOf(R.drawable.icon_week, R.drawable.icon_ladder))
        assertEquals(2, tabs.childCount)
        assertTrue(tabs.getChildAt(0).background !== tabs.getChildAt(1).background)
    }

    @Test fun j25PreviousGamesAndTheirQuestions() {
        val p = profile("ada25")
        val games = tab(p, 3)
        // The 7 and 1 come from the answers given in main(). The summary screen repeats the same
        // counts and coins, with the game date as its title.
        assertEquals(listOf("7", "1", "$gameCoin"), listOf(R.id.tv_true_answers, R.id.tv_false_answers, R.id.tv_game_prize).flatMap { texts(games, it) })
        val date = texts(games, R.id.tv_game_date).single()
        games.findViewById<View>(R.id.tv_show_questions_btn).performClick()
        val summary = next(p, HistoryPlaySummaryActivity::class.java)
        assertEquals(listOf("7", "1", "$gameCoin", date),
            listOf(R.id.tv_true_count, R.id.tv_false_count, R.id.tv_total_gold, R.id.tv_toolbar_play_summary_title).map { text(summary, it) })
        assertEquals(8, texts(summary.window.decorView, R.id.tv_ques_text).size)
        val category = texts(summary.window.decorView, R.id.tv_ques_category)[0]
        summary.findViewById<View>(R.id.tv_look_subject).performClick()
        // The subject link opens a web page titled with the first question's category and pointing
        // at a question page with a numeric id.
        val web = next(summary, WebViewActivity::class.java)
        assertEquals(category, text(web, R.id.activityWebView_textView_toolbarTitle))
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.activityWebView_webView)).lastLoadedUrl
            .matches(Regex("https://www.questions.example/soru-cevaplar/id-\\d+.aspx")))
    }

    @Test fun j26BestPlayersWeeklyAndAllTime() {
        val main = main("ada26")
        main.findViewById<View>(R.id.tv_bests_btn).performClick()
        val best = next(main, BestPlayersActivity::class.java)
        val me = server()
        val pages = best.findViewById<ViewPager>(R.id.vp_best_players).adapter!!
        assertEquals(listOf("Haftalık", "Tüm Zamanlar"), (0 until pages.count).map { pages.getPageTitle(it) })
        // The two pages ask for leaderboards without focusing the player, with sort types 1 then
        // 0.
        assertEquals(listOf("{\"focusUser\":false,\"sortType\":1}", "{\"focusUser\":false,\"sortType\":0}"), calls("AkGame-Leaderboard"))
        val (week, all) = best.supportFragmentManager.fragments.map { it.view!! }
        // The first points on each page are compared with the player's weekly coins and total
        // coins.
        assertEquals("${me.weeklyCoin}", texts(week, R.id.tv_user_point).first())
        assertEquals("${me.coin}", texts(all, R.id.tv_user_point).first())
        // On the all-time page, the player's name must appear exactly twice.
        assertTrue(texts(all, R.id.tv_user_name).count { it == "ada26" } == 2)
    }
}
