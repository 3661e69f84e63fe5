/*
 * Increments Global's extractorFailedCount for each non-null Throwable that has a cause and
 * ignores all others.
 */
package com.altenor.apps.framework

import com.altenor.apps.xuefeng.Global

class ExtractorFailureCounter : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        if (e != null && e.cause != null) {
            Global.instance().extractorFailedCount++
        }

    }
}
