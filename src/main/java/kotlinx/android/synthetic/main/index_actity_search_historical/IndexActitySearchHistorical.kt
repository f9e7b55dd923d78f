/*
 * Lookups for a list and one text view in index_actity_search_historical.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_actity_search_historical

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_actity_search_historical.xml
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
/**
 * Returns null when this id is not in the current layout.
 */
val Activity.tv_xitongpaidan get() = Synthetic.find<TextView>(this, R.id.tv_xitongpaidan)
