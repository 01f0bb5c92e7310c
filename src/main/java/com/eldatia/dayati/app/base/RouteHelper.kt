// Not implemented (the avatar upload and the edit screens don't fit the size limit): compiles only.
package com.eldatia.dayati.app.base

class RouteHelper {
    fun forward(page: Class<*>) {}
}

class Loading {
    fun finish() {}
}
