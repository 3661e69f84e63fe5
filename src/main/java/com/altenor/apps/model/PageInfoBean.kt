package com.altenor.apps.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Page settings that come with a feed: the row's column count, whether its items are shuffled
 * (randomTake > 0), and the version check Common.doVersionCheck runs on the first row.
 */
@Keep
class PageInfoBean : Serializable {
    var columns: Int = 1
    var randomTake: Int = 0
    /**
     * Version check: an alert comes when versionCode is above the app's own and indicator is set.
     * indicator 0 forces the update; -2 brings the alert back on every load, 3 after a cancel, any
     * other value shows it once. OK opens newMarketUrl when it is an "http" link, else the app's
     * store page; updateMsg is the alert's text.
     */
    var versionCode: Int = 0
    var indicator: Int? = null
    var newMarketUrl: String? = null
    var updateMsg: String? = null
}
