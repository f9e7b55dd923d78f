/*
 * Typed Activity extension properties for two TextViews and two LinearLayouts, one per view id of
 * a single layout; every read calls Synthetic.find again with the activity and that id, since no
 * value is stored.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.mine_activity_message_management

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.app.mine.R
import kotlinx.android.synthetic.Synthetic

// layout/mine_activity_message_management.xml
val Activity.tv_sys get() = Synthetic.find<TextView>(this, R.id.tv_sys)
val Activity.tv_order get() = Synthetic.find<TextView>(this, R.id.tv_order)
val Activity.ll_order get() = Synthetic.find<LinearLayout>(this, R.id.ll_order)
val Activity.ll_sysmessage get() = Synthetic.find<LinearLayout>(this, R.id.ll_sysmessage)
