/*
 * HomeFragment builds a tabbed pager of MovieFragment pages from a menu list held in the shared
 * Global instance. onCreateView restores that menu and the ad source from saved state, inflates
 * the binding once and registers a back-press handler. onResume fetches the menu when Global has
 * none, and fetchConfig retries through Global.serverList on error, passing results to initView.
 * The menu and ad source are written back in onSaveInstanceState, and the pending request observer
 * is disposed before each new fetch and in onDestroy.
 */
package com.altenor.apps.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altenor.apps.apis.MenuEntity
import com.altenor.apps.apis.NetUtils
import com.altenor.apps.databinding.FragmentHomeBinding
import com.altenor.apps.framework.base.BaseMainFragment
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.ToastHelper
import com.altenor.apps.xuefeng.Config
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.altenor.chinesedrama.R
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import java.util.Random

class HomeFragment:BaseMainFragment() {
    var _binding: FragmentHomeBinding?=null
    /**
     * Index into Global.serverList of the next server to try; it grows on every failed fetch and
     * is never reset here.
     */
    private var failedCount = 0
    private val myGlobal = Global.instance()
    private val TAG = "HomeFragment"
    /**
     * Time of the last back press that only showed the toast, compared against WAIT_TIME so that a
     * second press within 2000 ms exits.
     */
    private var TOUCH_TIME: Long=0
    private val WAIT_TIME = 2000L
    /**
     * Observer of the in-flight menu request, kept so it can be disposed before a new request or
     * on destroy.
     */
    private var dataDisposable:ConsumerSingleObserver<ArrayList<MenuEntity>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val state:Bundle? = savedInstanceState
        val menuConfigJson =  state?.getString("menuConfig")
        if (menuConfigJson!=null){
            val global = myGlobal
            // A malformed saved string leaves Global.menuConfig unchanged, because the exception
            // is swallowed.
            try {
                // The TypeToken keeps the generic list type, which Gson needs to build MenuEntity
                // elements.
                val listType = object : TypeToken<ArrayList<MenuEntity?>?>() {}.type
                global.menuConfig = Gson().fromJson<ArrayList<MenuEntity>>(menuConfigJson, listType)
                Log.i(TAG, "从本地获取到menu")
            }catch (e:Exception){}
            val adSource = savedInstanceState?.getString("AdSource")
            // Only a non-blank saved value replaces Global.adSource, and only when a menu string
            // was also saved.
            if ((adSource!=null)&&(!adSource.isBlank()))
                global.adSource = adSource
        }
        // The binding is inflated once per fragment instance, so initView runs here only on the
        // first call and only with a non-empty menu.
        if (_binding==null) {
            _binding = FragmentHomeBinding.inflate(layoutInflater,container,false)
            myGlobal.menuConfig?.let {
               if (it.size>0) initView(_binding!!.root,it)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            print("back pressed")

            // The exit dialog appears only after more than 1000 played videos and when Helper
            // allows ads; otherwise a double press within WAIT_TIME exits.
            if ((Global.instance().NoOfPlayedVideo > 1000)&&(Helper(requireActivity()).shouldLoadAds())) {        //弹出退出框
                val resource = requireActivity().resources
                val builder = AlertDialog.Builder(requireActivity())
                // Each message is split on "|" into a link (index 0) and the dialog text (index
                // 1); for example "link|Thanks" offers a Go button to "link" and shows "Thanks".
                var msgText: MutableList<String> = ArrayList(resource.getString(R.string.thanks_forUsing).split("|"))
                // Until the Go button has been used once, a random entry of exit_msgArray replaces
                // the thanks message.
                if (!Global.instance().exitBoxShowed){//随机显示
                    val msgArray: Array<String> = resource.getStringArray(R.array.exit_msgArray)
                    val index = Random().nextInt(msgArray.size)
                    msgText = ArrayList<String>(msgArray[index].split("|"))
                }
                builder.setTitle(R.string.text_confirmExit);
                builder.setMessage(msgText[1])
                builder.setPositiveButton(R.string.exit_App) { _, _->
                   requireActivity().finishAffinity();
                   Process.killProcess(Process.myPid())
                }
                // The Go button is added only when the link part is non-empty.
                if (msgText[0].isNotEmpty())
                    builder.setNeutralButton(R.string.text_Go){_, _ ->
                        myGlobal.exitBoxShowed = true;//只显示一次
                        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(msgText[0])))
                        requireActivity().finishAffinity()
                        Process.killProcess(Process.myPid())
                    }
                builder.setNegativeButton(R.string.text_cancel) { _, _->}
                builder.create().show()
            } else {
                //判断时间间隔
                if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                    requireActivity().finishAffinity();
                    Process.killProcess(Process.myPid())
                } else {
                    TOUCH_TIME = System.currentTimeMillis()
                    Toast.makeText(requireActivity(), R.string.press_again_exit, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return _binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops the pending request's callbacks so they are not delivered after the
        // fragment is destroyed.
        dataDisposable?.let {
            DisposableHelper.dispose(it)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // isPlaying is false while paused and set back to true in onResume.
        myGlobal.isPlaying = false
    }

    override fun onResume() {
        super.onResume()
        // With no menu from saved state or an earlier fetch, a request starts with an empty server
        // string.
        if (myGlobal.menuConfig==null) fetchConfig(_binding!!.root, "")
        myGlobal.isPlaying = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("AdSource",myGlobal.adSource)
        // Gson writes a null menu as the string "null", which parses back to null on restore.
        outState.putString("menuConfig", Gson().toJson(myGlobal.menuConfig))
        super.onSaveInstanceState(outState)
    }

    /**
     * Creates one MovieFragment page per entry, passing its path and an isFirst flag that is true
     * only for index 0; the list must be non-empty, because entry 0 is read below.
     */
    fun initView(rootView: View?, MenuEntrys:ArrayList<MenuEntity>){
        if (rootView==null) return
        val pages: FragmentPagerItems = FragmentPagerItems
            .with(rootView.context)
            .let { creator ->
            (0 until MenuEntrys.size).forEach{
                creator.add(
                    MenuEntrys[it].title,
                    MovieFragment::class.java,
                    Bundle().apply {
                        putString("path",MenuEntrys[it].path)
                        putBoolean("isFirst", it==0)
                    }
                )
            }
            creator
        }.create()
        val adapter  = FragmentPagerItemAdapter(childFragmentManager, pages)
        // The first tab is logged up front; later selections are logged by the listener, using the
        // position as the menu index.
        val firstTabTile = MenuEntrys[0].title
        Common.logEvent("MenuTaped", "menu", firstTabTile)
        rootView.findViewById<ViewPager>(R.id.vp_home_page).adapter = adapter
        val viewPagerTab:SmartTabLayout = rootView.findViewById(R.id.stl_home_tab)
        viewPagerTab.setViewPager(rootView.findViewById(R.id.vp_home_page))
        viewPagerTab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                Common.logEvent("MenuTaped", "menu", MenuEntrys[position].title)
            }
        })
    }

    /**
     * Replaces any earlier request with one to server using a suffix from Config; success stores
     * the list in Global and builds tabs if it is non-empty, and an error moves on to the next
     * server.
     */
    fun fetchConfig(view: View, server: String){
        Config()
        val suffix: String = Config.menuSuffix(requireActivity())
        dataDisposable?.let{
            DisposableHelper.dispose(it)
        }
        val observer = ConsumerSingleObserver<ArrayList<MenuEntity>>(
                Consumer<ArrayList<MenuEntity>> { data: ArrayList<MenuEntity> ->
                    myGlobal.menuConfig = data
                    if (data.size>0) {
                        Log.i(TAG,"重新 获取到menu")
                        initView(view,data)
                        Log.i(TAG,"渲染完")
                    }
                },
                Consumer<Throwable> { error: Throwable ->
            ToastHelper.showToast(requireContext(), "正加载数据")
            val logTitle = "menu"
            Common.logJsonError(logTitle, error.message.toString())
            Log.i(TAG,"changing server ")
            // try the next server from the list until all have failed
            if (failedCount < myGlobal.serverList.size) {
                val nextServer = myGlobal.serverList[failedCount]
                myGlobal.curServer = nextServer
                failedCount++
                fetchConfig(view, nextServer)
            } else {
                Common.showOkAlert(requireContext(), R.string.error_failedconnect)
            }
        })
        NetUtils.getHomeConfig(requireActivity(), server, suffix).subscribe(observer)
        // Stored after subscribing so that the next fetchConfig or onDestroy can dispose it.
        dataDisposable = observer
    }
}
