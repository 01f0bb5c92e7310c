/*
 * Callbacks for a server reply; ApiErrorResult adds an error hook that does nothing by default.
 */
package com.eldatia.dayati.app.pdu.base

interface ApiResult {
    fun onSuccess(data: String?)
}

abstract class ApiErrorResult : ApiResult {
    open fun onError(error: String?) {}
}
