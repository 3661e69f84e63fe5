/*
 * Immutable pair of a path and a title, copied from constructor arguments.
 */
package com.altenor.apps.apis

class MenuEntity(pPath: String, pTitle: String) {
    val path: String = pPath
    val title: String = pTitle
}
