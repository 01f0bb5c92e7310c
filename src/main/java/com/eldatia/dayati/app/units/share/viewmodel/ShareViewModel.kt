/*
 * Fills title, nickName and head from the cached share reply; a missing field becomes an empty
 * string.
 */
package com.eldatia.dayati.app.units.share.viewmodel

import com.eldatia.dayati.app.units.share.Share

class ShareViewModel {
    var title = ""
    var nickName = ""
    var head = ""

    fun load() {
        val unit = Share()
        title = unit.read("title")
        nickName = unit.read("nickName")
        head = unit.read("head")
    }
}
