package com.altenor.apps.model

/**
 * Video id and title handed over by a notification's extras; both stay null when the extras lack
 * them.
 */
class NotifyBean {
    var id: String? = null
    var title: String? = null
}
