/*
 * Typed view lookups for activity_add_money_success. Nothing is cached, and a missing id yields
 * null.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_add_money_success

import android.app.Activity
import android.widget.TextView
import com.app.washcar.R
import kotlinx.android.synthetic.Synthetic

// layout/activity_add_money_success.xml
val Activity.tv_money get() = Synthetic.find<TextView>(this, R.id.tv_money)
val Activity.tv_payway get() = Synthetic.find<TextView>(this, R.id.tv_payway)
/**
 * tv_queding is also declared in index_actity_worker_authentication, so import one package per
 * file.
 */
val Activity.tv_queding get() = Synthetic.find<TextView>(this, R.id.tv_queding)
