/*
 * Shows the user's saved videos and syncs them with an account. On each resume the local
 * favourites are loaded into ytFeed, and refreshList rewrites the items and copies them into mData
 * for the adapter. syncFav needs a saved "Email"; without one it opens LoginActivity, and a
 * RESULT_OK return calls syncFav again. The server reply is written back to the same local store
 * and shown. Clicking an item shows an interstitial ad, and the player opens only after the ad
 * closes.
 */
package com.altenor.apps.collect

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.apis.FavApi
import com.altenor.apps.framework.base.BaseMainFragment
import com.altenor.apps.member.LoginActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.ResultMessage
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.recommend.ListItemClickListener
import com.altenor.apps.search.SearchResultAdapter
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.NavigationHelper
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.decrypt
import com.altenor.apps.xuefeng.decryptID
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class CollectFragment : BaseMainFragment(), ListItemClickListener {

    lateinit var mRootView: View
    lateinit var mList: RecyclerView
    /**
     * Filled only by refreshList, which replaces its whole contents; onItemClickListener casts
     * entries to FeedBean.
     */
    val mData = ArrayList<Any>()
    var mAdapter: SearchResultAdapter? = null
    /**
     * Holds the running sync request so that a new sync or onDestroy can dispose it and stop its
     * callbacks.
     */
    var dataDisposable: ConsumerSingleObserver<ResultMessage<YoutubeFeed>>? = null
    /**
     * The feed last loaded from local storage; syncFav sends it to FavApi.getFavs.
     */
    var ytFeed: YoutubeFeed = YoutubeFeed()
    var progressDialog : ProgressDialog? = null

    /**
     * The request code is not checked, so any RESULT_OK return, including from LoginActivity (code
     * 0), starts a sync.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK){
            Log.i("Tag", "Going to sync")
            syncFav()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        this.mRootView = inflater.inflate(R.layout.fragment_collect_list, null, false);
        mRootView.findViewById<TextView>(R.id.tv_title_name).text = getString(R.string.text_savedlist)
        mList = mRootView.findViewById(R.id.items_list)
        mList.layoutManager = LinearLayoutManager(context)
        // Starts empty and gets its rows from refreshList through setData.
        mAdapter = SearchResultAdapter(requireActivity(), ArrayList(), this)
        mList.adapter = mAdapter
        val ivRight = mRootView.findViewById<ImageView>(R.id.iv_title_right)
        ivRight.visibility = View.VISIBLE
        // Title-bar action: sync the saved list with the account
        ivRight.setOnClickListener { syncFav() }

        val nTextView = mRootView.findViewById<TextView>(R.id.tv_logout)
        // Log out: forget the saved account and hide the button
        nTextView.setOnClickListener {
            // With an empty value, syncFav's isEmpty check sends the next sync to LoginActivity.
            Helper(mRootView.context).saveStringData("Email", "")
            nTextView.visibility = View.GONE
        }

        Log.i("info","created")
        return mRootView
    }

    override fun onListClickListener(position: Int) {

    }

    /**
     * Rebuilds a FeedBean-only list and finds the clicked id in it. For example, with [A, B, C]
     * and a click on B, index becomes 1. If ids repeat, the last match wins.
     */
    override fun onItemClickListener(position: Int) {
        val mData_tmp = ArrayList<FeedBean>()
        val item = mData[position] as FeedBean
        val id = item.id
        var index: Int = 0
        mData.forEach {
            if (it is FeedBean) {
                mData_tmp.add(it)
                if (it.id == id) {
                    index = mData_tmp.size - 1
                }
            }
        }
        requireActivity()
        // Navigation happens only in onAdClosed; onShowing does nothing.
        IronInterstitialUtils.instance.showInterstitialAd(object : IronInterstitialUtils.InterAdsListener{
            override fun onAdClosed() {
                NavigationHelper.openYTPlayerWithId(
                    context = requireActivity(),
                    videoId = mData_tmp.get(index).id,
                    relatedList = mData_tmp,
                    position = index
                )
            }
            override fun onShowing() {

            }
        })


    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        dataDisposable?.dispose()
        dataDisposable = null
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        val emptyView: TextView? = mRootView.findViewById<TextView>(R.id.empty_view)
        // Runs on every resume. An empty result still replaces ytFeed but skips refreshList, so
        // the rows shown earlier stay.
        Historyservice(requireContext(), Common.localFavorite).history.subscribe {
            ytFeed = (it as YoutubeFeed)
            if(ytFeed.items.size > 0){
                refreshList(ytFeed)
                emptyView?.visibility = View.GONE
            }
            else{
                emptyView?.visibility = View.VISIBLE
            }


        }


        // The logout button is shown only when an account e-mail is saved
        val textView = mRootView.findViewById<TextView>(R.id.tv_logout)
        val shareUtil =  Helper(getContext())
        val Email =  shareUtil.loadStringData("Email")

        // An address longer than 3 characters counts as logged in; "a@b" keeps the button hidden.
        if(Email!!.length > 3){
            textView.setVisibility(View.VISIBLE)
        }


    }

    fun refreshList(feed: YoutubeFeed?) {

        // On a null or empty feed, only an alert is shown and mData stays as it was.
        if (feed == null || feed.items.isEmpty()) {
            Common.showOkAlert(requireContext(), "\u60a8\u8fd8\u6ca1\u6709\u6536\u85cf\u4efb\u4f55\u89c6\u9891\u5185\u5bb9\n" +
                    "You have not collect any video")
            return
        }

        for(i in feed.items) {
            // An id of exactly 11 characters, or one containing "&t=", is kept as is. Any other
            // id, for example one of 20 characters, is decoded along with its title. The items
            // change in place, so ytFeed holds the rewritten values afterwards.
            if(i.id.length != 11 && !i.id.contains("&t=")){
                i.id = i.id.decryptID()
                i.title = i.title.decrypt()
            }
            i.statisticsNoShow = null
        }

        mData.apply {
            clear()
            addAll(feed.items)
        }
        mAdapter.apply {
            this!!.setData(mData)
        }

    }

    fun syncFav(){
        val message = getString(R.string.syncing)
        // One dialog is reused across syncs and dismissed in onDestroy.
        if(progressDialog == null){
            progressDialog = ProgressDialog(requireContext())
        }

        progressDialog?.let {
            it.setCancelable(false)
            it.setMessage(message)
            it.show()
        }


        val Email =  Helper(getContext()).loadStringData("Email")

        // Without an account, the dialog closes and login opens; onActivityResult restarts the
        // sync.
        if (Email == null || Email.isEmpty()){
            progressDialog?.dismiss()
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            startActivityForResult(intent,0)
            return
        }
        // Cancels a previous sync that is still running so that its reply cannot overwrite this
        // one.
        dataDisposable?.let { DisposableHelper.dispose(it) }
        FavApi.getFavs(ytFeed,requireActivity(),Email).subscribeWith (ConsumerSingleObserver<ResultMessage<YoutubeFeed>>(
            {
                run {
                    // Code 0 is success. A non-empty list is stored under Common.localFavorite,
                    // the key onResume reads, and then shown.
                    if(it.code == 0){
                        if(it.result != null) {
                            val data = it.result as YoutubeFeed
                            if(data.items.size != 0){
                                Common.showOkAlert(requireContext(),R.string.syncsuccess)
                                Historyservice(requireContext(), Common.localFavorite).saveItemToJson(data.items[0], 0, data.items as ArrayList<FeedBean>).subscribe {}
                                refreshList(it.result as YoutubeFeed)
                                // This leaves only the run block, so the dialog is still dismissed
                                // below.
                                return@run
                            }

                        }
                        // Reached on success when the result is null or has no items.
                        Common.showOkAlert(requireContext(), getString(R.string.text_favIsEmpty))
                    }
                    else {
                        // Any non-zero code shows the server's message.
                        Common.showOkAlert(requireContext(), it.message!!)

                    }
                }
                progressDialog?.dismiss()
            },
            {
                // The error path also closes the dialog, so the non-cancelable dialog cannot stay
                // open.
                System.out.print("FavApi failed")
                Common.showOkAlert(requireContext(), getString(R.string.syncFailed))
                progressDialog?.dismiss()
            })).apply {
            // Kept so that the next syncFav or onDestroy can dispose it.
            dataDisposable = this
        }
    }

}
