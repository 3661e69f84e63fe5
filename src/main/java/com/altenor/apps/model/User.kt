package com.altenor.apps.model

import androidx.annotation.Keep

/**
 * Account sent to the account API; action says what to do with it ("reg" registers).
 */
@Keep
class User {
    var action: String? = null
    var name: String? = null
    var email: String? = null
    var password: String? = null
}
