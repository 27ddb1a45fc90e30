/*
 * Declares what the end-of-game screen must display: the result, the question summary, a video ad,
 * a question link, and closing.
 */
package com.mirovel.playall.gameend

import com.mirovel.playall.model.game.GameResult
import com.mirovel.playall.playall.base.BaseView
import items.Question

interface GameEndView : BaseView {
    fun showSummary(summary: List<Question>)
    fun showVideoAd(videoId: String)
    fun showQuestionLink(link: String, categoryName: String)
    fun showGameResult(gameResult: GameResult)
    fun close()
}
