@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_item_order_check.view

import android.view.View
import android.widget.TextView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_item_order_check.xml
val View.txt_title get() = Synthetic.find<TextView>(this, R.id.txt_title)
