// Stand-in for XPopup's popup view. Not implemented (the share menu doesn't fit the size limit): compiles only.
package com.lxj.xpopup.core

import android.content.Context

open class BasePopupView(context: Context) {
    fun show() {}
}
