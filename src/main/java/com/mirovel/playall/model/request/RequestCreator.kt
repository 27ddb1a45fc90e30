/*
 * Builds an OkHttp Request from a URL, optional headers and an optional JSON body.
 */
package com.mirovel.playall.model.request

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Headers
import java.net.MalformedURLException

class RequestCreator {

    @Throws(Throwable::class)
    fun createRequest(url: String?, headers: Headers?, json: String?): Request {
        // A null or empty URL throws MalformedURLException before any builder work.
        if (url == null || url.isEmpty())
            throw MalformedURLException()

        val builder = Request.Builder()

        if (headers != null)
            builder.headers(headers)

        builder.url(url)

        // A non-empty body makes a POST with a UTF-8 JSON content type; a null or empty body gives
        // a GET.
        if (json != null && !json.isEmpty()) {
            val JSON = MediaType.parse("application/json; charset=utf-8")
            builder.post(RequestBody.create(JSON, json))
        } else {
            builder.get()
        }

        return builder.build()
    }
}
