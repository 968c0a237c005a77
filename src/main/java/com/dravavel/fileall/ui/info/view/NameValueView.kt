/*
 * Composite view that, after its XML inflation finishes, inflates the name/value row layout into
 * itself and keeps the two text views from that layout in lateinit fields.
 */
package com.dravavel.fileall.ui.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.dravavel.fileall.R

class NameValueView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned only in onFinishInflate, so reading either field before that throws.
     */
    lateinit var nameView: TextView
    lateinit var valueView: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.info_name_value_item, this)

        nameView = findViewById<TextView>(R.id.nameView)!!
        valueView = findViewById<TextView>(R.id.valueView)!!
    }
}
