/*
 * Typed lookups for index_activity_order_worker_detail: four lists, a RadioGroup with three
 * RadioButtons, three numbered sections and submit texts, a status image and many detail texts.
 * Each getter calls Synthetic.find on every read and returns null when the current content view
 * lacks the id. Many names match index_activity_order_wash_detail with the same types, so
 * importing both packages into one file makes those names ambiguous.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_activity_order_worker_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_activity_order_worker_detail.xml
val Activity.rv_list1 get() = Synthetic.find<RecyclerView>(this, R.id.rv_list1)
/**
 * rv_list1 to rv_list4 are four separate ids with independent lookups.
 */
val Activity.rv_list2 get() = Synthetic.find<RecyclerView>(this, R.id.rv_list2)
val Activity.rv_list3 get() = Synthetic.find<RecyclerView>(this, R.id.rv_list3)
val Activity.rv_list4 get() = Synthetic.find<RecyclerView>(this, R.id.rv_list4)
/**
 * Only the RadioGroup itself is found here, and reacting to selection among rb_1 to rb_3 is left
 * to callers.
 */
val Activity.RadioGroup get() = Synthetic.find<RadioGroup>(this, R.id.RadioGroup)
val Activity.rb_1 get() = Synthetic.find<RadioButton>(this, R.id.rb_1)
val Activity.rb_2 get() = Synthetic.find<RadioButton>(this, R.id.rb_2)
val Activity.rb_3 get() = Synthetic.find<RadioButton>(this, R.id.rb_3)
val Activity.tv_jiedan get() = Synthetic.find<TextView>(this, R.id.tv_jiedan)
val Activity.ll_xichegong get() = Synthetic.find<LinearLayout>(this, R.id.ll_xichegong)
val Activity.chakan get() = Synthetic.find<TextView>(this, R.id.chakan)
/**
 * ll_1 to ll_3 are three LinearLayout lookups, and nothing here links them to the tv_submit texts.
 */
val Activity.ll_1 get() = Synthetic.find<LinearLayout>(this, R.id.ll_1)
val Activity.ll_2 get() = Synthetic.find<LinearLayout>(this, R.id.ll_2)
val Activity.ll_3 get() = Synthetic.find<LinearLayout>(this, R.id.ll_3)
val Activity.tv_submit1 get() = Synthetic.find<TextView>(this, R.id.tv_submit1)
val Activity.tv_submit2 get() = Synthetic.find<TextView>(this, R.id.tv_submit2)
val Activity.tv_submit3 get() = Synthetic.find<TextView>(this, R.id.tv_submit3)
val Activity.ll_pingjia get() = Synthetic.find<LinearLayout>(this, R.id.ll_pingjia)
val Activity.ll_photo get() = Synthetic.find<LinearLayout>(this, R.id.ll_photo)
val Activity.ll_time get() = Synthetic.find<LinearLayout>(this, R.id.ll_time)
/**
 * img_status is the only ImageView lookup in this file.
 */
val Activity.img_status get() = Synthetic.find<ImageView>(this, R.id.img_status)
val Activity.tv_test get() = Synthetic.find<TextView>(this, R.id.tv_test)
val Activity.tv_adresss get() = Synthetic.find<TextView>(this, R.id.tv_adresss)
val Activity.tv_uid get() = Synthetic.find<TextView>(this, R.id.tv_uid)
val Activity.tv_appointment_time get() = Synthetic.find<TextView>(this, R.id.tv_appointment_time)
val Activity.tv_carinfo get() = Synthetic.find<TextView>(this, R.id.tv_carinfo)
val Activity.tv_color get() = Synthetic.find<TextView>(this, R.id.tv_color)
val Activity.tv_service_name get() = Synthetic.find<TextView>(this, R.id.tv_service_name)
val Activity.tv_order_time get() = Synthetic.find<TextView>(this, R.id.tv_order_time)
/**
 * tv_money is declared in four other packages as well, all as TextView lookups, so only the
 * imports decide which one resolves.
 */
val Activity.tv_money get() = Synthetic.find<TextView>(this, R.id.tv_money)
val Activity.tv_discount get() = Synthetic.find<TextView>(this, R.id.tv_discount)
val Activity.tv_remark get() = Synthetic.find<TextView>(this, R.id.tv_remark)
val Activity.tv_order_no get() = Synthetic.find<TextView>(this, R.id.tv_order_no)
val Activity.tv_tijiaoshijian get() = Synthetic.find<TextView>(this, R.id.tv_tijiaoshijian)
val Activity.tv_payway get() = Synthetic.find<TextView>(this, R.id.tv_payway)
val Activity.tv_is_pingjia get() = Synthetic.find<TextView>(this, R.id.tv_is_pingjia)
val Activity.tv_status get() = Synthetic.find<TextView>(this, R.id.tv_status)
val Activity.tv_type_time get() = Synthetic.find<TextView>(this, R.id.tv_type_time)
/**
 * tv_hour, tv_min and tv_miao each repeat a tree search on every read, so keep them in locals when
 * updating all three often.
 */
val Activity.tv_hour get() = Synthetic.find<TextView>(this, R.id.tv_hour)
val Activity.tv_min get() = Synthetic.find<TextView>(this, R.id.tv_min)
val Activity.tv_miao get() = Synthetic.find<TextView>(this, R.id.tv_miao)
