/*
 * Downloads an image on a new thread and posts it to the view. A failed download or decode, or a
 * null url, posts a null bitmap, which clears the view. loadCircle first gives the view an oval
 * primary-coloured background and clips the view to it, so the picture shows round.
 */
package com.eldatia.dayati.app.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.eldatia.dayati.app.R
import com.eldatia.dayati.app.utils.theme.ThemeShapeUtils
import java.net.URL
import kotlin.concurrent.thread

object ImageLoad {
    fun load(context: Context, imageView: ImageView, url: String?) = thread {
        val bitmap = try { URL(url).openStream().use { BitmapFactory.decodeStream(it) } } catch (e: Exception) { null }
        imageView.post { imageView.setImageBitmap(bitmap) }
    }

    fun loadCircle(context: Context, imageView: ImageView, url: String?) {
        imageView.background = ThemeShapeUtils.getCircle(R.color.primary)
        imageView.clipToOutline = true
        load(context, imageView, url)
    }
}
