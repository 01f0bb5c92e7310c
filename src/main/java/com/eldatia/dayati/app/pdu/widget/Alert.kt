/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.eldatia.dayati.app.pdu.widget

import android.widget.Toast
import com.eldatia.dayati.app.App

object Alert {
    fun open(message: String?) = Toast.makeText(App.context, message, Toast.LENGTH_SHORT).show()
}
