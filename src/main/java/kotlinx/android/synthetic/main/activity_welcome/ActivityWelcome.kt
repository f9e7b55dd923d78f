/*
 * Welcome-screen lookups for a banner view and two text views, found by id on every read.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_welcome

import android.app.Activity
import android.widget.TextView
import com.app.washcar.R
import com.stx.xhb.xbanner.XBanner
import kotlinx.android.synthetic.Synthetic

// layout/activity_welcome.xml
val Activity.xbanner get() = Synthetic.find<XBanner>(this, R.id.xbanner)
val Activity.tv_join get() = Synthetic.find<TextView>(this, R.id.tv_join)
/**
 * Null if the current content view has no jump_tv.
 */
val Activity.jump_tv get() = Synthetic.find<TextView>(this, R.id.jump_tv)
