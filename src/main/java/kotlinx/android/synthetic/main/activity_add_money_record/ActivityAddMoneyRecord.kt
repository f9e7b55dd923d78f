/*
 * Activity extension properties for the views of activity_add_money_record. Each getter calls
 * Synthetic.find, so every read runs findViewById again.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_add_money_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.washcar.R
import kotlinx.android.synthetic.Synthetic

// layout/activity_add_money_record.xml
val Activity.swipe_layout get() = Synthetic.find<SwipeRefreshLayout>(this, R.id.swipe_layout)
/**
 * Null when the activity's content lacks this id.
 */
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
