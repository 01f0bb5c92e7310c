package com.eldatia.dayati.app.units.settings.viewmodel

import com.eldatia.dayati.app.units.settings.Settings
import com.eldatia.dayati.app.utils.JsonUtil

class UserInfoViewModel {
    var nickname = ""
    var mobile = ""
    var icon = ""
    var useroffTitle = ""
    var useroffMessage = ""

    fun load() {
        val data = Settings().data
        fun read(name: String) = JsonUtil.getJsonData(data, "rt.d.$name")
        nickname = read("nickname")
        mobile = read("mobile")
        icon = read("icon")
        useroffTitle = read("useroffTitle")
        useroffMessage = read("useroffMessage")
    }
}
