package com.altenor.apps.model

/**
 * A subtitle choice: langValue is the language code ("nosub" for none), langName what the spinner
 * shows.
 */
class SubBean {
    var langName: String? = null
    var langValue: String? = null

    override fun toString(): String {
        return langName ?: ""
    }
}
