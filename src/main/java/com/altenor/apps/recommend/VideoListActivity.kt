/*
 * Shows a list of FeedBean items passed in by the launching screen, returns the picked item to the
 * caller as an activity result, and on the saved-list page can sync favourites through FavApi.
 * onCreate hands the "relatedList" extra to putParam, which fills mData (read by the adapter) and
 * ytFeed (the payload syncFav sends). A click builds the result only after the interstitial ad
 * closes. syncFav needs a stored email; without one it opens LoginActivity, and onActivityResult
 * runs the sync again when that returns RESULT_OK.
 */
package com.altenor.apps.recommend

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.IronSource
import com.altenor.apps.AppExtend
import com.altenor.apps.apis.FavApi
import com.altenor.apps.databinding.FragmentRecommentListBinding
import com.altenor.apps.databinding.LayoutTitleNormalBinding
import com.altenor.apps.member.LoginActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.PageInfoBean
import com.altenor.apps.model.ResultMessage
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.search.SearchResultAdapter
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.apps.xuefeng.Iron.IronBannerUtils
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.decrypt
import com.altenor.apps.xuefeng.decryptID
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class VideoListActivity : AppCompatActivity(), ListItemClickListener {
    /**
     * The adapter holds this same list, so putParam refills it in place and callers must then call
     * notifyDataSetChanged.
     */
    private val mData = ArrayList<Any>()
    private var mAdapter: SearchResultAdapter? = null
    private var mItemList: RecyclerView? = null
    private var ytFeed: YoutubeFeed = YoutubeFeed()
    /**
     * In-flight sync subscription; it is disposed before a new request and in onDestroy so an
     * earlier request's callbacks stop running.
     */
    private var dataDisposable: ConsumerSingleObserver<ResultMessage<YoutubeFeed>>? = null
    private lateinit var  binding: FragmentRecommentListBinding
    private var progressDialog: ProgressDialog? = null
    private lateinit var mBack:View
    lateinit var includBinding: LayoutTitleNormalBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentRecommentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includBinding=binding.ltTop
        // The launching intent must carry "relatedList", since casting a null extra to this
        // non-null type throws.
        val myData=intent.getSerializableExtra("relatedList") as ArrayList<FeedBean>
        // Runs before the adapter is built so the first layout already shows the list.
        putParam(myData)
        mItemList = this.findViewById(R.id.items_list)
        mAdapter = SearchResultAdapter(this,mData,this)
        val mgr = LinearLayoutManager(AppExtend.context)
        mItemList!!.layoutManager = mgr;
        mItemList!!.setAdapter(mAdapter)
        mBack=this.findViewById(R.id.tv_title_back)
        mBack.setOnClickListener(View.OnClickListener {
            finish()
        })
        mBack.visibility=View.VISIBLE
        val llAds = this.findViewById<LinearLayout>(R.id.llAds)
        IronBannerUtils.loadBanner(this, llAds)
        val pagetitle=intent.getStringExtra("PageTitle");
        includBinding.tvTitleName.setText(pagetitle);
        // The sync button appears only when the passed title equals the saved-list string.
        if (pagetitle==getString(R.string.text_savedlist)) {
            includBinding.ivTitleRight.visibility=View.VISIBLE
            includBinding.ivTitleRight.setOnClickListener{
                syncFav()
            }
        }
        supportActionBar?.hide()
    }

    override fun onDestroy() {
        if(dataDisposable!=null) DisposableHelper.dispose(dataDisposable!!)
        progressDialog?.dismiss()
        super.onDestroy()
        dataDisposable=null
    }

    override fun onItemClickListener(position: Int) {
        IronInterstitialUtils.instance.showInterstitialAd(object :
            IronInterstitialUtils.InterAdsListener{
            override fun onAdClosed() {
                var yid = (mData[position] as FeedBean).id
                var returnid = 0
                val allItems=ArrayList<FeedBean>()
                // Picks the last FeedBean whose id equals the clicked one, counting only FeedBean
                // entries; e.g. ids [a, b, a] with position 0 clicked gives returnid 2, and no
                // match leaves 0.
                for (item in mData) {
                    if (item is FeedBean) {
                        allItems.add(item)
                        if (item.id == yid) {
                            returnid = allItems.size - 1;
                        }
                    }
                }
                val itemObj = allItems.get(returnid)
                var timenum: Int = 0
                // An id like "abc&t=95" yields VideoId "abc" and POSITION 95; without the suffix
                // POSITION stays 0, and a non-numeric suffix makes toInt throw.
                val videoArr = itemObj.id.split("&t=")
                if (videoArr.size > 1) timenum = videoArr[1].toInt();
                yid = videoArr[0]
                val setRes = Intent()
                setRes.putExtra("POSITION", timenum)
                setRes.putExtra("VideoId", yid)
                // Index into the returned allItems list, not into mData.
                setRes.putExtra("position", returnid)
                setRes.putExtra(
                    "relatedList",
                    allItems
                )
                setResult(RESULT_OK, setRes)
                finish()
            }

            override fun onShowing() {
            }

        })

    }

    override fun onListClickListener(id: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful login comes back here, so the sync continues without a second tap.
        if (resultCode == RESULT_OK) {
            Log.i("Tag", "Going to sync")
            syncFav()
        }
    }

    /**
     * ytFeed.items gets the same list object and mData gets the same FeedBean instances, so the
     * in-place changes below show in both.
     */
    fun putParam(myData:ArrayList<FeedBean>) {
        mData.clear()
        mData.addAll(myData)
        ytFeed.items=myData
        ytFeed.pageInfo=PageInfoBean()
        myData.forEach {
            // Ids of length 11 or carrying "&t=" are left as they are; any other id is passed
            // through decryptID and its title through decrypt.
            if (it.id.length != 11 && !it.id.contains("&t=")) {
                it.id= it.id.decryptID()
                it.title= it.title.decrypt()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    fun syncFav() {
        val ProgressBarMsg = getString(R.string.syncing)
        // The dialog is created once and reused across syncs; it cannot be cancelled, so only the
        // callbacks below or the login branch close it.
        if (progressDialog==null)
            progressDialog= ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage(ProgressBarMsg)
        progressDialog!!.show()
        val email=Helper(AppExtend.context).loadStringData("Email")
        // A null or empty stored email sends the user to login; request code 0 leads back to
        // onActivityResult.
        if(email==null || email.isEmpty()) {
            progressDialog?.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            startActivityForResult(intent, 0)
            return
        }
        if(dataDisposable!=null) DisposableHelper.dispose(dataDisposable!!)
        dataDisposable=FavApi.getFavs(ytFeed,this,email).subscribeWith(ConsumerSingleObserver(
            {
                // Code 0 means success; a non-empty result is saved to the local favourites store,
                // then replaces the shown list.
                if( it.code==0) {
                    if(it.result!=null && (it.result as YoutubeFeed).items.size!=0) {
                        Common.showOkAlert(this, R.string.syncsuccess)
                        val sq=Historyservice(this,Common.localFavorite)
                        // The returned completion is subscribed with an empty callback and not
                        // kept, so it is not disposed with dataDisposable.
                        sq.saveItemToJson((it.result as YoutubeFeed).items[0], 0,(it.result as YoutubeFeed).items as ArrayList<FeedBean>).subscribe {
                        }
                        putParam((it.result as YoutubeFeed).items as ArrayList<FeedBean>);
                        mAdapter?.notifyDataSetChanged()
                    }
                    else
                    {
                        Common.showOkAlert(this, getString(R.string.text_favIsEmpty))
                    }
                }else
                {
                    // A non-zero code relies on the server message being non-null.
                    Common.showOkAlert(this, it.message!!)
                }
                progressDialog?.dismiss()
            },
            {
                // Network or parsing errors land here; the dialog is dismissed on this path too.
                Common.showOkAlert(this, getString(R.string.syncFailed))
                System.out.print("FavApi failed")
                progressDialog?.dismiss()
            }
        ))

    }
}
