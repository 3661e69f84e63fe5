/*
 * Shows one channel's page: it reads an uploader URL from the launching intent, loads that
 * channel's info off the main thread and fills in the subscriber count, banner, avatar and a list
 * of the channel's items. onCreate must bind the views and create the adapter before calling
 * fetchData, because the success callback writes straight into them. Failed loads retry through
 * the shared failedCount, and currentWorker holds the one live request. Tapping a video shows an
 * interstitial ad, and when it closes the activity turns the listed videos into FeedBean entries
 * and hands them back to its caller through setResult.
 */
package com.altenor.apps.author

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.databinding.ActivityAuthorBinding
import com.altenor.apps.model.FeedBean
import com.altenor.apps.recommend.ListItemClickListener
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.chinesedrama.R
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale
import org.schabi.newpipe.extractor.channel.ChannelInfo
import org.schabi.newpipe.extractor.stream.StreamInfoItem

class AuthorActivity : AppCompatActivity(), ListItemClickListener{
    private lateinit var mBanner: ImageView
    private lateinit var mUserPic: CircleImageView
    private lateinit var mSubscriptCount: TextView
    private lateinit var mVideoList: RecyclerView
    private lateinit var mAdapter: AuthorAdapter
    private var mUploaderUrl: String? = null
    /**
     * The in-flight channel request, kept so fetchData can drop an earlier one and onDestroy can
     * release it.
     */
    private var currentWorker: ConsumerSingleObserver<ChannelInfo>? = null
    /**
     * Never reset, so the retry allowance covers the whole life of the activity, not one load.
     */
    private var failedCount: Int =0
    private lateinit var binding: ActivityAuthorBinding

    private fun fetchData(){
        // Disposing the previous observer first keeps stale results from landing in the views
        // alongside a new request.
        currentWorker?.let { DisposableHelper.dispose(it) }
        val observer = ConsumerSingleObserver<ChannelInfo>(object :Consumer<ChannelInfo> {
                override fun accept(result: ChannelInfo) {
                    // Only -1 hides the subscriber line; any other value, zero included, shows it.
                    if (result.subscriberCount != -1L){
                        val subscriberCount = result.subscriberCount
                        // Locale for number formatting comes from the content language preference
                        val language = PreferenceManager.getDefaultSharedPreferences(this@AuthorActivity)
                            .getString(getString(R.string.content_language_key), getString(R.string.default_language_value))
                        // A two-letter value such as "de" becomes Locale("de"); "pt_BR" becomes
                        // language "pt" with country "BR"; anything else, or any exception, falls
                        // back to the device locale.
                        val locale: Locale = try {
                            if (language != null && language.length == 2) {
                                Locale(language)
                            } else if (language != null && language.contains("_")) {
                                val country = language.substring(language.indexOf("_") + 1, language.length)
                                Locale(language.substring(0, 2), country)
                            } else {
                                Locale.getDefault()
                            }
                        } catch (e: Exception) {
                            Locale.getDefault()
                        }
                        val formattedCount = NumberFormat.getInstance(locale).format(subscriberCount)
                        mSubscriptCount.text = if (subscriberCount == 0L) getString(R.string.no_subscribers)
                        else resources.getQuantityString(R.plurals.subscribers, subscriberCount.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(), formattedCount)
                        mSubscriptCount.visibility = View.VISIBLE
                    }else{
                        mSubscriptCount.visibility = View.GONE
                    }
                    if (result.banners.size>0){
                        Glide.with(this@AuthorActivity)
                            .load(result.banners[0].url)
                            .into(mBanner)
                    }
                    if (result.avatars.size>0){
                        Glide.with(this@AuthorActivity)
                            .load(result.avatars[0].url)
                            .into(mUserPic)
                    }
                    // Items are appended rather than replaced, and notifyDataSetChanged redraws
                    // the whole list.
                    mAdapter.mData.addAll(result.relatedItems)
                    mAdapter.notifyDataSetChanged()
                    binding.lottieAnimation.cancelAnimation()
                    binding.lottieAnimation.visibility= View.GONE
                }
            }, object :Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    // Attempt one fails with count 0 and retries, attempt two fails with count 1
                    // and retries, and attempt three fails with count 2 and only logs, so three
                    // attempts in all.
                    if (failedCount<2){
                        fetchData()
                    }else{
                        Log.d("AuthorAct", "failed get data")
                    }
                    failedCount +=1
                }
            })
        // The work runs on the IO scheduler and results come back on the main thread, which both
        // callbacks need because they touch views.
        ExtractorHelper.getChannelInfo(0, mUploaderUrl, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        currentWorker = observer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without this extra the activity shows only its layout: no views are bound and nothing is
        // fetched.
        mUploaderUrl = intent.getStringExtra("mUploaderUrl")
        if (mUploaderUrl.isNullOrEmpty()){
            return
        }
        if (TextUtils.isEmpty(mUploaderUrl)) return
        // The loading animation runs until the success callback stops and hides it.
        binding.lottieAnimation.setAnimation(R.raw.loading)
        binding.lottieAnimation.playAnimation()
        mBanner = findViewById(R.id.channel_banner_image)
        mUserPic = findViewById(R.id.channel_avatar_view)
        val mUserName = findViewById<TextView>(R.id.channel_title_view)
        mSubscriptCount = findViewById(R.id.channel_subscriber_view)
        mVideoList = findViewById(R.id.rcv_video_container)
        mVideoList.layoutManager = LinearLayoutManager(this@AuthorActivity)
        mAdapter = AuthorAdapter(this@AuthorActivity, ArrayList(), this)
        mVideoList.adapter = mAdapter
        val mAdsContainerLayout = findViewById<LinearLayout>(R.id.llAds)
        val backButton = findViewById<ImageView>(R.id.iv_back)
        backButton.setOnClickListener {
           finish()
        }
        fetchData()
        supportActionBar?.hide()
        // Both the system back action and the on-screen back button just finish the activity,
        // setting no result.
        onBackPressedDispatcher.addCallback(this){
            finish()
        }
    }

    override fun onDestroy() {
        // Disposing here stops a late result from touching views after the activity is gone.
        currentWorker?.dispose()
        super.onDestroy()
    }

    override fun onItemClickListener(pos: Int) {
        IronInterstitialUtils.instance.showInterstitialAd(object : IronInterstitialUtils.InterAdsListener{
            override fun onAdClosed() {
                // pos here is from adapter data, convert to playable list from related videos
                val relationLists = ArrayList<FeedBean>()
                // Indexes into relationLists, which holds only StreamInfoItem entries, so it can
                // differ from the adapter position pos.
                var currentPos = 0
                val tempPos = mAdapter.mData[pos]
                if (tempPos is StreamInfoItem){
                    // The id is whatever follows the last "v=" in the URL; a URL ending in "v=abc"
                    // gives "abc", and a URL with no "v=" gives the whole URL.
                    val currentId = tempPos.url.split("v=").last()
                    mAdapter.mData.forEachIndexed { _, item ->
                        if (item is StreamInfoItem){
                            val feedBean  = FeedBean().apply {
                                id = item.url.split("v=").last()
                                title = item.name
                            }
                            relationLists.add(feedBean)
                            // If several items share the clicked id, the last match wins.
                            if (feedBean.id == currentId){
                                currentPos = relationLists.size-1
                            }
                        }
                    }
                }
                // A clicked entry that is not a StreamInfoItem leaves the list empty, so the
                // activity stays open and sets no result.
                if (relationLists.isEmpty()) return
                // The result reuses the launching intent, so the caller also gets back the
                // original mUploaderUrl extra.
                intent.putExtra("VideoId", relationLists[currentPos].id)
                intent.putExtra("position", currentPos)
                intent.putExtra("relatedList",  relationLists)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onShowing() {

            }

        })

    }

    override fun onListClickListener(pos: Int) {

    }
}
