// Stand-in for StyleableToast (not served): a toast whose text shows in the given colours.
package com.muddzdev.styleabletoast

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast

class StyleableToast {
    class Builder(private val context: Context) {
        private var text = ""
        private var length = Toast.LENGTH_SHORT
        private var textColor = Color.BLACK
        private var backgroundColor = Color.LTGRAY

        fun text(text: String) = apply { this.text = text }

        fun length(length: Int) = apply { this.length = length }

        fun textColor(textColor: Int) = apply { this.textColor = textColor }

        fun backgroundColor(backgroundColor: Int) = apply { this.backgroundColor = backgroundColor }

        @Suppress("DEPRECATION")
        fun show() {
            val toast = Toast.makeText(context, text, length)
            // A plain padded TextView on a flat colour; the library draws a rounded, styled
            // background instead.
            toast.view = TextView(context).apply {
                text = this@Builder.text
                setTextColor(textColor)
                setBackgroundColor(backgroundColor)
                setPadding(32, 16, 32, 16)
            }
            toast.show()
        }
    }
}
