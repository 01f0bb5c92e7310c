/*
 * Sets up every screen in a fixed order: onCreate sets the layout, creates the unit, passes the
 * intent extras to initData and the content view to initView, then fetches the unit's data. The
 * fetch sends a POST on a background thread. Back on the main thread, the reply is stored in the
 * unit's shared cache and handed to onConstructUnitData. Any failure only shows its message as a
 * toast.
 */
package com.eldatia.dayati.app.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.eldatia.dayati.app.R
import com.eldatia.dayati.app.pdu.base.ApiResult
import com.eldatia.dayati.app.pdu.base.BaseUnit
import com.eldatia.dayati.app.pdu.widget.Alert
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

abstract class BaseActivity : Activity() {
    val context get() = this
    val activity get() = this
    val routeHelper = RouteHelper()
    val loading = Loading()
    lateinit var unit: BaseUnit
    abstract fun unitInstance(): BaseUnit
    abstract fun initData(bundle: Bundle?)
    abstract fun initView(savedInstanceState: Bundle?, view: View?)
    abstract fun onConstructUnitData(isServer: Boolean, unitData: String?)
    abstract fun reload(options: String?)
    abstract fun bindLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindLayout())
        // The unit is lateinit, so it must be set before initData, initView and the fetch, which
        // reads it.
        unit = unitInstance()
        initData(intent.extras)
        initView(savedInstanceState, findViewById(android.R.id.content))
        constructUnitData()
    }

    fun constructUnitData() = doApi(unit.api, object : ApiResult {
        override fun onSuccess(data: String?) {
            unit.data = data
            onConstructUnitData(true, data)
        }
    })

    fun doApi(api: String, result: ApiResult) = thread {
        try {
            val connection = URL(getString(R.string.api_url) + api).openConnection() as HttpURLConnection
            // An HTTP error status makes inputStream throw, so the toast shows instead of
            // onSuccess.
            val body = connection.apply { requestMethod = "POST" }.inputStream.reader().readText()
            runOnUiThread { result.onSuccess(body) }
        } catch (e: Exception) {
            runOnUiThread { Alert.open(e.message) }
        }
    }
}
