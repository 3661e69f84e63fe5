/*
 * Hosts the bottom-navigation screens in a Navigation component host, shows an ad banner, and
 * turns notification extras into a player launch. After a fresh create, and on each new intent,
 * getParamFromNotify stores a NotifyBean in Global and may open a market page. handleNotify then
 * reads that bean back and opens the player for its video id, so the two calls must run in that
 * order. onResume resumes the ad SDK, runs app and ad setup while Global.regionCode is empty, and
 * reloads the played-video count that onCreate uses to pick the spinner timeout.
 */
package com.altenor.apps.framework

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ironsource.mediationsdk.IronSource
import com.altenor.apps.databinding.ActivityMainBinding
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.NotifyBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.NavigationHelper
import com.altenor.apps.xuefeng.Config
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.Iron.IronBannerUtils
import com.altenor.apps.xuefeng.MarketUtils
import com.altenor.chinesedrama.R

class MainActivity : AppCompatActivity() {

    lateinit var binding : ActivityMainBinding
    lateinit var navController: NavHostController
    lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Copies VideoId and Title into a new bean only when those keys exist. With no extras at all,
     * Global's bean is left untouched and no market page opens.
     */
    fun getParamFromNotify(myItent: Intent) {
        val extras = myItent.extras
        val bean = NotifyBean()
        if (extras != null) {
            if (extras.containsKey("VideoId")) {
                bean.id = extras.getString("VideoId")
            }

            if (extras.containsKey("Title")) {
                bean.title = extras.getString("Title")
            }

            // Replaces any earlier bean even when neither key was present, so a bean without an id
            // makes handleNotify do nothing.
            Global.instance().notifyBean = bean

            val url = myItent.getStringExtra("NewMarketUrl")
            if (url != null) {
                // This is a substring test, so any URL containing "http", https ones included,
                // opens the market page.
                if (url.contains("http")) {
                    MarketUtils.gotoMarketPage(this, url)
                }
            }
        }
    }

    fun handleNotify() {
        // Does nothing unless a bean with a non-null id is stored.
        if (Global.instance().notifyBean != null && Global.instance().notifyBean!!.id != null) {
            val bean = FeedBean()
            bean.id = Global.instance().notifyBean!!.id!!
            bean.title = Global.instance().notifyBean!!.title
            // Wraps the single notified video in a one-item list so the player receives a playlist
            // and the start index 0.
            val beans: ArrayList<FeedBean> = ArrayList()
            beans.add(bean)
            NavigationHelper.openYTPlayerWithId(this, beans[0].id, beans, 0)
        }
    }

    @SuppressLint("UseRequireInsets")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the fragment registered under my_nav_host_fragment is not a
        // NavHostFragment.
        val mNavHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        navController = mNavHostFragment.navController as NavHostController
        val navView = findViewById<BottomNavigationView>(R.id.bottom_nav)
        NavigationUI.setupWithNavController(navView, navController)

        // The up action is not offered on these four destinations, because they count as top
        // level.
        val topLevelDestinations: MutableSet<Int> = HashSet()
        topLevelDestinations.add(R.id.nav_home)
        topLevelDestinations.add(R.id.nav_recommend)
        topLevelDestinations.add(R.id.nav_collect)
        topLevelDestinations.add(R.id.nav_about)
        // onSupportNavigateUp returns this listener's false when the back stack cannot be popped.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setFallbackOnNavigateUpListener { false }
            .build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        supportActionBar?.let {
            it.hide()
        }

        IronBannerUtils.loadBanner(this, binding.llAds)

        // A user with a played count above zero sees the spinner for 3000 ms, and a user with zero
        // for 5000 ms.
        var timeout: Long = if (Global.instance().NoOfPlayedVideo > 0) {
            3000
        } else {
            5000
        }
        binding.progressBar.show()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progressBar.hide()
        }, timeout)


        // Hides the loading text after a fixed 8000 ms, whichever spinner timeout was chosen.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.tvLoading.visibility = View.GONE
        }, 8000)

        // Skipped after recreation, such as a rotation, so the notified video is not opened a
        // second time.
        if (savedInstanceState == null) {
            getParamFromNotify(intent)
            handleNotify()
        }

        // Request related videos; the result is not used
        YoutubeFeed().getRelated(
            "C0DPdy98e4c",
            this,
            object : YoutubeFeed.RelatedVideoListener {
                override fun onFailedRelated(error: String) {

                }

                override fun onGotRelated(ytFeed: YoutubeFeed) {

                }
            })
    }

    /**
     * When the activity is already running, a new notification intent follows the same
     * store-then-open path.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getParamFromNotify(intent)
        handleNotify()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)

        // An empty region code makes app and ad setup run again on every resume until a code is
        // set.
        if (Global.regionCode == "") {
            Config.appInit(this)
            Config.initIronAdsSDK(this)
        }

        val helper = Helper(this)
        // Resets the stored pause timestamp to 0 each time the activity resumes.
        helper.saveLongData(0L, "pauseTimeAt")

        Global.instance().NoOfPlayedVideo = Helper(this).loadIntData(Common.NoOfPlayedVideo)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * On a top-level destination with an openable layout, the up action opens that layout.
     * Otherwise it pops the back stack, and if nothing can be popped it returns the fallback
     * listener's answer, or false when no listener is set.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = navController
        val appBarConfiguration = appBarConfiguration
        val currentDestination = navController.currentDestination
        val openableLayout = appBarConfiguration.openableLayout
        if (openableLayout != null && currentDestination != null && appBarConfiguration.isTopLevelDestination(
                currentDestination
            )
        ) {
            openableLayout.open()
        } else {
            if (!navController.navigateUp()) {
                return appBarConfiguration.fallbackOnNavigateUpListener?.onNavigateUp() ?: false
            }
        }
        return true
    }
}
