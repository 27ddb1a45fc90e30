/*
 * Runs LabelsRepo.requestLabels against a local HTTP server whose status and body are changed
 * between calls, and checks that each kind of failed labels download ends in its own exception
 * type. The server handler reads the shared status and body variables on every request, so each
 * reassignment changes only the requests that come after it.
 */
package com.mirovel.android.playall

import android.content.Context
import android.net.ConnectivityManager
import com.mirovel.playall.model.configuration.LabelsRepo
import com.mirovel.playall.model.request.CannotReachServerException
import com.mirovel.playall.model.request.ContentEmptyException
import com.mirovel.playall.model.request.NotConnectedException
import com.mirovel.playall.model.request.ParseException
import com.mirovel.playall.model.request.RequestExecutor
import com.mirovel.playall.model.request.ServerException
import com.sun.net.httpserver.HttpServer
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

class LabelsDownloadTest : AppTest() {
    @Test
    fun failedDownloadsEndInTheirOwnErrors() {
        var status = 500
        var body = ""
        // Port 0 lets the system pick a free port, which the URL below reads back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer to send no body, so an empty body gives a bodiless
            // response; otherwise the declared length matches the bytes written.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/labels.json"
        val context = RuntimeEnvironment.getApplication()
        val executor = RequestExecutor(context)
        val labels = LabelsRepo.get()

        // First a 500 with no body, then a 200 with no body, then a 200 whose body is an empty
        // JSON array that cannot be parsed as labels.
        labels.requestLabels(url, executor).test().assertError(ServerException::class.java)
        status = 200
        labels.requestLabels(url, executor).test().assertError(ContentEmptyException::class.java)
        body = "[]"
        labels.requestLabels(url, executor).test().assertError(ParseException::class.java)
        server.stop(0)
        // Once the server is stopped, nothing listens on the port, so the request cannot connect
        // even though the network still counts as up.
        labels.requestLabels(url, executor).test().assertError(CannotReachServerException::class.java)
        // With no active network on the shadowed ConnectivityManager, the same request ends in
        // NotConnectedException instead of a reach failure.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        labels.requestLabels(url, executor).test().assertError(NotConnectedException::class.java)
    }
}
