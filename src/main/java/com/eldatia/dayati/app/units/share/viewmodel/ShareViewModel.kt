package com.eldatia.dayati.app.units.share.viewmodel

import com.eldatia.dayati.app.units.share.Share
import com.eldatia.dayati.app.utils.JsonUtil

class ShareViewModel {
    var title = ""
    var nickName = ""
    var head = ""

    fun load() {
        val data = Share().data
        fun read(name: String) = JsonUtil.getJsonData(data, "rt.d.$name")
        title = read("title")
        nickName = read("nickName")
        head = read("head")
    }
}
