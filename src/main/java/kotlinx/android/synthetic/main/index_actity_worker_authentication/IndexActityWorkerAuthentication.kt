/*
 * Typed lookups for the many views of index_actity_worker_authentication: check boxes, text
 * inputs, image slots, text views and layout sections. Each property calls Synthetic.find on every
 * read, so a handler that touches a view several times repeats the tree search. Any id missing
 * from the current content view yields null rather than an exception.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_actity_worker_authentication

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_actity_worker_authentication.xml
val Activity.ck_nan get() = Synthetic.find<CheckBox>(this, R.id.ck_nan)
/**
 * ck_nan and ck_nv are two separate CheckBoxes, not a RadioGroup, so nothing here makes them
 * exclusive.
 */
val Activity.ck_nv get() = Synthetic.find<CheckBox>(this, R.id.ck_nv)
val Activity.ischeck get() = Synthetic.find<CheckBox>(this, R.id.ischeck)
val Activity.et_code get() = Synthetic.find<EditText>(this, R.id.et_code)
val Activity.et_name get() = Synthetic.find<EditText>(this, R.id.et_name)
val Activity.et_account get() = Synthetic.find<EditText>(this, R.id.et_account)
val Activity.et_card get() = Synthetic.find<EditText>(this, R.id.et_card)
/**
 * Image slots are typed as ImageView. Because the cast is unchecked, a view of another type under
 * this id fails at first use.
 */
val Activity.img_shenfenzhen1 get() = Synthetic.find<ImageView>(this, R.id.img_shenfenzhen1)
val Activity.img_shenfenzhen2 get() = Synthetic.find<ImageView>(this, R.id.img_shenfenzhen2)
val Activity.img_touxiang get() = Synthetic.find<ImageView>(this, R.id.img_touxiang)
val Activity.tv_queding get() = Synthetic.find<TextView>(this, R.id.tv_queding)
val Activity.tv_xuexi get() = Synthetic.find<TextView>(this, R.id.tv_xuexi)
val Activity.tv_submit get() = Synthetic.find<TextView>(this, R.id.tv_submit)
val Activity.tv_submit1 get() = Synthetic.find<TextView>(this, R.id.tv_submit1)
val Activity.tv_send_code get() = Synthetic.find<TextView>(this, R.id.tv_send_code)
val Activity.tv_time_code get() = Synthetic.find<TextView>(this, R.id.tv_time_code)
/**
 * tv_money is also declared in four other packages, so import only the one matching the inflated
 * layout.
 */
val Activity.tv_money get() = Synthetic.find<TextView>(this, R.id.tv_money)
val Activity.tv_city get() = Synthetic.find<TextView>(this, R.id.tv_city)
val Activity.tv_shibai get() = Synthetic.find<TextView>(this, R.id.tv_shibai)
val Activity.tv_work_agress get() = Synthetic.find<TextView>(this, R.id.tv_work_agress)
val Activity.ll_add_image get() = Synthetic.find<LinearLayout>(this, R.id.ll_add_image)
val Activity.xiugai get() = Synthetic.find<TextView>(this, R.id.xiugai)
val Activity.sc_shenqing get() = Synthetic.find<ScrollView>(this, R.id.sc_shenqing)
val Activity.ll_shenheshibai get() = Synthetic.find<LinearLayout>(this, R.id.ll_shenheshibai)
val Activity.ll_shenhechenggong get() = Synthetic.find<LinearLayout>(this, R.id.ll_shenhechenggong)
/**
 * Typed as LinearLayout despite its tv_ prefix, so using it as a TextView will not compile.
 */
val Activity.tv_daishenhe get() = Synthetic.find<LinearLayout>(this, R.id.tv_daishenhe)
val Activity.ll_city get() = Synthetic.find<LinearLayout>(this, R.id.ll_city)
