/*
 * Finds the list and the tv_add_address text view of index_actity_worker_address by id.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_actity_worker_address

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_actity_worker_address.xml
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
/**
 * Never cached, so each read searches the view tree.
 */
val Activity.tv_add_address get() = Synthetic.find<TextView>(this, R.id.tv_add_address)
