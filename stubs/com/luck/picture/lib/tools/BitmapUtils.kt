// Stand-in for PictureSelector's BitmapUtils: writes the bitmap as a JPEG.
package com.luck.picture.lib.tools

import android.graphics.Bitmap
import java.io.File

object BitmapUtils {
    fun saveBitmapFile(bitmap: Bitmap, file: File) = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
}
