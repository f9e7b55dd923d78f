/*
 * Lookups for the views of index_actity_agent, resolved against com.app.index.R rather than the
 * com.app.washcar.R used by the activity_ packages.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_actity_agent

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_actity_agent.xml
val Activity.tv_daili get() = Synthetic.find<TextView>(this, R.id.tv_daili)
val Activity.tv_share get() = Synthetic.find<TextView>(this, R.id.tv_share)
val Activity.tv_my_team get() = Synthetic.find<TextView>(this, R.id.tv_my_team)
val Activity.tv_my_worker get() = Synthetic.find<TextView>(this, R.id.tv_my_worker)
val Activity.tv_my_price get() = Synthetic.find<TextView>(this, R.id.tv_my_price)
/**
 * tv_photo is typed as ImageView, so text calls are not available on it.
 */
val Activity.tv_photo get() = Synthetic.find<ImageView>(this, R.id.tv_photo)
val Activity.tv_uid get() = Synthetic.find<TextView>(this, R.id.tv_uid)
/**
 * Looked up again on each access, so keep a local when using it repeatedly.
 */
val Activity.tv_address get() = Synthetic.find<TextView>(this, R.id.tv_address)
