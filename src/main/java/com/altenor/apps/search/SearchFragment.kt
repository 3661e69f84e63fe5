/*
 * Runs a keyword search and shows the results in two lists: playlists in a horizontal grid and
 * videos in a vertical list. doSearch starts a video search and, as a fresh search, a separate
 * playlist search through ExtractorHelper on the io scheduler, with results delivered on the main
 * thread. Both pass through handleResult, which turns extractor items into RecomData or FeedBean,
 * and onFinishedLoading then chooses the target list by the type of the first item. Scrolling to
 * the end of the video list loads the page held in nextPageUrl, and an empty or failed video
 * search falls back to searchByYTApi. Clicks on videos and playlists go through
 * IronInterstitialUtils with a GotoPlayerAdsListener, and playlist clicks first load their items
 * through PlayListItems, which answers through onGotItems.
 */
package com.altenor.apps.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.altenor.apps.apis.YouTubeUtilsLambda
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.playlist.cutom.OnScrollBelowItemsListener
import com.altenor.apps.recommend.ListItemClickListener
import com.altenor.apps.recommend.RecomAdapter
import com.altenor.apps.recommend.model.RecomData
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.GotoPlayerAdsListener
import com.altenor.apps.utils.ToastHelper
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.PlayListItems
import com.altenor.apps.xuefeng.PlayListItems.Companion.ListIdItemsListener
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.schabi.newpipe.extractor.InfoItem
import org.schabi.newpipe.extractor.ListExtractor
import org.schabi.newpipe.extractor.Page
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem
import org.schabi.newpipe.extractor.search.SearchInfo
import org.schabi.newpipe.extractor.stream.StreamInfoItem

class SearchFragment : Fragment(), ListItemClickListener, TextView.OnEditorActionListener, ListIdItemsListener {
    /**
     * Filter for the video search and for paging; onCreateView adds "videos" to it, and doSearch
     * hides it behind a local playlist-only filter.
     */
    val contentFilter: ArrayList<String> = arrayListOf()
    val sortFilter = ""
    /**
     * Last keyword actually submitted; paging and searchByYTApi search for this value, and
     * searchByYTApi does nothing while it is null.
     */
    var searchString: String? = null
    /**
     * Holds whichever video request is in flight (first page, next page or fallback), so a new
     * request or onDestroy can cancel it first.
     */
    var searchDisposable: ConsumerSingleObserver<*>? = null
    private var playlistDisposable: ConsumerSingleObserver<*>? = null
    /**
     * Page of the next video results; while null, scrolling to the end loads nothing, and doSearch
     * resets it to null.
     */
    var nextPageUrl: Page? = null
    var lottieAnimationView: LottieAnimationView? = null
    lateinit var mBack: View
    lateinit var mInput: EditText
    lateinit var mSearch: TextView
    lateinit var mAdapter: SearchResultAdapter
    lateinit var mRootView: View
    /**
     * Pending search text, taken from the "keyword" argument and later from the input; item clicks
     * set it to null so onResume does not repeat the search on return.
     */
    var keyword: String? = ""
    var rv_items: RecyclerView? = null
    var rv_playlist: RecyclerView? = null
    lateinit var listAdapter: RecomAdapter
    /**
     * Video results across all loaded pages; mAdapter receives this same list, and
     * onItemClickListener indexes into it by adapter position.
     */
    val videoBeans = ArrayList<Any>()
    var listBeans = ArrayList<Any>()
    /**
     * Characters 23 to 33 of the clicked playlist's thumbnail URL, read later by onGotItems.
     */
    var selectedCoveryId: String? = null

    /**
     * Both adapters receive this fragment as their listener, so list clicks come back to
     * onItemClickListener and onListClickListener.
     */
    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mRootView = inflater.inflate(R.layout.fragment_search, null, false)
        keyword = arguments?.getString("keyword")
        rv_playlist = mRootView.findViewById(R.id.rv_playlist)
        listAdapter = RecomAdapter(requireContext(), ArrayList(), this)
        // Two rows scrolling sideways, filled by onFinishedLoading when the results are playlists.
        rv_playlist!!.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        rv_playlist!!.adapter = listAdapter

        rv_items = mRootView.findViewById(R.id.rv_items)
        mAdapter = SearchResultAdapter(requireActivity(), ArrayList(), this)
        rv_items!!.adapter = mAdapter
        mBack = mRootView.findViewById(R.id.iv_title_back)
        mBack.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }

        lottieAnimationView = mRootView.findViewById(R.id.lottieAnimation)
        lottieAnimationView!!.setAnimation(R.raw.loading)

        mBack.visibility = View.VISIBLE
        mInput = mRootView.findViewById<EditText>(R.id.et_title_input).apply {
            setOnEditorActionListener(this@SearchFragment)
        }
        mSearch = mRootView.findViewById(R.id.tv_title_search)
        contentFilter.add("videos")
        mSearch.setOnClickListener {
            doSearch()
        }
        // On reaching the end, cancels any running video request and appends the next page through
        // handleResult; on error the loader is hidden and the message is shown.
        rv_items!!.addOnScrollListener(object : OnScrollBelowItemsListener() {
            override fun onScrolledDown(rv: RecyclerView) {
                if (null !== nextPageUrl) {
                    lottieAnimationView!!.visibility = View.VISIBLE
                    lottieAnimationView!!.playAnimation()
                    if (null !== nextPageUrl) {
                        if (searchDisposable != null) {
                            DisposableHelper.dispose(searchDisposable!!)
                        }
                        val observer = ConsumerSingleObserver<ListExtractor.InfoItemsPage<InfoItem>>({ result ->
                            nextPageUrl = result.nextPage
                            val resultList = result.items
                            handleResult(resultList, false)
                        }, { throwable ->
                            lottieAnimationView!!.visibility = View.GONE
                            Common.showOkAlert(requireContext(), throwable.message.toString())
                        })
                        ExtractorHelper.getMoreSearchItems(0, searchString, contentFilter, sortFilter, nextPageUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(observer)
                        // Stored so the next scroll, doSearch or onDestroy can cancel this page
                        // request.
                        searchDisposable = observer
                    }
                }
            }
        })
        return mRootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Disposing both observers stops their callbacks from reaching views after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (searchDisposable != null) {
            DisposableHelper.dispose(searchDisposable!!)
        }
        playlistDisposable?.let { DisposableHelper.dispose(it) }
    }

    /**
     * Converts the adapter position into an index among FeedBean items only, because the player
     * gets the filtered list; for [FeedBean A, other, FeedBean B], position 2 gives index 1. The
     * item at the position must be a FeedBean, or the cast throws.
     */
    override fun onItemClickListener(position: Int) {
        val tempList = ArrayList<FeedBean>()
        val viewData = videoBeans[position] as FeedBean
        for (feedBean in videoBeans) {
            if (feedBean is FeedBean) {
                tempList.add(feedBean)
            }
        }
        val index = tempList.indexOf(viewData)
        keyword = null
        activity?.run {
            IronInterstitialUtils.instance
                .showInterstitialAd(GotoPlayerAdsListener(requireActivity(), index, tempList))
        }
    }

    /**
     * Requires a URL with at least one "="; ids[1] is the part between the first and second "=",
     * so "...?list=ABC" names the list "name_ABC". PlayListItems answers through onGotItems or
     * onFailedGotItems.
     */
    override fun onListClickListener(position: Int) {
        val data = listBeans[position] as RecomData
        val ids = data.url!!.split("=")
        if (ids.size < 2) {
            return
        }
        val url = data.url!!
        val currentThumbnailUrl = data.thumbnailUrl!!
        // Only thumbnail URLs longer than 35 characters set the id, and otherwise the previous
        // value stays.
        if (currentThumbnailUrl.length > 35) {
            selectedCoveryId =
                data.thumbnailUrl!!.substring(23, 34)
        }
        keyword = null
        PlayListItems.getDataByListID(
            url,
            requireActivity(),
            (listBeans[position] as RecomData).name + "_" + ids[1],
            this,
            true
        )
    }

    /**
     * Returning false leaves the event to the editor's default handling even after a search is
     * started.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch()
        }
        return false
    }

    /**
     * Clears the shown videos and resets paging before the input is checked, so an empty keyword
     * also empties the list and then shows a toast.
     */
    @SuppressLint("CheckResult")
    fun doSearch() {
        videoBeans.clear()
        mAdapter.setData(videoBeans)

        lottieAnimationView!!.playAnimation()
        lottieAnimationView!!.visibility = View.VISIBLE
        nextPageUrl = null
        rv_items!!.smoothScrollToPosition(0)

        keyword = mInput.text.toString().trim()
        if (!TextUtils.isEmpty(keyword)) {
            val searchKeyword = keyword!!
            searchString = searchKeyword
            if (searchDisposable != null) {
                DisposableHelper.dispose(searchDisposable!!)
            }
            playlistDisposable?.let { DisposableHelper.dispose(it) }
            // Shadows the field: the playlist request asks only for "playlists", while the video
            // request further down uses the field's "videos" filter.
            val contentFilter: MutableList<String> = ArrayList()
            var request: Single<SearchInfo>? = null
            // On a fresh search, playlists are queried in addition to the video search below
            if (null === nextPageUrl) {
                contentFilter.add("playlists")
                listBeans.clear()
                listAdapter.data.clear()
                listAdapter.notifyDataSetChanged()
                request =
                    ExtractorHelper.searchFor(0, searchKeyword, contentFilter, sortFilter).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                val playlistObserver = ConsumerSingleObserver<SearchInfo>({ result ->
                    if (result.relatedItems.size > 0) {
                        handleResult(result.relatedItems, true)
                    }
                }, { })
                request.subscribe(playlistObserver)
                // Kept apart from the video observer so both can be disposed.
                playlistDisposable = playlistObserver
            }
            request =
                ExtractorHelper.searchFor(0, searchKeyword, this@SearchFragment.contentFilter, sortFilter).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            // An empty first page and an error both fall back to searchByYTApi, and an error also
            // increments Global's extractorFailedCount.
            val videoObserver = ConsumerSingleObserver<SearchInfo>({ result ->
                nextPageUrl = result.nextPage
                if (result.relatedItems.size > 0) {
                    handleResult(result.relatedItems, true)
                } else {
                    searchByYTApi()
                }
            }, {
                searchByYTApi()
                Global.instance().extractorFailedCount++
            })
            request.subscribe(videoObserver)
            searchDisposable = videoObserver
            // Only keywords of two or more characters are logged.
            if (keyword!!.length > 1) {
                Common.logEvent("SearchKeyword", "keyword", keyword!!)
            }
            if (mInput.context != null) {
                val imm = mInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mInput.windowToken, 0);
            }
        } else {
            ToastHelper.showToast(requireContext(), getString(R.string.text_inputkeywords));
        }
    }

    /**
     * Playlist items become RecomData, with the first thumbnail if there is one. Every other item
     * is cast to StreamInfoItem and becomes a FeedBean. The result is handed to onFinishedLoading
     * whatever isPlaylist says.
     */
    fun handleResult(items: List<InfoItem>, isPlaylist: Boolean) {
        val videoItems: ArrayList<Any> = ArrayList()
        for (item in items) {
            if (item.infoType == InfoItem.InfoType.PLAYLIST) {
                val item = item as PlaylistInfoItem
                val recomData = RecomData()
                recomData.setStreamCount(item.streamCount)
                recomData.setUrl(item.url)
                recomData.setName(item.name)

                if (item.thumbnails.size > 0) {
                    recomData.setThumbnailUrl(item.thumbnails[0].url)
                }
                recomData.setUploader(item.uploaderName)
                videoItems.add(recomData)
            } else {
                val feedBean = FeedBean()
                // Takes the text after the last "v=": ".../watch?v=abc" gives "abc", and a URL
                // without "v=" is kept whole.
                feedBean.id = item.url.split("v=").last()
                feedBean.title = item.name
                val streamItem = item as StreamInfoItem
                val statisticsNoShow =
                    StatisticsNoShow()
                statisticsNoShow.viewCount = streamItem.viewCount.toDouble()
                // Integer division by 60 truncates before the conversion, so 150 gives 2.0.
                statisticsNoShow.duration =
                    (streamItem.duration / 60).toDouble()
                feedBean.statisticsNoShow = statisticsNoShow
                videoItems.add(feedBean)
            }
        }
        onFinishedLoading(videoItems)
    }

    /**
     * A pending keyword, such as one passed in the arguments, is searched right away; otherwise
     * the input gets focus and the keyboard is requested.
     */
    override fun onResume() {
        super.onResume()
        if (keyword != null && keyword?.length != 0) {
            mInput.setText(keyword)
            doSearch()
            return
        }
        val window = requireActivity()
        if (mInput.context != null) {
            if (mInput.requestFocus()) {
                val imm = mInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // If the keyboard cannot be shown now, the window is asked to show it when it gains
                // focus.
                val r = imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT)
                if (!r) {
                    window.window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    )
                }
            }
        }
    }

    /**
     * Builds a query map with up to 50 embeddable videos for Global.regionCode and passes it to
     * YouTubeUtilsLambda, whose result must be an ArrayList. No scheduler is set, so the source
     * runs on the thread that subscribes. The observer replaces searchDisposable, so later
     * searches and onDestroy can cancel it.
     */
    fun searchByYTApi() {
        val activity: FragmentActivity = requireActivity()
        val key: String = searchString ?: return
        val query = HashMap<String, String>()
        query["part"] = "snippet"
        query["key"] = ConfigEntity.apiKey
        query["maxResults"] = "50"
        query["type"] = "video"
        query["videoEmbeddable"] = "true"
        query["regionCode"] = Global.regionCode
        query["q"] = key
        val weakActivity = Ref.ObjectRef<WeakReference<FragmentActivity>>()
        weakActivity.element = WeakReference<FragmentActivity>(activity)
        searchDisposable = Single.create(YouTubeUtilsLambda(query, weakActivity, 0))
            .subscribeWith(ConsumerSingleObserver<Any>({ result ->
                onFinishedLoading(result as java.util.ArrayList<Any>)
            }, { throwable ->
                Common.showOkAlert(requireContext(), throwable.localizedMessage)
            }))
    }

    /**
     * Stops the loader, then picks the target by the first element only. A RecomData first element
     * replaces the playlist grid and returns from this method, because run is inline. Anything
     * else is appended to videoBeans: two pages of 20 give 40 rows. A null or empty list leaves
     * videoBeans as is but still refreshes mAdapter.
     */
    fun onFinishedLoading(data: java.util.ArrayList<Any>?) {
        lottieAnimationView!!.cancelAnimation()
        lottieAnimationView!!.visibility = View.GONE
        val isListLoad = data != null && data.size > 0 && data[0] is RecomData
        run {
            if (isListLoad) {
                listBeans = data!!
                listAdapter.data.clear()
                listAdapter.data.addAll(data)
                listAdapter.notifyDataSetChanged()
                return
            }
            val isLoadEnd = (data == null || data.isEmpty())
            val fullList = videoBeans
            if (!isLoadEnd) {
                fullList.addAll(data!!)
            }
            mAdapter.setData(fullList)
        }
    }

    /**
     * Called by PlayListItems after a playlist click. When selectedCoveryId has exactly 11
     * characters and Global reports reachedQuota, it becomes the id of the first item, so items
     * must not be empty. Playback then starts at index 0 after the interstitial.
     */
    override fun onGotItems(items: java.util.ArrayList<FeedBean>) {
        PlayListItems.adClosed = false
        if (selectedCoveryId != null && selectedCoveryId!!.length == 11) {
            val realLiveGot = Global.instance()
                .reachedQuota
            if (realLiveGot) {
                items[0].id = selectedCoveryId!!
            }
        }
        keyword = null
        activity?.run {
            IronInterstitialUtils.instance
                .showInterstitialAd(GotoPlayerAdsListener(requireActivity(), 0, items))
        }
    }

    /**
     * A failed playlist load does nothing, so that click has no visible effect.
     */
    override fun onFailedGotItems() {
    }
}
