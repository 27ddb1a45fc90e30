/*
 * Drives the game's screens end to end under Robolectric, using the repositories and activities of
 * the app. Each test creates a fresh guest player, opens StartGameActivity and follows the Intents
 * each screen starts into the next activity. The small extension helpers click a view or a dialog
 * button and then let 100 ms pass, so callers can chain steps without adding their own waits. In
 * GamePlayActivity the order is land (end the planet animation), deal (start, then wait for the
 * cards), flip and answer for each card. The helpers round, topic and toJoker combine these steps
 * into whole topics. Choreographer frames are paused before each test, so frame work runs only as
 * the helpers let time pass.
 */
package com.mirovel.android.playall

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.facebook.FacebookActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.mirovel.playall.logging.PersistentData
import com.mirovel.playall.model.campaign.CampaignRepo
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItemAccessory
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.game.Answer
import com.mirovel.playall.model.game.FinishGameRequest
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.game.GameEndResponse
import com.mirovel.playall.model.game.Question
import com.facebook.AccessToken
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.playall.UI.activities.GamePlayActivity
import com.mirovel.playall.playall.UI.activities.GameSummaryActivity
import com.mirovel.playall.playall.UI.activities.HintVideoActivity
import com.mirovel.playall.playall.UI.activities.SignUpActivity
import com.mirovel.playall.playall.UI.activities.StartGameActivity
import com.mirovel.playall.playall.UI.activities.WebViewActivity
import com.mirovel.playall.playall.UI.adapters.JokerPlanetListAdapter
import com.mirovel.playall.playall.UI.dialogs.EarnMoneyDialog
import com.mirovel.playall.playall.UI.dialogs.ExitWarningDialog
import com.mirovel.playall.playall.UI.dialogs.GainHintDialog
import com.mirovel.playall.playall.UI.dialogs.GuestPlayerAggrementDialog
import com.mirovel.playall.playall.UI.dialogs.GuestPlayerDialog
import com.mirovel.playall.playall.UI.dialogs.InviteDialog
import com.mirovel.playall.playall.UI.dialogs.MessageDialog
import com.mirovel.playall.playall.UI.dialogs.OptionsDialog
import com.mirovel.playall.playall.UI.dialogs.RankingMessageDialog
import com.mirovel.playall.playall.UI.dialogs.SingleInputDialog
import com.mirovel.playall.playall.UI.dialogs.SuccessMessageDialog
import com.mirovel.playall.playall.UI.dialogs.UseHintDialog
import com.mirovel.playall.playall.custom_widgets.question_card_view.QuestionCardView
import com.mirovel.playall.playall.sound.MusicPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer

class GameJobsTest : AppTest() {
    @Before fun frames() = ShadowChoreographer.setPaused(true)

    /**
     * Logs out first, so no test inherits a player from another. It loads the configuration,
     * registers a guest session and creates a player with register type 2, then caches that
     * player. games > 0 plays that many games directly through the repo. For example, guest(3)
     * reaches the state in which j13 and j14 expect GuestPlayerDialog instead of a game.
     */
    private fun guest(games: Int = 0): Player {
        UserRepo.get().logout()
        ConfigurationRepo.get().getConfigurationSingle().blockingGet()
        Api.guestRegister().blockingGet()
        val avatar = Avatar("male", listOf(AvatarItemAccessory(0, "face", "faceMale1", false, null)))
        val p = User.repo.createPlayer(CreatePlayerRequest("Misafir", avatar, 2, "", "", "")).blockingGet()
        User.updatePlayerCache(p)
        repeat(games) { played() }
        return p
    }

    /** A game through the game repo, every question answered with pick. */
    private fun played(pick: (Question) -> Int = { -1 }): GameEndResponse {
        // Flattens the questions of every category into one Answer each, in category order. The
        // default pick of -1 answers nothing, and j21 depends on that to get a response with
        // showVideo set.
        val answers = Game.repo.startGame().blockingGet().categoryList.flatMap { it.questions }.map { Answer(it.questionId, pick(it), false) }
        return Game.repo.finishGame(FinishGameRequest(answers)).blockingGet()
    }


    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AppCompatActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Returns performClick's result, but only after 100 ms pass, so the screen can react before
     * the next view lookup.
     */
    private fun AppCompatActivity.click(id: Int) = findViewById<View>(id).performClick().also { pass(100) }
    /**
     * Takes the last added instance of T, which skips any older instance that the manager still
     * lists but that is no longer added. last throws when none is shown, so a bare m.dialog<T>()
     * call works as an assertion that T is open.
     */
    private inline fun <reified T : DialogFragment> AppCompatActivity.dialog() = supportFragmentManager.fragments.filterIsInstance<T>().last { it.isAdded }
    /**
     * Clicks the dialog's bottom button unless another id is given; view!! requires the dialog's
     * view to exist.
     */
    private fun DialogFragment.click(id: Int = R.id.tv_bottom_button) = view!!.findViewById<View>(id).performClick().also { pass(100) }
    /**
     * Removes and returns the next Intent the activity started, so each call uses up one. A second
     * read with nothing new started gives null.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity
    /**
     * setup takes T through create, start and resume with the given Intent, then 100 ms pass.
     */
    private inline fun <reified T : Activity> open(i: Intent) = Robolectric.buildActivity(T::class.java, i).setup().get().also { pass(100) }

    private fun main() = Robolectric.buildActivity(StartGameActivity::class.java).setup().get().also { pass(100) }

    /**
     * Presses start on a main screen and opens the GamePlayActivity launched from it.
     */
    private fun game(main: StartGameActivity): GamePlayActivity {
        main.click(R.id.tv_start_btn)
        return open(started(main))
    }

    /** Runs the Facebook stand-in for the activity's pending request and hands its result back. */
    private fun facebook(a: Activity) {
        // Takes the pending request for a result, builds a FacebookActivity from its Intent, then
        // delivers that activity's result code and data back to the caller.
        val r = shadowOf(a).nextStartedActivityForResult
        val fb = Robolectric.buildActivity(FacebookActivity::class.java, r.intent).setup().get()
        shadowOf(a).receiveResult(r.intent, shadowOf(fb).resultCode, shadowOf(fb).resultIntent)
        pass(100)
    }

    /** Plays the video the activity asked for: to its end, or backs out of it. */
    private fun video(a: Activity, watch: Boolean): Intent {
        // With watch, 3100 ms pass inside HintVideoActivity; without it, back is pressed. Only the
        // result code goes back, with null data. The launch Intent is returned so callers can read
        // its extras, as j21 does.
        val r = shadowOf(a).nextStartedActivityForResult
        val v = open<HintVideoActivity>(r.intent)
        if (watch) pass(3100) else v.onBackPressed()
        shadowOf(a).receiveResult(r.intent, shadowOf(v).resultCode, null)
        pass(100)
        return r.intent
    }

    /** Lottie times its frames with System.nanoTime, which the host clock does not move: the planet's arrival is ended here. */
    private fun GamePlayActivity.land() {
        val v = findViewById<LottieAnimationView>(R.id.lottie_planet_anim)
        // Polls up to 500 times, sleeping 2 ms of real time and letting 10 ms of test time pass,
        // until the composition has loaded; once it has, the remaining iterations do nothing.
        // endAnimation then jumps the drawable to its last frame.
        repeat(500) { if (v.composition == null) { Thread.sleep(2); pass(10) } }
        (v.drawable as LottieDrawable).endAnimation()
        pass(100)
    }

    /**
     * Ends the planet animation, presses start and lets 3600 ms pass before any card is used.
     */
    private fun GamePlayActivity.deal() {
        land()
        click(R.id.tv_start_btn)
        pass(3600)
    }

    /**
     * Indexed by choice index 0..3, so a pick such as correctChoiceIndex maps straight to a button
     * id.
     */
    private val choices = intArrayOf(R.id.choice_a, R.id.choice_b, R.id.choice_c, R.id.choice_d)
    private val right: (Question) -> Int = { it.correctChoiceIndex }

    /**
     * Any n other than 1 selects the second card.
     */
    private fun GamePlayActivity.card(n: Int) = findViewById<QuestionCardView>(if (n == 1) R.id.ques_cards1 else R.id.ques_cards2)

    private fun GamePlayActivity.flip(n: Int) = card(n).performClick().also { pass(300) }

    /** Answers the flipped card with pick(question), or lets its time run out for -1; waits for the result. */
    private fun GamePlayActivity.answer(n: Int, pick: (Question) -> Int) {
        val c = card(n)
        val choice = pick(c.currentQuestion)
        // A negative pick waits out the timer: duration seconds × 1000 + 2100 ms. For example, a
        // 20-second question waits 22100 ms. A pick of 0..3 clicks that button instead and waits
        // 2100 ms.
        if (choice < 0) pass(c.currentQuestion.duration * 1000L + 2100)
        else c.findViewById<View>(choices[choice]).performClick().also { pass(2100) }
    }

    /**
     * Opens the hint joker and confirms it in UseHintDialog; j16 checks that this dims exactly two
     * choices.
     */
    private fun GamePlayActivity.hint() {
        click(R.id.fl_joker2_container)
        dialog<UseHintDialog>().click(R.id.tv_use_hint)
    }

    /** A topic's two cards, each result left to advance by itself. */
    private fun GamePlayActivity.round(hintFirst: Boolean = false, pick: (Question) -> Int = right) {
        // Card 1 is played before card 2, and a hint is used only on card 1 when asked for. The
        // 3700 ms after each answer lets the result move on without a tap.
        for (n in 1..2) {
            flip(n)
            if (hintFirst && n == 1) hint()
            answer(n, pick)
            pass(3700)
        }
    }

    /**
     * Presses stop and deals again, which moves play on to the next topic's cards.
     */
    private fun GamePlayActivity.topic() {
        click(R.id.tv_stop_btn)
        deal()
    }

    /** Four topics, then the joker's planet is chosen; returns the chosen category. */
    private fun GamePlayActivity.toJoker(pick: (Question) -> Int = right): Int {
        // Four topics of two cards each make eight questions before the joker screen. The chosen
        // category id is read from the adapter after the list has scrolled to position 3 and 2000
        // ms have passed. It is read before the confirm click, because j17 compares both dealt
        // cards with it.
        repeat(4) { topic(); round(pick = pick) }
        land()
        val rv = findViewById<RecyclerView>(R.id.rv_joker_planets)
        rv.smoothScrollToPosition(3)
        pass(2000)
        val chosen = (rv.adapter as JokerPlanetListAdapter).selectedCategoryId
        click(R.id.ll_joker_cat_selection_btn)
        deal()
        return chosen
    }

    /**
     * Starts the summary for a given response through its own start helper from a fresh main
     * screen, then opens the Intent that was started.
     */
    private fun summary(r: GameEndResponse): GameSummaryActivity {
        val m = main()
        GameSummaryActivity.start(m, r)
        return open(started(m))
    }

    @Test fun j11MainScreen() {
        // A campaign code is applied for the new player before the main screen opens, so the
        // campaign button is expected to be visible. The current Firebase token must also be
        // stored under saved_firebase_token.
        val p = guest()
        CampaignRepo.get().updateCampaignCode("BAHAR", p.id!!).blockingGet()
        val m = main()
        val shown = User.playerCache!!
        assertEquals("Misafir", m.text(R.id.tv_user_title))
        assertEquals(shown.coin.toString(), m.text(R.id.tv_star_amount))
        assertEquals(shown.rank.toString(), m.text(R.id.tv_user_level))
        assertEquals("Stajyer", m.text(R.id.tv_user_proficiency))
        assertEquals(FirebaseInstanceId.getInstance().token, PersistentData(m).getString("saved_firebase_token"))
        // Each dialog() call throws if no such dialog is added, so these two lines assert that
        // both dialogs opened on the main screen.
        m.dialog<InviteDialog>()
        m.dialog<EarnMoneyDialog>()
        assertTrue(m.shown(R.id.iv_campaign_btn))
    }

    @Test fun j13StartGameGuestLimit() {
        // A new guest's start launches the game. After three finished games, a new main screen
        // shows GuestPlayerDialog and starts nothing.
        guest()
        val m = main()
        m.click(R.id.tv_start_btn)
        assertEquals(GamePlayActivity::class.java.name, started(m).component!!.className)
        repeat(3) { played() }
        val m2 = main()
        m2.click(R.id.tv_start_btn)
        m2.dialog<GuestPlayerDialog>()
        assertNull(started(m2))
    }

    @Test fun j14UpgradeGuest() {
        // Two upgrade paths for a guest who has used up three games: Facebook login first, then
        // email sign-up with a second guest.
        val g = guest(3)
        val m = main()
        m.click(R.id.tv_start_btn)
        m.dialog<GuestPlayerDialog>().click(R.id.tv_facebook_login_btn)
        val agree = m.dialog<GuestPlayerAggrementDialog>()
        // The agreement box must be ticked before the bottom button moves on to the Facebook flow.
        agree.view!!.findViewById<CheckBox>(R.id.rb_confirm_aggrement).isChecked = true
        agree.click()
        facebook(m)
        val fb = User.playerCache!!
        // The upgraded player keeps the guest's id, with registerType 1 and guestLimitFinished
        // false.
        assertEquals(listOf(g.id, 1, false), listOf(fb.id, fb.registerType, fb.guestLimitFinished))
        m.dialog<SingleInputDialog>().click(R.id.iv_close_icon)
        // After the single-input dialog is closed, the loading screen must be hidden and start
        // must be clickable again.
        assertEquals(listOf(false, true), listOf(m.shown(R.id.loading_screen), m.findViewById<View>(R.id.tv_start_btn).isClickable))
        m.click(R.id.tv_start_btn)
        assertEquals(GamePlayActivity::class.java.name, started(m).component!!.className)
        Api.logout() // a later launch finds the player through the kept Facebook token
        Api.facebookLogin(AccessToken.getCurrentAccessToken()!!)
        assertEquals(g.id, User.repo.getPlayer().blockingGet().id)

        // Second path: the expected result is register type 0 and the new email on the same player
        // id.
        val g2 = guest(3)
        val m2 = main()
        m2.click(R.id.tv_start_btn)
        m2.dialog<GuestPlayerDialog>().click()
        val s = open<SignUpActivity>(started(m2))
        pass(1000)
        val mail = "misafir${System.nanoTime()}@example.com"
        s.findViewById<EditText>(R.id.et_name_surname).setText("Ayşe Yılmaz")
        s.findViewById<EditText>(R.id.et_email_address).setText(mail)
        s.findViewById<EditText>(R.id.et_password).setText("secret1")
        s.findViewById<CheckBox>(R.id.rb_confirm_aggrement).isChecked = true
        s.click(R.id.tv_signup_btn)
        // The confirmation code is read from the log: the last line that matches six digits sent
        // to this run's address. nanoTime makes the address unique to this run.
        val code = ShadowLog.getLogs().mapNotNull { Regex("code (\\d{6}) sent to (\\S+)").find(it.msg) }.last { it.groupValues[2] == mail }.groupValues[1]
        val confirm = s.dialog<SingleInputDialog>()
        confirm.view!!.findViewById<EditText>(R.id.et_input).setText(code)
        confirm.click()
        s.dialog<MessageDialog>().click()
        // Confirming the code and then the message dialog leads back to StartGameActivity.
        assertEquals(StartGameActivity::class.java.name, started(s).component!!.className)
        val up = User.playerCache!!
        assertEquals(listOf(g2.id, 0, mail), listOf(up.id, up.registerType, up.email))
    }

    @Test fun j15PlayRounds() {
        guest()
        val a = game(main())
        // The total is 10 questions: four topics of two cards plus the joker topic's two.
        assertEquals("10", a.text(R.id.tv_num_of_total_ques))
        val first = a.text(R.id.tv_category_title)
        // Waits out the opening, ends the planet animation, then lets 3100 + 3600 ms pass before
        // the first card is flipped.
        pass(10000)
        a.land()
        pass(3100 + 3600)
        a.flip(1)
        a.answer(1, right)
        // A right answer shows the card's coin in the result text and, 3600 ms later, in the
        // running gold total. For example, a coin of 10 reads 10 in both places.
        val coin = a.card(1).currentQuestion.coin.toString()
        assertTrue(a.shown(R.id.tv_true_ans_text))
        assertEquals(coin, a.text(R.id.tv_true_ans_gold))
        pass(3600)
        assertEquals(coin, a.text(R.id.tv_gold_amount))
        assertTrue(a.shown(R.id.ques_cards2))
        a.flip(2)
        // Card 2 is left to time out, which shows the timeout text as the wrong-answer message.
        a.answer(2) { -1 }
        assertEquals("Süreniz Doldu", a.text(R.id.tv_false_ans_text))
        pass(3700)
        assertTrue(a.shown(R.id.tv_stop_btn))
        // After both cards, the passed count is 2 and the category title is no longer the first
        // topic's.
        assertEquals("2", a.text(R.id.tv_num_of_passed_ques))
        assertTrue(first != a.text(R.id.tv_category_title))
    }

    @Test fun j16Hints() {
        // Hints are used on cards 1, 2 and 1 across two topics, and each one must dim exactly two
        // of the four choices to alpha 0.5. After the third hint the plus icon shows. Backing out
        // of the offered video keeps it shown, and watching the video sets the count to 3; one
        // more use leaves 2.
        guest()
        val a = game(main())
        a.topic()
        for (n in listOf(1, 2, 1)) {
            a.flip(n)
            a.hint()
            assertEquals(2, choices.count { a.card(n).findViewById<View>(it).alpha == 0.5f })
            a.answer(n, right)
            pass(3700)
            if (n == 2) a.topic()
        }
        assertTrue(a.shown(R.id.iv_hint_plus))
        a.flip(2)
        a.click(R.id.fl_joker2_container)
        a.dialog<GainHintDialog>().click()
        video(a, false)
        assertTrue(a.shown(R.id.iv_hint_plus))
        a.click(R.id.fl_joker2_container)
        a.dialog<GainHintDialog>().click()
        video(a, true)
        assertEquals("3", a.text(R.id.tv_joker2_count))
        a.hint()
        assertEquals("2", a.text(R.id.tv_joker2_count))
    }

    @Test fun j17JokerTopic() {
        // The joker planet picked must not be 0. Both dealt cards, and the title taken from the
        // cached configuration, must belong to that category.
        guest()
        val a = game(main())
        val chosen = a.toJoker()
        assertTrue(chosen != 0)
        assertEquals(listOf(chosen, chosen), listOf(a.card(1).currentQuestion.categoryId, a.card(2).currentQuestion.categoryId))
        assertEquals(ConfigurationRepo.get().configuration!!.categories.first { it.id == chosen }.title, a.text(R.id.tv_category_title))
    }

    @Test fun j18OptionsAndLeave() {
        // Back opens the exit warning, which is then closed. The options dialog's sound button
        // must store IS_MUTE as true in the PlayAll preferences. Leaving through the exit warning
        // finishes the activity, and no game is counted as finished.
        guest()
        val a = game(main())
        a.onBackPressed()
        pass(100)
        a.dialog<ExitWarningDialog>().click(R.id.iv_close_icon)
        a.click(R.id.iv_pause)
        a.dialog<OptionsDialog>().click(R.id.ib_sound_btn)
        assertTrue(a.getSharedPreferences("PlayAll", 0).getBoolean("IS_MUTE", false))
        a.dialog<OptionsDialog>().click(R.id.tv_exit_btn)
        a.dialog<ExitWarningDialog>().click()
        assertTrue(a.isFinishing)
        assertEquals(0, User.refreshPlayer().blockingGet().finishedGameCount)
    }

    @Test fun j19FinishGame() {
        guest()
        val a = game(main())
        var first = true
        // The pick returns -1 only on its first call, so question one times out and the other
        // seven of the four topics are answered right.
        a.toJoker { if (first) -1.also { first = false } else it.correctChoiceIndex }
        // The joker topic is played with a hint on its first card, which gives 9 correct, 1 wrong
        // and a joker flag only at index 8.
        a.round(hintFirst = true)
        // Each of the first two success popups is shared through the Facebook flow and must be
        // closed afterwards.
        repeat(2) {
            val popup = a.dialog<SuccessMessageDialog>()
            popup.click(R.id.tv_share_btn)
            facebook(a)
            assertTrue(!popup.isAdded)
        }
        // Any further success popups are closed with their bottom button; the ranking popup that
        // follows then starts the summary.
        while (a.supportFragmentManager.fragments.any { it is SuccessMessageDialog && it.isAdded }) a.dialog<SuccessMessageDialog>().click()
        a.dialog<RankingMessageDialog>().click()
        val end = started(a)
        assertEquals(GameSummaryActivity::class.java.name, end.component!!.className)
        val r = end.getParcelableExtra<GameEndResponse>("EXTRAS_GAME_END_RESPONSE")!!
        assertEquals(listOf(9, 1), listOf(r.game.gameResult.correctAnswersCount, r.game.gameResult.wrongAnswersCount))
        assertEquals(-1, r.game.questions.first().player.choice)
        assertEquals(List(10) { it == 8 }, r.game.questions.map { it.player.isJokerUsed })
    }

    @Test fun j20Summary() {
        // In this response the played game holds 8 questions, all answered right. So the summary
        // shows 8 right and 0 wrong, with the total coin, and lists 8 rows.
        guest()
        val r = played { it.correctChoiceIndex }
        val s = summary(r)
        assertEquals(listOf("8", "0", r.game.gameResult.totalCoin.toString()), listOf(s.text(R.id.tv_true_count), s.text(R.id.tv_false_count), s.text(R.id.tv_total_gold)))
        assertEquals(r.updatedUser.coin, User.playerCache!!.coin)
        val rv = s.findViewById<RecyclerView>(R.id.rv_detail_game_list)
        assertEquals(8, rv.adapter!!.itemCount)
        // a number badge is tinted on a state of its own, not the one every new badge starts from
        val fresh = LayoutInflater.from(s).inflate(R.layout.item_detail_game_question, rv, false)
        assertTrue(rv.getChildAt(0).findViewById<View>(R.id.tv_ques_id).background.constantState !==
            fresh.findViewById<View>(R.id.tv_ques_id).background.constantState)
        // Removes any Intent already started, so the next read is the one from the look-up click.
        started(s)
        rv.getChildAt(0).findViewById<View>(R.id.tv_look_subject).performClick()
        val web = started(s)
        val q = r.game.questions.first()
        // The page address is built from the first question's id.
        assertEquals("https://www.quiz-answers.example/soru-cevaplar/id-${q.questionId}.aspx", web.getStringExtra("EXTRAS_URL"))
        open<WebViewActivity>(web)
        s.click(R.id.fl_game_history_continue_container)
        val home = started(s)
        assertEquals(StartGameActivity::class.java.name, home.component!!.className)
        // Continue returns home with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test fun j21RewardVideo() {
        // A game with nothing answered asks for a video. Watching it from the summary must add
        // exactly 100 to the coins fetched again from the server.
        guest()
        val r = played()
        assertTrue(r.showVideo)
        val s = summary(r)
        val before = User.refreshPlayer().blockingGet().coin!!
        val v = video(s, true)
        assertTrue(v.getStringExtra("EXTRA_URL") in listOf("HfToyGBQp0Q", "uDypw8M7pCU"))
        assertEquals(before + 100, User.refreshPlayer().blockingGet().coin)
    }

    @Test fun gameSoundsAreFreed() {
        // Every clip reports 600000 ms, so a clip ends only when the test fires its completion.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) } // clips end when told to
        guest()
        val made = mutableListOf<MediaPlayer>()
        // Every MediaPlayer created after this point is collected, in creation order.
        ShadowMediaPlayer.setCreateListener { p, _ -> made += p }
        val a = game(main())
        // The space-travel player is read by reflection and must reach END once its completion
        // fires.
        val space = a.field("spaceTravelPlayer") as MediaPlayer
        assertTrue(space.isPlaying)
        shadowOf(space).invokeCompletionListener() // the clip ends
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(space).state)
        MusicPlayer.playEffect(a, R.raw.loading)
        pass(10)
        val first = made.last()
        // The second loading effect starts while the first is still playing; the first must then
        // be at END and the second at STARTED.
        MusicPlayer.playEffect(a, R.raw.loading) // while the first still plays
        pass(10)
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.STARTED), listOf(first, made.last()).map { shadowOf(it).state })
    }

    @Test fun dialogsOverTheGame() {
        guest()
        val a = game(main())
        // RankingMessageDialog shown with no popup set must not stay in the fragment manager.
        RankingMessageDialog().show(a.supportFragmentManager, "Test_diag") // no popup set
        pass(100)
        assertTrue(a.supportFragmentManager.fragments.none { it is RankingMessageDialog })
        a.showMessageDialog("Bir hata oluştu")
        pass(100)
        // Closing the message dialog starts the game again, so the question count reads 10 once
        // more.
        a.dialog<MessageDialog>().click() // closing it starts the game again
        assertEquals("10", a.text(R.id.tv_num_of_total_ques))
    }
}
