package com.mirovel.playall.playall.base

/**
 * Loading state shared by every screen: showLoading shows it, hideLoading undoes it.
 */
interface LoadingView {
    fun showLoading()

    fun hideLoading()
}
