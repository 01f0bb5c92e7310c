// Stand-in for the CommonTitleBar library: a layout holding the centre title.
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class CommonTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val centerTextView = TextView(context).also { addView(it) }
}
