// Stand-in for the XPopup library: the builder hands back the popup it is given.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    class Builder(context: Context) {
        fun asCustom(popup: BasePopupView) = popup
    }
}
