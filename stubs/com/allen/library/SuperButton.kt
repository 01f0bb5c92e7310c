// Stand-in for the SuperButton library: a plain Button.
package com.allen.library

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class SuperButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)
