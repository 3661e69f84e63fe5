/*
 * Checks Common.shouldShow against Global's region, language and installed days. The first two
 * lists are allowed and blocked regions, the next two are allowed and blocked languages, a null
 * list is no filter, and the number is a minimum of installed days.
 */
package com.altenor.apps.utils

import com.altenor.apps.xuefeng.Global
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonTest {
    @Test
    fun shouldShowFiltersByRegionLanguageAndInstalledDays() {
        val g = Global.instance()
        Global.regionCode = "SG"
        g.lang = "zh_TR"
        g.installedDays = 5
        g.NoOfPlayedVideo = 50
        assertTrue(Common.shouldShow(null, null))
        assertTrue(Common.shouldShow(listOf("US", "SG"), listOf("KR")))
        assertFalse(Common.shouldShow(listOf("US"), null))
        assertFalse(Common.shouldShow(null, listOf("KR", "SG")))
        assertTrue(Common.shouldShow(null, null, 0, listOf("zh", "zh_TR"), listOf("ko")))
        assertFalse(Common.shouldShow(null, null, 0, listOf("en"), null))
        assertFalse(Common.shouldShow(null, null, 0, null, listOf("zh_TR")))
        // installedDays is 5, so a minimum of 5 passes and a minimum of 6 fails.
        assertTrue(Common.shouldShow(null, null, 5))
        assertFalse(Common.shouldShow(null, null, 6))
    }
}
