package com.altenor.apps.components.extroctor

import io.reactivex.rxjava3.core.Single
import org.schabi.newpipe.extractor.InfoItem
import org.schabi.newpipe.extractor.ListExtractor
import org.schabi.newpipe.extractor.Page
import org.schabi.newpipe.extractor.channel.ChannelInfo
import org.schabi.newpipe.extractor.comments.CommentsInfo
import org.schabi.newpipe.extractor.playlist.PlaylistInfo
import org.schabi.newpipe.extractor.search.SearchInfo
import org.schabi.newpipe.extractor.stream.StreamInfo

/**
 * The extractor calls as RxJava Singles: each one runs the extraction when subscribed, on the
 * subscriber's scheduler, and delivers the info or the error. serviceId 0 is YouTube, the only
 * service there is; forceLoad has no cache to bypass, every call loads afresh.
 */
object ExtractorHelper {
    @JvmStatic
    fun getStreamInfo(serviceId: Int, url: String?, forceLoad: Boolean): Single<StreamInfo> {
        return Single.fromCallable { StreamInfo.getInfo(url) }
    }

    @JvmStatic
    fun getPlaylistInfo(serviceId: Int, url: String, forceLoad: Boolean): Single<PlaylistInfo> {
        return Single.fromCallable { PlaylistInfo.getInfo(url) }
    }

    @JvmStatic
    fun getChannelInfo(serviceId: Int, url: String?, forceLoad: Boolean): Single<ChannelInfo> {
        return Single.fromCallable { ChannelInfo.getInfo(url) }
    }

    @JvmStatic
    fun getCommentsInfo(serviceId: Int, url: String, forceLoad: Boolean): Single<CommentsInfo> {
        return Single.fromCallable { CommentsInfo.getInfo(url) }
    }

    @JvmStatic
    fun searchFor(serviceId: Int, searchString: String, contentFilter: List<String>, sortFilter: String): Single<SearchInfo> {
        return Single.fromCallable { SearchInfo.getInfo(searchString, contentFilter, sortFilter) }
    }

    /** The page's url already carries the query and filters of the search it continues. */
    @JvmStatic
    fun getMoreSearchItems(
        serviceId: Int,
        searchString: String?,
        contentFilter: List<String>,
        sortFilter: String,
        page: Page?
    ): Single<ListExtractor.InfoItemsPage<InfoItem>> {
        return Single.fromCallable { SearchInfo.getMoreItems(page) }
    }
}
