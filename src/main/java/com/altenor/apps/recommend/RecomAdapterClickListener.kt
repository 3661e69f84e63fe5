package com.altenor.apps.recommend

import android.view.View
import com.altenor.apps.model.FeedBean
import com.altenor.apps.ugc.RelatedListAdapter

/**
 * Click on a row of RelatedListAdapter: hands the row's position and bean to the adapter's listener.
 */
class RecomAdapterClickListener(
    private val adapter: RelatedListAdapter,
    private val position: Int,
    private val bean: FeedBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onRItemClickListener(position, bean)
    }
}
