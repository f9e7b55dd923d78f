/*
 * Activity extension properties that give three TextViews by view id; every access runs its getter
 * again, calling Synthetic.find with the activity and that id.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.mine_activity_message_sys_detail

import android.app.Activity
import android.widget.TextView
import com.app.mine.R
import kotlinx.android.synthetic.Synthetic

// layout/mine_activity_message_sys_detail.xml
val Activity.tv_title get() = Synthetic.find<TextView>(this, R.id.tv_title)
val Activity.tv_time get() = Synthetic.find<TextView>(this, R.id.tv_time)
val Activity.tv_content get() = Synthetic.find<TextView>(this, R.id.tv_content)
