/*
 * Stores the running Application in a static context during onCreate, for code that has no Context
 * of its own.
 */
package com.eldatia.dayati.app

import android.app.Application
import android.content.Context

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
