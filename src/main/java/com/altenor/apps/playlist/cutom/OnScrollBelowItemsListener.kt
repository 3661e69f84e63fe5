package com.altenor.apps.playlist.cutom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onScrolledDown when the list is scrolled down and its last rows are visible, so the
 * caller can load the next page.
 */
abstract class OnScrollBelowItemsListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            if (lastVisible >= layoutManager.itemCount - 2) {
                onScrolledDown(recyclerView)
            }
        }
    }

    abstract fun onScrolledDown(recyclerView: RecyclerView)
}
