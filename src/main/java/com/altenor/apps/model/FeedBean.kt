/*
 * Holds one video item whose identity is the first 11 characters of id. The image and video URLs
 * are not stored: they are built from that prefix by replacing "#" in the templates from Common.
 * equals, hashCode and compareTo all use the same prefix. An id shorter than 11 characters is
 * never equal to anything, hashes to 0 and compares as equal to every item.
 */
package com.altenor.apps.model

import androidx.annotation.Keep
import com.altenor.apps.utils.Common
import java.io.Serializable

@Keep
class FeedBean : Serializable, Comparable<FeedBean> {
    var id: String = "2E3elgwEmzA"
    var title: String? = null
    var description: String? = null
    @Keep
    var imgurl: String? = null
        get() {
            return realUrl(Common.youtubeImgURL,id)
        }
    @Keep
    var url: String? = null
    get() {
        return realUrl(Common.youtubeVideoURL,id)
    }
    var statisticsNoShow: StatisticsNoShow? = null
    var childPath: String? = null
    var blocked: List<String>? = null
    var allowed:List<String>? = null
    var playlistId:String?=null
    var search:Boolean=false
    /**
     * For example, an id of "abcdefghijkXYZ" puts "abcdefghijk" into the template. An id of 10
     * characters yields the text "invalid url".
     */
    private fun realUrl(preFix:String,videoId:String):String{
        if (videoId.length < 11 ) return "invalid url"
        val fixId = videoId.substring(0,11)
        return preFix.replace("#", fixId,true)
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is FeedBean) {
            val otherBean = other as FeedBean
            if ( id.length<11 || otherBean.id.length <11) return false
            return id.substring(0,11) == otherBean.id.substring(0,11)
        }
        return false
    }
    override fun hashCode(): Int {
        if (id.length<11 ) return 0
        return id.substring(0,11).hashCode()
    }

    override fun compareTo(other: FeedBean): Int {
        if ( id.length<11 || other.id.length <11) return 0
        return this.id.substring(0,11).compareTo(other.id.substring(0,11))
    }


}
