/*
 * Lookups for index_activity_order_evaluation: a list, two StarBar widgets, two text views, an
 * input and a submit text.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_activity_order_evaluation

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import com.caltezo.widget.StarBar
import kotlinx.android.synthetic.Synthetic

// layout/index_activity_order_evaluation.xml
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
/**
 * starBar and starBar1 are lookups for separate ids, so reading one never touches the other.
 */
val Activity.starBar get() = Synthetic.find<StarBar>(this, R.id.starBar)
val Activity.starBar1 get() = Synthetic.find<StarBar>(this, R.id.starBar1)
val Activity.fenshu get() = Synthetic.find<TextView>(this, R.id.fenshu)
val Activity.fenshu1 get() = Synthetic.find<TextView>(this, R.id.fenshu1)
/**
 * Null if et_content is absent from the current content view.
 */
val Activity.et_content get() = Synthetic.find<EditText>(this, R.id.et_content)
val Activity.tv_submit get() = Synthetic.find<TextView>(this, R.id.tv_submit)
