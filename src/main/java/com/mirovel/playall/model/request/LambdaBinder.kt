/*
 * Converts Lambda payloads between objects and UTF-8 JSON bytes with a lazily built Gson, and logs
 * every non-null outgoing request first.
 */
package com.mirovel.playall.model.request

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaDataBinder
import com.amazonaws.util.StringUtils
import com.mirovel.playall.logging.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class LambdaBinder : LambdaDataBinder {

    val gson: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Null content yields null; otherwise the bytes are read as UTF-8 JSON into clazz.
     */
    override fun <T> deserialize(content: ByteArray?, clazz: Class<T>): T? {
        if (content == null)
            return null
        val reader = BufferedReader(InputStreamReader(ByteArrayInputStream(content), StringUtils.UTF8))
        return gson.fromJson(reader, clazz)
    }

    override fun serialize(any: Any?): ByteArray {
        // Loggable payloads log under their own tag and other non-null ones under a shared tag;
        // null skips logging but is still serialized.
        if (any is Loggable)
            Logger.log(any.logTag, any.toString())
        else if (any != null)
            Logger.log("AmazonRequest", any.toString())
        return gson
                .toJson(any)
                .toByteArray(StringUtils.UTF8)
    }
}
