/*
 * Finds the refresh layout and list of index_actity_worker_knowledge by id on each read.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_actity_worker_knowledge

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_actity_worker_knowledge.xml
val Activity.swipe_layout get() = Synthetic.find<SwipeRefreshLayout>(this, R.id.swipe_layout)
/**
 * Null when the current content view has no rv_list.
 */
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
