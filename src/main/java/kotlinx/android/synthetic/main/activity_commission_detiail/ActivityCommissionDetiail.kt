/*
 * View lookups for activity_commission_detiail: tabs, two text views and a refreshable list. Each
 * read calls findViewById anew.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_commission_detiail

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.washcar.R
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.Synthetic

// layout/activity_commission_detiail.xml
val Activity.tabs get() = Synthetic.find<TabLayout>(this, R.id.tabs)
val Activity.tv_time get() = Synthetic.find<TextView>(this, R.id.tv_time)
val Activity.tv_content get() = Synthetic.find<TextView>(this, R.id.tv_content)
/**
 * Identical to the properties in activity_add_money_record, so importing both packages makes these
 * names ambiguous.
 */
val Activity.swipe_layout get() = Synthetic.find<SwipeRefreshLayout>(this, R.id.swipe_layout)
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
