/*
 * Callback for a "more" click, given a menu list, title and list type.
 */
package com.altenor.apps.home

interface MainPageEventListener {
    fun onMoreClickListener(menuList:ArrayList<*>?, title:String, listType:String)
}
