/*
 * Callback type through which a caller receives one String result.
 */
package com.mirovel.playall.playall.UI.dialogs;

public interface StringResultCallback {
    void onResult(String res);
}
