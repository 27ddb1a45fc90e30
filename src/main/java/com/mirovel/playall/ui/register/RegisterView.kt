/*
 * Registration screen contract: a confirmation-code dialog callback plus separate home and main
 * navigation targets.
 */
package com.mirovel.playall.ui.register

import android.content.DialogInterface
import com.mirovel.playall.playall.base.BaseView

interface RegisterView : BaseView {

    fun showConfirmDialog(onConfirm: (String, DialogInterface) -> Unit)

    fun navigateToHome()

    fun navigateToMain()

}
