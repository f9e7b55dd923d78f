/*
 * Shows a placeholder made of an icon and a text line, inflated from a layout into this
 * LinearLayout. Every constructor calls init first, which inflates the layout and looks up the two
 * child views. The image-and-text constructors then fill those views, so their setters must run
 * after init, or the fields would still be null.
 */
package com.caltezo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.caltezo.R

class EmptyView : LinearLayout {

    /**
     * Set by init, and left null if the inflated layout lacks the matching ids.
     */
    private var tvText: TextView? = null
    private var ivImage: ImageView? = null

    constructor(context: Context) : super(context) {
        init(context, R.layout.view_empty)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, R.layout.view_empty)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, R.layout.view_empty)
    }

    constructor(context: Context, imgId: Int, txtId: Int) : super(context) {
        init(context, R.layout.view_empty)
        tvText?.setText(txtId)
        ivImage?.setImageResource(imgId)
    }

    constructor(context: Context, imgId: Int, txtId: String) : super(context) {
        init(context, R.layout.view_empty)
        tvText?.text = txtId
        ivImage?.setImageResource(imgId)
    }

    private fun init(context: Context, layoutId: Int) {
        var id = layoutId
        // A zero layout id falls back to the default empty layout.
        if (id == 0) id = R.layout.view_empty


        // Inflating with this view as root attaches the layout's views as its children and returns
        // this view, so findViewById searches the newly added children.
        val view = LayoutInflater.from(context).inflate(id, this as ViewGroup)
        tvText = view.findViewById(R.id.tv_text)
        ivImage = view.findViewById(R.id.iv_icon)
    }
}
