/*
 * Lets a request object name the log tag LambdaBinder uses for it.
 */
package com.mirovel.playall.model.request

interface Loggable {
   val logTag: String
}
