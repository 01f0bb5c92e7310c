// Not implemented (jobs 2 to 4 don't fit the size limit): compiles only.
package com.eldatia.dayati.app.base

class RouteHelper {
    fun forward(page: Class<*>) {}
}

class Loading {
    fun finish() {}
}
