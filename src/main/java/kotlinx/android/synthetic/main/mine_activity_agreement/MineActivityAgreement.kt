@file:Suppress("unused")
package kotlinx.android.synthetic.main.mine_activity_agreement

import android.app.Activity
import android.widget.TextView
import com.app.mine.R
import kotlinx.android.synthetic.Synthetic

// layout/mine_activity_agreement.xml
val Activity.tv_agreement get() = Synthetic.find<TextView>(this, R.id.tv_agreement)
