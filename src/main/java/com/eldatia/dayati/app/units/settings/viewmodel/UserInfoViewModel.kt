/*
 * Copies the account fields from the cached userInfo reply. load makes no request, so the fields
 * stay empty until a screen has fetched that path.
 */
package com.eldatia.dayati.app.units.settings.viewmodel

import com.eldatia.dayati.app.units.settings.Settings

class UserInfoViewModel {
    var nickname = ""
    var mobile = ""
    var icon = ""
    var useroffTitle = ""
    var useroffMessage = ""

    fun load() {
        val unit = Settings()
        nickname = unit.read("nickname")
        mobile = unit.read("mobile")
        icon = unit.read("icon")
        useroffTitle = unit.read("useroffTitle")
        useroffMessage = unit.read("useroffMessage")
    }
}
