/*
 * Shows a grid of feed entries and lets the user step one level into an entry's child path, which
 * is fetched over the network. onCreateView reads an initial list, an optional entry and a base
 * path from the arguments, then calls fetchData if an entry was given and displayData otherwise.
 * Tapping an entry with no childPath opens the player on listBean. Tapping one with a childPath
 * saves the current list in parentListBean and fetches the child list. The back callback restores
 * that saved list once, then navigates up.
 */
package com.altenor.apps.playlist.cutom

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.apis.NetUtils
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.recommend.ListItemClickListener
import com.altenor.apps.search.SearchResultAdapter
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.NavigationHelper
import com.altenor.apps.utils.ToastHelper
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.decrypt
import com.altenor.apps.xuefeng.decryptID
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class CustomVideoListFragment : Fragment(), ListItemClickListener {

    /**
     * The entry whose child list is being shown; null while the top-level list is shown.
     */
    private var curBean: FeedBean? = null
    /**
     * Snapshot of the list taken before stepping into a child. When it is non-null, back restores
     * it instead of leaving the fragment; displayParentData clears it, so only one level is
     * remembered.
     */
    private var parentListBean: ArrayList<Any>? = null
    private var mTitleString: String = ""
    private lateinit var mTitle: TextView
    private lateinit var mRootView: View
    private lateinit var mBack: View
    private var mItemList: RecyclerView? = null

    private var mAdapter: SearchResultAdapter? = null

    /**
     * Grid column count. The fetched feed's pageInfo overwrites it, and displayData forces it to 1
     * under the phone package.
     */
    private var columns:Int? = 1
    private var mPath:String = ""
    /**
     * listAny feeds the adapter and listBean holds the same items as FeedBean for the player.
     * Keeping them in step lets a clicked item's position map to its player index.
     */
    private var listAny: ArrayList<Any> = ArrayList()
    private val listBean: ArrayList<FeedBean> = ArrayList()


    /**
     * Holds the pending fetch so that a newer fetch, a back press or onDestroy can dispose it.
     */
    private var dataDisposable: ConsumerSingleObserver<Any>? = null

    private var mDesc : String?  = null


    /**
     * Builds a new GridLayoutManager, passes the same column count to the adapter, gives the
     * adapter a copy of listAny and scrolls to the top.
     */
    private fun displayData(){
        //手机端每行显示1个
        val isPhone = requireActivity().packageName == "com.altenor.chinesedrama"
        if(isPhone){
            columns = 1
        }
        mItemList!!.layoutManager = GridLayoutManager(context, columns!!)

        mAdapter!!.run {
            columns = this@CustomVideoListFragment.columns!!
            setData(ArrayList(listAny))
        }
        mItemList?.scrollToPosition(0)
    }

    private var scrollPosition = 0
    /**
     * Shows the saved parent list and returns to scrollPosition, the index of the entry that was
     * tapped. Clearing parentListBean makes the next back press navigate up.
     */
    private fun displayParentData(pListBean: ArrayList<Any>){
        mAdapter!!.setData(ArrayList<Any>().apply {  addAll(pListBean)  })
        mItemList?.scrollToPosition(scrollPosition)
        parentListBean = null
    }

    @SuppressLint("CheckResult")
    private fun fetchData() {
        // For example, with mPath "/root" and childPath "sub", headPath is "sub" and parentPath
        // stays "/root", so childDir is "/root/sub". A childPath that starts with "/" is used as
        // it stands.
        val headPath = curBean?.childPath.toString().split("/").first()
        val parentPath = mPath.replace(headPath,"")
        val childDir = "$parentPath/${curBean?.childPath}"
        val path = if(curBean?.childPath.toString().indexOf("/") == 0){
            curBean?.childPath.toString()
        }else{
            childDir
        }
        Common.logEvent("ClickedChildPath", "Path", path.replace("/", ""))
        // Both lists are emptied first so that they hold only the new response.
        listAny.clear()
        listBean.clear()

        // Disposes the earlier fetch so that a late result cannot append to the lists that were
        // just cleared.
        dataDisposable?.let {
            DisposableHelper.dispose(it)
        }

        dataDisposable = NetUtils.getFeed(requireActivity(), path)
                .subscribeWith(ConsumerSingleObserver<Any>(
                    Consumer<Any> {
                        (it as YoutubeFeed).run{
                            // On an empty response displayData is not called, so the adapter keeps
                            // showing what it showed before.
                            if (this.items.size > 0) {
                                columns = this.pageInfo!!.columns

                                // Walks the list backwards so that removeAt(i) does not shift the
                                // indices still to be visited.
                                for(i in this.items.size - 1 downTo 0){
                                    val obj = this.items[i]
                                    if(obj is FeedBean){
                                        // Ids of length 11, or ids containing "&t=", pass
                                        // unchanged; all other entries have their id run through
                                        // decryptID and their title through decrypt.
                                        if(obj.id.length != 11 && !obj.id.contains("&t=")) {
                                            obj.id = obj.id.decryptID()
                                            obj.title = obj.title.decrypt()
                                        }
                                        //与shouldShow中的过滤逻辑保持一致性
                                        if(!Common.shouldShow(obj.allowed, obj.blocked)){
                                            this.items.removeAt(i)
                                        }
                                    }
                                }


                                // The tapped entry's description is set on the first item left
                                // after filtering.
                                if(mDesc != null && mDesc!!.isNotEmpty() && this.items.isNotEmpty()){
                                    (this.items[0] as FeedBean).description = mDesc
                                }

                                listAny.addAll(this.items)
                                listBean.addAll(this.items)

                                displayData()
                            }
                        }
                    },
                    Consumer<Throwable> {
                        // On failure the error message is shown as a toast and the lists stay
                        // empty.
                        ToastHelper.showToast(
                            requireContext(),
                            it.message ?: "Get data error"
                        )
                    }))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mRootView = inflater.inflate(R.layout.fragment_video_list, null, false)

        mTitleString = getString(R.string.videoList)

        // "result" seeds the initial list, "bean" is the entry to open, and "path" is the base
        // path that fetchData uses.
        requireArguments().run {
            getSerializable("result")?.also {
                listAny.addAll(it as ArrayList<Any>)
                listBean.addAll(it as ArrayList<FeedBean>)
            }

            getSerializable("bean")?.also {
                curBean = it as FeedBean
                mTitleString = curBean!!.title!!
                mDesc = curBean?.description
            }

            getString("path")?.also {
                mPath = it
            }

        }

        // The callback is bound to this fragment's lifecycle, so it stops intercepting back once
        // the fragment is gone.
        requireActivity().onBackPressedDispatcher.addCallback(this) {

            val bean = parentListBean
            if(bean != null){
                dataDisposable?.let {
                    DisposableHelper.dispose(it)
                }
                // listAny is swapped to the saved list and listBean is rebuilt from it. The title
                // goes back to mTitleString, which is the argument bean's title or the videoList
                // string.
                listAny = bean
                listBean.clear()
                listBean.addAll(bean as ArrayList<FeedBean>)
                curBean = null
                mTitle.text = mTitleString
                displayParentData(bean)
            }else{
                NavHostFragment.findNavController(this@CustomVideoListFragment).navigateUp()
            }

        }

        mItemList = mRootView.findViewById(R.id.items_list)
        mAdapter = SearchResultAdapter(requireActivity(), listAny, this)
        mItemList!!.layoutManager = GridLayoutManager(context, columns!!)
        mItemList!!.adapter = mAdapter
        mBack = mRootView.findViewById(R.id.tv_title_back)
        // Routes the on-screen back button through the dispatcher so that it takes the same
        // restore-or-navigate path.
        mBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        mBack.visibility = View.VISIBLE

        mTitle = mRootView.findViewById(R.id.tv_title_name)
        mTitle.text = mTitleString

        //有子目录时从网络获取数据
        if(curBean != null){
            fetchData()
        }else{
            displayData()
        }
        return mRootView
    }

    /**
     * Disposes any fetch still pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataDisposable?.run{
            DisposableHelper.dispose(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        System.out.print("On Destory view")
    }

    /**
     * The position is bounds-checked against listAny. The entry's index in listBean becomes the
     * player's starting index.
     */
    override fun onItemClickListener(position: Int) {
        if (listAny?.isNotEmpty() == true && position < listAny.size) {
            val bean = listAny[position]
            if (bean is FeedBean) {
                if(TextUtils.isEmpty(bean.childPath)){
                    NavigationHelper.gotoUGCPlayer(listBean.indexOf(bean), requireActivity(), listBean)
                }else{
                    curBean = bean
                    mTitle.text = bean.title
                    mDesc = bean.description

                    // Takes a copy because fetchData clears listAny; otherwise the saved parent
                    // list would be emptied too.
                    parentListBean = ArrayList<Any>().apply {
                        addAll(listAny)
                    }

                    scrollPosition = position

                    fetchData()
                }
            }
        }
    }

    override fun onListClickListener(position: Int) {
    }

    override fun onResume() {
        super.onResume()

        // Asks for an interstitial ad to be loaded every time the fragment resumes.
        IronInterstitialUtils.instance.loadIronInterAds()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
