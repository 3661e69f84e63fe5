/*
 * Acts as the launch screen: it loads the menu configuration, reads remote flags and preloads the
 * guess-like and history lists into the shared Global object before moving on to MainActivity.
 * fetchConfig first installs a built-in menu chosen by package name, then requests the server menu
 * and, on each failure, retries with the next entry of Global.serverList. A single Handler drives
 * the timing: the enter hint appears after 10 seconds, and after 6 seconds the screen advances on
 * its own. A tap sets entering so that the timed path skips its own navigation, and onDestroy
 * cancels pending callbacks and subscriptions.
 */
package com.altenor.apps.framework

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.altenor.apps.apis.NetUtils
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.ToastHelper
import com.altenor.apps.xuefeng.Config
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.MarketUtils
import com.altenor.apps.xuefeng.pangle.XFpangle
import com.altenor.chinesedrama.R

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class FirstActivity : AppCompatActivity(), YoutubeFeed.RelatedVideoListener {

    val TAG = "FirstActivity"
    private val myGlobal = Global.instance()

    private var dataDisposable: Disposable? = null
    /**
     * Holds the current menu request so that a retry or onDestroy can dispose of it before it
     * delivers.
     */
    private var menuDisposable: ConsumerSingleObserver<*>? = null
    /**
     * Counts failed menu requests and also serves as the index of the next server to try; it is
     * never reset.
     */
    private var failedCount = 0

    private var handler: Handler? = null
    private var tvEnter : TextView?=null
    /**
     * Set by a tap or by the 6-second timer; once true, the timer does not start the automatic
     * route.
     */
    private var entering = false

    /**
     * Example with a serverList of 3: the first failure switches to index 0 and sets failedCount
     * to 1, and the next failures use indexes 1 and 2. When the third server fails, failedCount
     * equals 3 and only the failure toast is shown.
     */
    private fun fetchConfig(controlServer: String) {
        val params = Config.menuSuffix(this@FirstActivity)
        // A package matching neither name gets no built-in menu and relies on the server response
        // alone.
        if (packageName.contains("altenor.yinshi")) {
            val menuStr =
                "[{\"path\":\"Home EN\",\"title\":\"English\\nHome\"},{\"path\":\"Home\",\"title\":\"精选\"},{\"path\":\"/ProgramTV_NoTencent\",\"title\":\"电视剧\"},{\"path\":\"HotTopic_EN\",\"title\":\"Headline\"},{\"path\":\"Movies_EN\",\"title\":\"Movies\"},{\"path\":\"Zong Yi_EN\",\"title\":\"TV Show\"},{\"path\":\"Fast Movies\",\"title\":\"電影解說\"},{\"path\":\"Zong Yi\",\"title\":\"綜藝節目\"},{\"path\":\"Documentary\",\"title\":\"纪录片\"},{\"path\":\"Life\",\"title\":\"幸福的生活\"},{\"path\":\"Female\",\"title\":\"女性频道\"},{\"path\":\"Travel\",\"title\":\"旅游\"},{\"path\":\"ShortVideo\",\"title\":\"短视频\"},{\"path\":\"Caijing\",\"title\":\"今日财经\"},{\"path\":\"History\",\"title\":\"历史\"},{\"path\":\"Sports\",\"title\":\"体育\"},{\"path\":\"Army\",\"title\":\"军事\"}]"
            Config.menuConfig(menuStr)
        } else if (packageName.contains("altenor.chinesedrama")) {

            val menuStr =
                "[{\"path\":\"ZhuiJu/DramaEng\",\"title\":\"Drama\\nEng Sub\"},{\"path\":\"ZhuiJu/Years/\",\"title\":\"年份熱播\"},{\"path\":\"ZhuiJu/DramaChn\",\"title\":\"电视剧\"},{\"path\":\"ZhuiJu/MovieEng\",\"title\":\"Movies\"},{\"path\":\"MolinClassTV\",\"title\":\"经典剧\"},{\"path\":\"TaiWanTV\",\"title\":\"台湾剧\"}]"
            Config.menuConfig(menuStr)
        }

        // Disposing the previous request keeps a retry from leaving an older request able to
        // overwrite the menu.
        if (menuDisposable != null) {
            DisposableHelper.dispose(menuDisposable!!)
        }
        menuDisposable = NetUtils.getHomeConfig(this, controlServer, params)
            .subscribeWith(ConsumerSingleObserver({
                // An empty server menu is ignored, so the built-in menu set above stays in Global.
                if (it.size > 0) {
                    Log.i(TAG, "获取到menu")
                    myGlobal.menuConfig = it
                }
            }, {
                Common.idkey
                Common.logJsonError("menu", it.message.toString())
                ToastHelper.showToast(this, "changing server")
                Log.i(TAG, "changing server ")
                // Fall back to the next server in the list
                if (failedCount < myGlobal.serverList.size) {
                    myGlobal.curServer = myGlobal.serverList[failedCount]
                    failedCount++
                    this.fetchConfig(myGlobal.curServer)
                } else {
                    ToastHelper.showToast(
                        this,
                        "connect to server failed, Re-open the app, if still failed pls email to developer, thanks!"
                    )
                }
            }))
    }
    @SuppressLint("MissingInflatedId", "StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_enter)
        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise put content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.llEnter)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Log.i(TAG, "App Menu启动")

        // Any package name containing "test" gets Common.cacheTime of 1.
        if (packageName.contains("test")) {
            Common.cacheTime = 1
        }
        tvEnter = findViewById(R.id.tv_enter)
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote values are fetched again at most once every 300 seconds.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60 * 5)
            .build()

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The fetch completes asynchronously, usually after the menu request and timers below have
        // started. On failure, every Global value keeps what it had before.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // Keys use the package name without dots, so "com.altenor.chinesedrama" gives
                // "comlinlichinesedrama_AdSource". The DisableAds and HideYTLogo keys also carry
                // the version code, so each release can be switched on its own.
                val pkName = packageName.replace(".", "")
                ConfigEntity.isDisableAds =
                    firebaseRemoteConfig.getBoolean("${pkName}_DisableAds_${MarketUtils.getVersionCode(this)}")

                val adSource = firebaseRemoteConfig.getString("${pkName}_AdSource")
                // An empty string leaves the current adSource unchanged.
                if (adSource.isNotEmpty()) {
                    myGlobal.adSource = adSource
                }
                myGlobal.regionDetect = firebaseRemoteConfig.getBoolean("RegionDetect")
                myGlobal.hideYTLogo = firebaseRemoteConfig.getBoolean("${pkName}_HideYTLogo_${MarketUtils.getVersionCode(this)}")
                val capFactor = firebaseRemoteConfig.getLong("${pkName}_CapFactor")
                // A value of zero or below, including a missing key, leaves the current capFactor
                // in place.
                if (capFactor > 0) {
                    myGlobal.capFactor = capFactor.toInt()
                }
            }
        }

        Config.appInit(this)
        // With an empty handler, errors routed to RxJavaPlugins are dropped. This includes those
        // from the ON_ERROR_MISSING handlers on the history subscriptions below.
        RxJavaPlugins.setErrorHandler({ })

        Log.i(TAG, "初始化Iron, Menu")
        Config.initIronAdsSDK(this)
        Log.i(TAG, "开始调用获取Menu")
        // The first call passes no server. Only the error path picks entries from serverList.
        fetchConfig("")

        handler = Handler(Looper.myLooper()!!)
        // The tap hint stays hidden for the first 10 seconds, so a tap on the root layout is the
        // only visible way forward.
        handler!!.postDelayed({
            tvEnter?.visibility = View.VISIBLE
        }, 10000)
        findViewById<RelativeLayout>(R.id.llEnter).setOnClickListener {
            entering = true
            toMainPage()
        }

        Log.i(TAG, "开始获取推荐Menu")

        val historyservice = Historyservice(applicationContext, Common.localGuessLike)
        // The two history loads are chained: the local history is requested only after the
        // guess-like list has arrived.
        if (dataDisposable != null) {
            dataDisposable!!.dispose()
        }
        dataDisposable = historyservice.history.subscribeWith(LambdaSubscriber({
            if(it.items.isNotEmpty()) {
                myGlobal.guessULikes = it.items as ArrayList<FeedBean>
            }

            // Replacing dataDisposable here means onDestroy disposes only the second subscription
            // once the first one has delivered.
            val historyservice = Historyservice(applicationContext, Common.localHistory)
            if (dataDisposable != null) {
                dataDisposable!!.dispose()
            }

            dataDisposable = historyservice.history.subscribeWith(LambdaSubscriber({

                // Keep at most the first 50 history entries
                if (it.items.size > 50) {
                    // Example: 80 stored entries leave only the first 50 in a new list. Fifty or
                    // fewer entries are used as they are.
                    myGlobal.histories = ArrayList()
                    myGlobal.histories!!.addAll(it.items.subList(0, 50))
                } else {
                    myGlobal.histories = it.items as ArrayList<FeedBean>
                }

            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE))


        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE))
        // The automatic route runs 6 seconds after creation unless a tap has already set entering.
        handler!!.postDelayed({
            if (!entering ) {
                entering = true
                // With at least one played video, an ad is shown: the openAd from XFpangle if it
                // is present, otherwise an interstitial whose GoingMainPage callback is given this
                // activity.
                if(myGlobal.NoOfPlayedVideo > 0) {
                    val openAdPa = XFpangle.instance(this)

                    val openAdO = openAdPa.openAd

                    if (openAdO!= null) {
                      openAdO.show(this)
                    } else {
                        IronInterstitialUtils.instance.showInterstitialAd(GoingMainPage(this))
                    }
                }
                else {
                    // Without a played video, the main page opens after 3 more seconds, 9 seconds
                    // after creation.
                    handler?.postDelayed({
                        toMainPage()
                    }, 3000)
                }

            }
        }, 6000)

        supportActionBar?.hide()

    }

    override fun onDestroy() {
        super.onDestroy()
        dataDisposable?.dispose()
        if (menuDisposable != null) {
            DisposableHelper.dispose(menuDisposable!!)
        }

        // Removing all callbacks stops the pending hint, timer and delayed navigation from
        // touching the destroyed activity. Setting handler to null makes the delayed navigation
        // call through handler?. a no-op.
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        entering = false
    }



    override fun onFailedRelated(error: String) {
    }

    override fun onGotRelated(ytFeed: YoutubeFeed) {
    }

    /**
     * Used by both the tap and the timer. It does not finish this activity, so it stays on the
     * back stack.
     */
    fun toMainPage() {
        tvEnter?.visibility = View.GONE
        startActivity(Intent(this@FirstActivity, MainActivity::class.java))
    }


}
