/*
 * Lookups for a MapView, a list, an image and a search text in index_activity_choose_address.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_activity_choose_address

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_activity_choose_address.xml
val Activity.mapView get() = Synthetic.find<MapView>(this, R.id.mapView)
/**
 * An ordinary RecyclerView lookup, with nothing cached between reads.
 */
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
val Activity.dingwei get() = Synthetic.find<ImageView>(this, R.id.dingwei)
val Activity.searchText get() = Synthetic.find<TextView>(this, R.id.searchText)
