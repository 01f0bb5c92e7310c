/*
 * Each unit caches its reply per API path in a static map shared by all instances; read takes the
 * field at rt.d.<name>.
 */
package com.eldatia.dayati.app.pdu.base

import com.eldatia.dayati.app.utils.JsonUtil

open class BaseUnit(val api: String) {
    var data: String?
        get() = kept[api]
        set(value) {
            kept[api] = value
        }

    fun read(name: String) = JsonUtil.getJsonData(data, "rt.d.$name")

    companion object {
        private val kept = HashMap<String, String?>()
    }
}
