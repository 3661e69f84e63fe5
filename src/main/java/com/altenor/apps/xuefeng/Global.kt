/*
 * Keeps process-wide runtime state shared across screens in one lazily created Global, reached
 * through instance(). clone throws, so no second copy can be made that way. The server choice
 * comes from the app.server system property when it is set, and otherwise from built-in defaults.
 */
package com.altenor.apps.xuefeng

import com.altenor.apps.apis.MenuEntity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.NotifyBean

class Global : Cloneable {

    var curServer: String= System.getProperty("app.server", "http://cdn.server-a.example/")
    /**
     * When app.server is set, the list holds only that value. Otherwise it holds six fixed
     * candidates, the first of which matches the default curServer.
     */
    val serverList = System.getProperty("app.server")?.let { arrayListOf<String>(it) } ?: arrayListOf<String>(
        "http://cdn.server-a.example/",
        "https://www.server-a.example/",
        "https://www.server-b.example/",
        "http://server-c.example/",
        "http://www.server-b.example/",
        "https://www.server-d.example/"
    )

    var notifyBean: NotifyBean? = null

    var histories: ArrayList<FeedBean>? = null
    var guessULikes: ArrayList<FeedBean>? = null


    var isPlaying: Boolean = false
    var regionDetect: Boolean = false
    var openAppFromNotify: Boolean = false
    var updateAlertShowed: Boolean = false


    var hideYTLogo :Boolean = false

    // Set from the menu and category config ("ytPlayer"); true keeps the YouTube player.
    var ytPlayer: Boolean = true

    var lang: String =""
    var menuConfig: ArrayList<MenuEntity>? = null

    var NoOfPlayedVideo: Int = 0


    var installedDays: Int = 0

    val invalidUrls = arrayListOf<String>()

    var extractorFailedCount: Int = 0

    var exitBoxShowed :Boolean = false

    var reachedQuota: Boolean = false;


    var cellShape :String = "";

    /**
     * 广告来源
     */
    var adSource :String = "iron";

    var capFactor :Int =2;

    companion object {


        /**
         * Config.appInit sets this from the device timezone. It lives on the companion, so it is
         * shared rather than held per instance.
         */
        var regionCode = ""
        //eg: SG,US,MY
        @Volatile
        private var priv_instance: Global? = null

        @Synchronized
        fun instance(): Global {
            if (priv_instance == null) {
                priv_instance = Global()
            }
            return priv_instance!!
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        throw CloneNotSupportedException("Clone is not allowed.")
    }

}
