/*
 * Follows a dotted path such as rt.d.nickname through JSON text; a missing key, null text or
 * unparsable text gives an empty string.
 */
package com.eldatia.dayati.app.utils

import org.json.JSONObject

object JsonUtil {
    fun getJsonData(json: String?, path: String): String = try {
        val keys = path.split(".")
        var node = JSONObject(json ?: "")
        for (key in keys.dropLast(1)) node = node.getJSONObject(key)
        node.getString(keys.last())
    } catch (e: Exception) {
        ""
    }
}
