/*
 * Callback for a dialog's bottom button; ButtonDialogFragment calls onButtonClick on each tap.
 */
package com.mirovel.playall.playall.base;

public interface ButtonClickListener {

    void onButtonClick();
}
