/*
 * Turns a failure into text shown on a BaseView. AWS SDK errors go to the view's showError and
 * anything else goes to showMessageDialog, with a fixed Turkish fallback when no label is found.
 * Messages are resolved through LabelsRepo, and Lambda failures are tried first through the
 * errorMessage field of their JSON details.
 */
package com.mirovel.playall.logging

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunctionException
import com.mirovel.playall.model.configuration.LabelsRepo
import com.mirovel.playall.playall.base.BaseView
import org.json.JSONObject

val isReportingEnabled get(): Boolean = false

fun BaseView.showError(throwable: Throwable,
              messageFallback: String = "Bir hata oluştu, lütfen tekrar deneyiniz") {
    val message = extractMessage(throwable)

    hideLoading()
    if (throwable is AmazonClientException
            || throwable is AmazonServiceException) {
        if (message != null) {
            showError(message)
        } else {
            showError(messageFallback)
        }
    } else {
        if (message != null) {
            showMessageDialog(message)
        } else {
            showMessageDialog(messageFallback)
        }
    }
}

private fun extractMessage(e: Throwable): String? {
    // A Lambda error without a usable key falls through to the generic Amazon handling below
    if (e is LambdaFunctionException) {
        e.details.takeIf { it.isNotEmpty() }
                ?.let {
                    // A label found for the errorMessage key wins; otherwise the raw key itself is
                    // shown.
                    JSONObject(e.details).optString("errorMessage", "")
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { key ->
                    LabelsRepo.get().get(key).takeUnless { it.isNullOrEmpty() }
                            ?: key
                }
                ?.let { return it }
    }
    return when {
        // This branch must stay above AmazonClientException, because AmazonServiceException
        // extends it in the AWS SDK.
        e is AmazonServiceException -> {
            // For errorCode "UserNotFoundException" the third lookup tries "UserNotFound". For
            // codes without that suffix, removeSuffix returns the code unchanged, so the third
            // lookup repeats the second.
            LabelsRepo.get().get(e.errorMessage)
                    ?: LabelsRepo.get().get(e.errorCode)
                    ?: LabelsRepo.get().get(e.errorCode.removeSuffix("Exception"))
        }
        e is AmazonClientException -> {
            LabelsRepo.get().get("request_error_no_internet")
        }
        e.localizedMessage != null
                && LabelsRepo.get().get(e.localizedMessage) != null -> {
            LabelsRepo.get().get(e.localizedMessage)
        }
        else -> {
            null
        }
    }
}
