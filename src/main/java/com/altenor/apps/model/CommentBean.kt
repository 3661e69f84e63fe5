package com.altenor.apps.model

/**
 * One comment as the comments page shows it.
 */
class CommentBean {
    var authorName: String? = null
    var authorThumbnail: String? = null
    var commentText: String? = null
    var likeCount: Int = 0
}
