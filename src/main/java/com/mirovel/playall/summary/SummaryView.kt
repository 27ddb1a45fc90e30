/*
 * Declares what SummaryPresenter pushes to the screen: result, title, question rows, and a
 * question link with its category.
 */
package com.mirovel.playall.summary

import com.mirovel.playall.model.game.PreviousResult
import com.mirovel.playall.playall.base.BaseView
import items.Question

interface SummaryView : BaseView {
    fun showResult(result: PreviousResult)
    fun showTitle(title: String)
    fun showQuestions(summaryQuestions: List<Question>)
    fun showQuestionLink(url: String, categoryName: String)
}
