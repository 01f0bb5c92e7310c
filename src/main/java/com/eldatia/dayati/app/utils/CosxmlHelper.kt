// Not implemented (the avatar upload doesn't fit the size limit): compiles only.
package com.eldatia.dayati.app.utils

import android.app.Activity
import com.eldatia.dayati.app.pdu.base.ApiErrorResult
import java.io.File

class CosxmlHelper {
    fun uploadAvatar(file: File, result: ApiErrorResult) {}

    companion object {
        fun newInstance(activity: Activity) = CosxmlHelper()
    }
}
