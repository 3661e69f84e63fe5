/*
 * Holds app-wide keys and flags as a single object. Config.appInit may rewrite app, and
 * isDisableAds turns off ads in Helper.shouldLoadAds.
 */
package com.altenor.apps.xuefeng

object ConfigEntity {



    var app = "".decryptName()
    var isDisableAds : Boolean = false;

    val apiKey : String  = "".decryptName()



    val ironSourceKey :String=""

    val pangleAppId : String=""
    val pangleOpenAd : String=""
    val pangleIntersitial : String = ""
    val pangleBanner : String=""

    var tuijianApps = arrayOf<String>("com.altenor.hdmovie")

}
