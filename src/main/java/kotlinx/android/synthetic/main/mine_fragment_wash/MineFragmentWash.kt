/*
 * Fragment extension properties that give a SwipeRefreshLayout and a RecyclerView by view id; the
 * getters have no backing field, so each access calls Synthetic.find again.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.mine_fragment_wash

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.mine.R
import kotlinx.android.synthetic.Synthetic

// layout/mine_fragment_wash.xml
val Fragment.swipe_layout get() = Synthetic.find<SwipeRefreshLayout>(this, R.id.swipe_layout)
val Fragment.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
