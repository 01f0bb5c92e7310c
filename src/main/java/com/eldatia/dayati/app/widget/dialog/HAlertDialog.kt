/*
 * Builds an AlertDialog with a title, a message and two buttons. The cancel button only dismisses
 * the dialog; the submit button passes the dialog to the listener. Every setter returns the
 * builder for chaining, and build returns the dialog without showing it.
 */
package com.eldatia.dayati.app.widget.dialog

import android.app.AlertDialog
import android.content.Context

class HAlertDialog(context: Context) : AlertDialog(context) {
    interface OnButtonClickListener {
        fun onClick(dialog: HAlertDialog?)
    }

    class Builder(context: Context) {
        private val dialog = HAlertDialog(context)
        fun setTitle(title: String?) = apply { dialog.setTitle(title) }
        fun setMessage(message: String?) = apply { dialog.setMessage(message) }
        fun setCancelButton(text: String) = apply { dialog.setButton(BUTTON_NEGATIVE, text) { _, _ -> } }
        fun setSubmitButton(text: String, listener: OnButtonClickListener) =
            apply { dialog.setButton(BUTTON_POSITIVE, text) { _, _ -> listener.onClick(dialog) } }
        fun build() = dialog
    }
}
