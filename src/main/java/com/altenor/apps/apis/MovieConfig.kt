package com.altenor.apps.apis

/**
 * One row of the home list: its cell shape (type), the title shown above it, the folder path its
 * feed comes from and its column count.
 */
class MovieConfig(cellShape: String, category: String, categoryName: String, columns: Int) {
    val type: String = cellShape
    val title: String = category
    val path: String = categoryName
    val columns: Int = columns
}
