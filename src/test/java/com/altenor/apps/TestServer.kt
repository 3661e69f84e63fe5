package com.altenor.apps

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stub server once and points the app's `app.server` setting at it; waits for the app. */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("app.server", it.baseUrl()) }
    }

    fun start(): String = server.baseUrl()

    /** Runs the main looper until [done] holds (network answers arrive on OkHttp's threads). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
