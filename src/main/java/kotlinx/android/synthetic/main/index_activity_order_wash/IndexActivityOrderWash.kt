/*
 * Finds the refresh layout, list and tabs of index_activity_order_wash on every read.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_activity_order_wash

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.index.R
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.Synthetic

// layout/index_activity_order_wash.xml
val Activity.swipe_layout get() = Synthetic.find<SwipeRefreshLayout>(this, R.id.swipe_layout)
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
/**
 * Same three names and types as in activity_commission_detiail, but from com.app.index.R, so
 * import only one of the two packages.
 */
val Activity.tabs get() = Synthetic.find<TabLayout>(this, R.id.tabs)
