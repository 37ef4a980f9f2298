/*
 * Splits a URL's query part into a key/value map, strips the query from a URL, and copies the
 * parsed map into a Bundle of string extras.
 */
package com.tellelia.heikeng.dialog

import android.os.Bundle

object UrlUtils {
    fun parseParams(url: String): Map<String, String> {
        var url = url
        // Both branches keep the text after the first '?'. Without a '?', the whole string is
        // parsed, e.g. "a=1&b" gives {a=1, b=""}.
        if (url.contains("&") && url.contains("?")) {
            url = url.substring(url.indexOf("?") + 1, url.count())
        } else if (url.contains("?")) {
            url = url.substring(url.indexOf("?") + 1, url.count())
        }
        val datas = url.split("&".toRegex()).toTypedArray()
        val map = HashMap<String, String>()
        for (str in datas) {
            // The key is the text before the first '=', and the value is only the text between the
            // first and second '=', e.g. "k=a=b" gives "a". With "k=" or "k", index 1 throws and
            // the value stays "". A duplicate key keeps its last value.
            val key = str.split("=".toRegex()).toTypedArray()[0]
            var value = ""
            try {
                value = str.split("=".toRegex()).toTypedArray()[1]
            } catch (exc: Exception) {
            }
            map[key] = value
        }
        return map
    }

    fun stripQuery(url: String): String {
        var url = url
        if (url.contains("?")) {
            // Keeps the text before the first '?'; a URL without a query is returned unchanged.
            url = url.substring(0, url.indexOf("?"))
        }
        return url
    }

    fun toBundle(url: String): Bundle {
        val map = parseParams(url)
        val bundle = Bundle()
        for (key in map.keys) {
            bundle.putString(key, map[key])
        }
        return bundle
    }
}
