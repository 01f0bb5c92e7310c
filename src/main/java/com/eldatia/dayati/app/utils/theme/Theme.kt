/*
 * Decodes a drawable resource into a bitmap through the application context; instance returns a
 * new Theme on every call.
 */
package com.eldatia.dayati.app.utils.theme

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.eldatia.dayati.app.App

class Theme {
    fun icon(resId: Int): Bitmap = BitmapFactory.decodeResource(App.context.resources, resId)

    companion object {
        fun instance() = Theme()
    }
}
