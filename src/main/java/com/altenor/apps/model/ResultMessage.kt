package com.altenor.apps.model

import androidx.annotation.Keep

/**
 * Answer of the account API: a status code, a message and the typed result.
 */
@Keep
class ResultMessage<T> {
    var code: Int = 0
    var message: String? = null
    var result: T? = null
}
