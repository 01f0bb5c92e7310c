// Stand-in for the PictureSelector library. Not implemented (the avatar pick doesn't fit the size limit): compiles only.
package com.wildma.pictureselector

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class PictureSelector {
    fun selectPicture(crop: Boolean, width: Int, height: Int, ratioX: Int, ratioY: Int) {}

    companion object {
        const val PICTURE_RESULT = "picture_result"
        fun create(activity: Activity, requestCode: Int) = PictureSelector()
    }
}

class PictureBean(val path: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}

object FileUtils {
    fun deleteAllCacheImage(context: Context) {}
}
