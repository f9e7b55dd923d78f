/*
 * Typed lookups for the views of activity_apply_invoicing through Synthetic.find, run again on
 * every property read.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_apply_invoicing

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.app.washcar.R
import kotlinx.android.synthetic.Synthetic

// layout/activity_apply_invoicing.xml
val Activity.tv_xitong get() = Synthetic.find<RadioButton>(this, R.id.tv_xitong)
/**
 * Typed as RadioButton despite the tv_ prefix. Because the cast is unchecked, a view of the wrong
 * type fails with ClassCastException when it is used.
 */
val Activity.tv_sousuo get() = Synthetic.find<RadioButton>(this, R.id.tv_sousuo)
val Activity.tv_order_no get() = Synthetic.find<TextView>(this, R.id.tv_order_no)
val Activity.tv_money_real get() = Synthetic.find<TextView>(this, R.id.tv_money_real)
/**
 * EditText here but TextView in activity_commission_detiail, so the imported package decides the
 * type.
 */
val Activity.tv_content get() = Synthetic.find<EditText>(this, R.id.tv_content)
val Activity.et_title get() = Synthetic.find<EditText>(this, R.id.et_title)
val Activity.tv_submit get() = Synthetic.find<TextView>(this, R.id.tv_submit)
