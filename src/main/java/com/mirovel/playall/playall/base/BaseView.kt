package com.mirovel.playall.playall.base

/**
 * Adds message and error display to the loading hooks of LoadingView.
 */
interface BaseView : LoadingView {
    fun showMessageDialog(message: String)

    fun showError(message: String)
}
