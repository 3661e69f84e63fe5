package com.altenor.apps

import okhttp3.OkHttpClient
import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.downloader.Response

/**
 * NewPipe's Downloader over OkHttp: every page the extractor reads is fetched with the client
 * built from the given builder.
 */
class DownloaderImpl(builder: OkHttpClient.Builder) : Downloader() {
    private val client: OkHttpClient = builder.build()

    override fun execute(request: Request): Response {
        val okRequest = okhttp3.Request.Builder()
            .url(request.url())
            .method(request.httpMethod(), null)
            .build()
        client.newCall(okRequest).execute().use { response ->
            return Response(response.code, response.message, response.body?.string() ?: "")
        }
    }
}
