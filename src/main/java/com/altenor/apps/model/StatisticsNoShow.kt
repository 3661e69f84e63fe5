/*
 * Holds per-video numbers, each starting at 0.0.
 */
package com.altenor.apps.model

import java.io.Serializable

class StatisticsNoShow : Serializable {
    var viewCount = 0.0
    var score = 0.0
    var likeCount = 0.0
    var duration = 0.0
    var commentCount = 0.0
}
