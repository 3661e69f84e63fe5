package com.altenor.apps.member

import androidx.appcompat.app.AppCompatActivity
import com.altenor.apps.TestServer
import com.altenor.apps.apis.FavApi
import com.altenor.apps.apis.UserApi
import com.altenor.apps.apis.YTAppHttpManager
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.User
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.xuefeng.md5
import org.junit.Assert.assertTrue

/** Accounts on the stub server, made through the app's own account API. */
object Accounts {
    /** Builds the account API's client anew with the `app.server` setting [server]. */
    fun pointAt(server: String) {
        val saved = System.getProperty("app.server")
        System.setProperty("app.server", server)
        YTAppHttpManager.instance = null
        YTAppHttpManager.getInstance()
        System.setProperty("app.server", saved)
    }

    /** Registers [email] through the app's UserApi and, when given, stores [favIds] for it through FavApi. */
    fun register(aty: AppCompatActivity, email: String, password: String, vararg favIds: String) {
        var done = false
        UserApi.updateUser(User().apply { action = "reg"; name = "x"; this.email = email; this.password = password.md5() }, aty)
            .subscribe({ done = it.code == 1010 }, {})
        assertTrue(TestServer.waitUntil { done })
        if (favIds.isEmpty()) return
        done = false
        val feed = YoutubeFeed().apply { favIds.forEach { id -> items.add(FeedBean().also { it.id = id; it.title = id }) } }
        FavApi.getFavs(feed, aty, email).subscribe({ done = it.code == 0 }, {})
        assertTrue(TestServer.waitUntil { done })
    }
}
