package com.eldatia.dayati.app.pdu.base

open class BaseUnit(val api: String) {
    var data: String?
        get() = kept[api]
        set(value) {
            kept[api] = value
        }

    companion object {
        private val kept = HashMap<String, String?>()
    }
}
