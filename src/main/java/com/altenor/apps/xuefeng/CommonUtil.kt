package com.altenor.apps.xuefeng

import java.io.File

object CommonUtil {
    /**
     * Deletes the file at filePath; a directory goes with everything in it.
     */
    fun deleteFile(filePath: String) {
        File(filePath).deleteRecursively()
    }
}
