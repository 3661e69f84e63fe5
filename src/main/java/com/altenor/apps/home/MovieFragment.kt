/*
 * Shows a list of movie categories in a RecyclerView, loaded for the current path by a Retrofit
 * call wrapped in an RxJava Single. initView cancels any earlier request, installs a fresh adapter
 * and, when the response arrives, puts fixed cells (search, recently added, and on the first page
 * history and guess-you-like) ahead of the server categories. onCreateView restores path, isFirst
 * and the list from saved state, then either inflates the layout and loads, or reuses the cached
 * root view. dataDisposable is shared by initView and onDestroy, so only the latest request can
 * still deliver.
 */
package com.altenor.apps.home

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altenor.apps.apis.Apis
import com.altenor.apps.apis.MovieConfigCallback
import com.altenor.apps.apis.DefaultHttpJsonManager
import com.altenor.apps.apis.MovieConfig
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.ToastHelper
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import retrofit2.Call
import java.lang.ref.WeakReference

class MovieFragment : Fragment(), MainPageEventListener {
    var mRootView: View? = null
    /**
     * Holds the latest category subscription so a later initView or onDestroy can dispose it
     * before it delivers.
     */
    var dataDisposable: ConsumerSingleObserver<*>? = null
    lateinit var mContainer: RecyclerView
    /**
     * Only when true may the history and guess-you-like cells be added.
     */
    var isFirst: Boolean = false
    var mPath = ""
    /**
     * Rows given to the adapter, fixed cells first and then server categories; it is saved as JSON
     * in onSaveInstanceState.
     */
    var listCategory: ArrayList<Any> = arrayListOf()

    @SuppressLint("CheckResult")
    fun initView() {
        // requireActivity and requireContext below throw without an attached activity, so the
        // method stops here instead.
        if (activity == null || requireActivity().isFinishing) return
        // Cleared so repeated loads do not append the fixed cells twice.
        listCategory.clear()
        val mAdapter = MainListAdapter(requireContext(), requireActivity(), arrayListOf(), this, this)
        mContainer.adapter = mAdapter
        // Disposing the previous request keeps an older response from filling the new adapter.
        dataDisposable?.run {
            DisposableHelper.dispose(this)
        }
        val aty = requireActivity()
        val path = mPath
        val atyRef = WeakReference<Activity>(aty)
        val call: Call<Any> = DefaultHttpJsonManager.getInstance("")!!.retrofit.create(Apis::class.java).getCategory(path)
        // The request is enqueued only when the Single is subscribed, so building it sends nothing
        // yet.
        val single = Single.create<HashMap<String, MovieConfig>> { emitter ->
            call.enqueue(MovieConfigCallback(atyRef, aty, emitter))
        }
        val observer = ConsumerSingleObserver<HashMap<String, MovieConfig>>({ type ->
            if (Global.regionCode != "CN") {
                // The search cell is left out when the region code is "CN".
                listCategory.add(MovieConfig(Common.cellShapeSearch, getString(R.string.text_search), "", 1))
            }

            listCategory.add(MovieConfig(Common.cellShapeRecent, getString(R.string.text_recently_add), "", 1))

            if (isFirst && !Global.instance().histories.isNullOrEmpty()) {
                listCategory.add(
                    MovieConfig(
                        Common.cellShapeHistory,
                        getString(R.string.text_continuewatch),
                        "", 1
                    )
                )
            }
            if (isFirst && !Global.instance().guessULikes.isNullOrEmpty()) {
                var size = 1
                // Elvis binds tighter than the comparison, so a null list counts as 0; for example
                // 4 guesses give size 2, while 1 to 3 give size 1.
                if (Global.instance().guessULikes?.size ?: 0 > 3) {
                    size = 2
                }
                listCategory.add(
                    MovieConfig(
                        Common.cellShapeGussYouLike,
                        getString(R.string.text_guessyoulike),
                        "", size
                    )
                )
            }

            // Server categories follow the fixed cells, in the map's iteration order.
            listCategory.addAll(type.values)
            mAdapter.mPath = mPath
            // The adapter's data is replaced wholesale and then fully redrawn.
            mAdapter.data.clear()
            mAdapter.data.addAll(listCategory)
            mAdapter.notifyDataSetChanged()
            if (context != null && GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context!!) != 0
            ) {
                // Touch the shared instance when Google Play services are unavailable
                Global.instance()
            }
        }, { e ->
            ToastHelper.showToast(requireContext(), e.message ?: "Get Category data error")
        })
        single.subscribe(observer)
        dataDisposable = observer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A malformed list JSON is ignored and the current list kept; when the view is inflated
        // below, path and isFirst from the arguments override these restored values.
        val path: String? = savedInstanceState?.getString("path")
        val listJson = savedInstanceState?.getString("listCategory")
        val gson = Gson()
        try {
            listJson?.let {
                val listType = object : TypeToken<ArrayList<Any>>() {}.type
                listCategory = gson.fromJson<ArrayList<Any>>(listJson, listType) as ArrayList<Any>
            }
        } catch (_: Exception) {
        }

        val isFirstValue: Boolean? = savedInstanceState?.getBoolean("isFirst")
        path?.let {
            mPath = path
        }
        isFirstValue?.let {
            isFirst = isFirstValue
        }
        // The root view is cached across view recreation; a reused view is detached from its old
        // parent so it can be returned again, and no reload happens then.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_movie_home, null, false)
            mContainer = mRootView!!.findViewById(R.id.fl_movie_home_container)
            mPath = arguments?.getString("path") ?: ""
            isFirst = arguments?.getBoolean("isFirst") ?: false
            initView()
        } else {
            (mRootView!!.parent as? ViewGroup)?.removeView(mRootView)
        }

        return mRootView
    }

    override fun onDestroy() {
        // Disposing here stops the observer from touching the fragment after it is destroyed.
        dataDisposable?.run {
            DisposableHelper.dispose(this)
        }
        super.onDestroy()
    }

    override fun onMoreClickListener(list: ArrayList<*>?, mPath: String, title: String) {
        val bundle = Bundle()
        // The list goes to the child video destination as a Serializable, together with the path.
        bundle.putSerializable("result", list)
        bundle.putString("path", mPath)
        findNavController().navigate(R.id.nav_child_video, bundle, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val gson = Gson()
        outState.putString("savedData", gson.toJson(listCategory))
        outState.putString("path", mPath)
        outState.putBoolean("isFirst", isFirst)
        outState.putString("listCategory", gson.toJson(listCategory))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Reloads the categories when the fragment becomes visible to the user while its view is
        // already shown.
        if (isVisibleToUser && isVisible) {
            initView()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
