/*
 * Extensions on nullable String that AES-decrypt with a key from Common or a literal key; a null
 * receiver returns the text "null".
 */
package com.altenor.apps.xuefeng

import com.altenor.apps.utils.Common
import com.altenor.apps.utils.coder.AESEncodeAndDecode

fun String?.decrypt(): String {
    return if (this == null) "null"
    else AESEncodeAndDecode.decrypt(this, Common.titlekey)
}

fun String?.decryptID(): String {
    return if (this == null) "null"
    else if (this.length == 11) this
    else AESEncodeAndDecode.decrypt(this, Common.idkey)
}

fun String?.decryptName(): String {
    return AESEncodeAndDecode.decrypt(this, "AES_KEY_16_CHARS")
}
