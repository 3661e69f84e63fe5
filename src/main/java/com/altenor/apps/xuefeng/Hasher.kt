/*
 * Adds md5() to String, returning the digest of the string's UTF-8 bytes as 32 lowercase hex
 * characters, two per byte.
 */
package com.altenor.apps.xuefeng

import java.security.MessageDigest

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest: ByteArray = md.digest(this.toByteArray())

    var digestStr = "";

    for (aDigest in digest) {
        digestStr += String.format("%02x", aDigest)
    }
    return digestStr

}
