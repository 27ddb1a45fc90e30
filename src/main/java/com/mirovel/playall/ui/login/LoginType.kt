/*
 * Sign-in methods, each paired with a fixed integer id.
 */
package com.mirovel.playall.ui.login

enum class LoginType(val id: Int) {
    MANUAL_LOGIN(0),
    FACEBOOK_LOGIN(1),
    GUEST(2);
}
