package com.altenor.apps.xuefeng

object DoubleClickUtil {
    // Time in milliseconds of the last recorded moment.
    var mLastTime: Long = 0
}
