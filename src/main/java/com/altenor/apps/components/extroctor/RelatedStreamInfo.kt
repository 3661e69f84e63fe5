package com.altenor.apps.components.extroctor

import org.schabi.newpipe.extractor.InfoItem
import org.schabi.newpipe.extractor.ListInfo
import org.schabi.newpipe.extractor.stream.StreamInfo

/**
 * The related items of a stream as a list of their own, named after the stream.
 */
class RelatedStreamInfo(id: String, name: String, relatedItems: List<InfoItem>) :
    ListInfo<InfoItem>(id, name, relatedItems, null) {

    companion object {
        @JvmStatic
        fun getInfo(info: StreamInfo?): RelatedStreamInfo {
            return RelatedStreamInfo(info!!.id, info.name, info.relatedItems)
        }
    }
}
