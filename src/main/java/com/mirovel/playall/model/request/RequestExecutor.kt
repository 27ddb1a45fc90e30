package com.mirovel.playall.model.request

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Downloads a URL with OkHttp and hands the body to a parser. Nothing is sent until subscription.
 * JSON object bodies are kept in a RequestCache, so a repeated URL is answered from it until the
 * entry expires.
 */
class RequestExecutor(private val context: Context) {
    private val client = OkHttpClient()
    private val cache = RequestCache()

    fun <T> single(url: String, parse: (String) -> T): Single<T> = Single.fromCallable {
        val body = cache[url]?.toString() ?: download(url)
        val result = try {
            parse(body)
        } catch (e: Exception) {
            throw ParseException()
        }
        try {
            cache[url] = JSONObject(body)
        } catch (e: JSONException) {
        }
        result
    }

    private fun download(url: String): String {
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (network == null || !network.isConnected) throw NotConnectedException()
        val response = try {
            client.newCall(RequestCreator().createRequest(url, null, null)).execute()
        } catch (e: IOException) {
            throw CannotReachServerException()
        }
        response.use {
            if (!it.isSuccessful) throw ServerException("${it.code()} ${it.message()}")
            val body = it.body()?.string()
            if (body.isNullOrEmpty()) throw ContentEmptyException()
            return body
        }
    }
}
