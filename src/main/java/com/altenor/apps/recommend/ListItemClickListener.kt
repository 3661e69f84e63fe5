package com.altenor.apps.recommend

/**
 * Row clicks of the list adapters: a video row, or a list (playlist) row, by adapter position.
 */
interface ListItemClickListener {
    fun onItemClickListener(position: Int)

    fun onListClickListener(position: Int)
}
