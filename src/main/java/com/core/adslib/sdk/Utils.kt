/*
 * Builds a value from stored key data, with a built-in fallback when none is stored, and passes it
 * with a response to ex.
 */
package com.core.adslib.sdk

import android.content.Context
import com.core.support.baselib.ex
import com.core.support.baselib.sh

object Utils {
    /**
     * Falls back to the constant only when either uapps or its keydata is null.
     */
    private fun getKeyData(context: Context): String {
        return if (sh.getInstance(context).uapps != null && sh.getInstance(context).uapps.keydata != null) sh.getInstance(
            context
        ).uapps.keydata else "V1ZoT2EyVnVhR3BhTTFwcC1VZHdkV0V5TUhoTlp8MDk="
    }

    fun decodeData(context: Context, response: String): String {
        val stApp3: String =
            ex.getStApp3(getKeyData(context))
        return ex.decrypt(response, stApp3)
    }
}
