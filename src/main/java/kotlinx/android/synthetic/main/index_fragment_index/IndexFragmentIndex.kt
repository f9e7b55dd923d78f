/*
 * Typed Fragment extension properties, one per view id of a single layout; each read runs its
 * getter anew and passes the fragment and an R.id to Synthetic.find, so no view is kept here.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_fragment_index

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amap.api.maps.MapView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_fragment_index.xml
val Fragment.mapView get() = Synthetic.find<MapView>(this, R.id.mapView)
val Fragment.tv_address get() = Synthetic.find<TextView>(this, R.id.tv_address)
val Fragment.tv_yuyue get() = Synthetic.find<TextView>(this, R.id.tv_yuyue)
val Fragment.tv_liji get() = Synthetic.find<TextView>(this, R.id.tv_liji)
