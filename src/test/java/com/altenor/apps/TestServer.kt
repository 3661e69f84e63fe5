package com.altenor.apps

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The stub server the tests talk to: started once, on the port Maven reserved (`stub.port`), which
 * the `app.server` setting already names.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(Integer.getInteger("stub.port", 0)).also {
            if (System.getProperty("app.server") == null) System.setProperty("app.server", it.baseUrl())
        }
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
