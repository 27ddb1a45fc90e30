/*
 * Holds an email with optional destination and deliveryMed strings.
 */
package com.mirovel.playall.model.user

data class Confirmation(val email: String, val destination: String?, val deliveryMed: String?)
