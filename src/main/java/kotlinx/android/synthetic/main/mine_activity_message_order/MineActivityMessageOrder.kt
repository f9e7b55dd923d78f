/*
 * Activity extension properties that return a ViewPager and a TabLayout by view id; each read
 * repeats the Synthetic.find call and caches nothing.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.mine_activity_message_order

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.app.mine.R
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.Synthetic

// layout/mine_activity_message_order.xml
val Activity.viewPager get() = Synthetic.find<ViewPager>(this, R.id.viewPager)
val Activity.tabs get() = Synthetic.find<TabLayout>(this, R.id.tabs)
