// Not implemented (the share menu doesn't fit the size limit): compiles only.
package com.eldatia.dayati.app.widget.dialog

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView

class ShareDialog(url: String, title: String, desc: String, type: String, activity: Activity) : BasePopupView(activity) {
    interface OnShareSuccessListener {
        fun onShareSuccess()
    }

    fun setShareSuccessListener(listener: OnShareSuccessListener) = this
}
