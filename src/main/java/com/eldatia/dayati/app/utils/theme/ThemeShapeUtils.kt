/*
 * Builds an oval drawable filled with a colour resource, which is resolved through the application
 * context.
 */
package com.eldatia.dayati.app.utils.theme

import android.graphics.drawable.GradientDrawable
import com.eldatia.dayati.app.App

object ThemeShapeUtils {
    fun getCircle(colorRes: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(App.context.getColor(colorRes))
    }
}
