/*
 * Typed lookups for index_activity_order_wash_detail: three lists, action texts, layout sections,
 * two StarBars, an image and many detail text fields. Every property forwards to Synthetic.find on
 * each read, so nothing is cached. A view the current content view lacks comes back null instead
 * of throwing. Many names also appear in index_activity_order_worker_detail, so a file should
 * import only one of the two packages.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_activity_order_wash_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.index.R
import com.caltezo.widget.StarBar
import kotlinx.android.synthetic.Synthetic

// layout/index_activity_order_wash_detail.xml
val Activity.rv_list_not get() = Synthetic.find<RecyclerView>(this, R.id.rv_list_not)
/**
 * rv_list_not, rv_list and rv_list1 are three distinct ids with three independent RecyclerView
 * lookups.
 */
val Activity.rv_list get() = Synthetic.find<RecyclerView>(this, R.id.rv_list)
val Activity.rv_list1 get() = Synthetic.find<RecyclerView>(this, R.id.rv_list1)
val Activity.tv_tuikuan get() = Synthetic.find<TextView>(this, R.id.tv_tuikuan)
val Activity.tv_evaluation get() = Synthetic.find<TextView>(this, R.id.tv_evaluation)
val Activity.tv_pay get() = Synthetic.find<TextView>(this, R.id.tv_pay)
val Activity.tv_wancheng get() = Synthetic.find<TextView>(this, R.id.tv_wancheng)
val Activity.tv_cancel get() = Synthetic.find<TextView>(this, R.id.tv_cancel)
/**
 * Each ll_ property only finds its LinearLayout, and showing or hiding sections is left to the
 * caller.
 */
val Activity.ll_xichegong get() = Synthetic.find<LinearLayout>(this, R.id.ll_xichegong)
val Activity.ll_xiwancheng get() = Synthetic.find<LinearLayout>(this, R.id.ll_xiwancheng)
val Activity.ll_xiwancheng_not get() = Synthetic.find<LinearLayout>(this, R.id.ll_xiwancheng_not)
val Activity.ll_pingjia get() = Synthetic.find<LinearLayout>(this, R.id.ll_pingjia)
val Activity.ll_time get() = Synthetic.find<LinearLayout>(this, R.id.ll_time)
/**
 * Both properties cast to com.caltezo.widget.StarBar, so another view type under these ids fails
 * at first use.
 */
val Activity.starBar get() = Synthetic.find<StarBar>(this, R.id.starBar)
val Activity.starBar1 get() = Synthetic.find<StarBar>(this, R.id.starBar1)
/**
 * img_status is the only ImageView lookup in this file.
 */
val Activity.img_status get() = Synthetic.find<ImageView>(this, R.id.img_status)
val Activity.tv_money get() = Synthetic.find<TextView>(this, R.id.tv_money)
val Activity.tv_uid get() = Synthetic.find<TextView>(this, R.id.tv_uid)
val Activity.tv_username get() = Synthetic.find<TextView>(this, R.id.tv_username)
val Activity.tv_appointment_time get() = Synthetic.find<TextView>(this, R.id.tv_appointment_time)
val Activity.tv_carinfo get() = Synthetic.find<TextView>(this, R.id.tv_carinfo)
val Activity.tv_color get() = Synthetic.find<TextView>(this, R.id.tv_color)
val Activity.tv_adresss get() = Synthetic.find<TextView>(this, R.id.tv_adresss)
val Activity.tv_service_name get() = Synthetic.find<TextView>(this, R.id.tv_service_name)
val Activity.tv_order_time get() = Synthetic.find<TextView>(this, R.id.tv_order_time)
val Activity.tv_discount get() = Synthetic.find<TextView>(this, R.id.tv_discount)
val Activity.tv_remark get() = Synthetic.find<TextView>(this, R.id.tv_remark)
val Activity.tv_order_no get() = Synthetic.find<TextView>(this, R.id.tv_order_no)
val Activity.tv_tijiaoshijian get() = Synthetic.find<TextView>(this, R.id.tv_tijiaoshijian)
val Activity.tv_payway get() = Synthetic.find<TextView>(this, R.id.tv_payway)
/**
 * The starbar_number texts are TextViews separate from the StarBars, and nothing here keeps them
 * in step.
 */
val Activity.starbar_number get() = Synthetic.find<TextView>(this, R.id.starbar_number)
val Activity.starbar_number1 get() = Synthetic.find<TextView>(this, R.id.starbar_number1)
val Activity.tv_content get() = Synthetic.find<TextView>(this, R.id.tv_content)
val Activity.tv_status get() = Synthetic.find<TextView>(this, R.id.tv_status)
val Activity.tv_type_time get() = Synthetic.find<TextView>(this, R.id.tv_type_time)
val Activity.tv_is_pingjia get() = Synthetic.find<TextView>(this, R.id.tv_is_pingjia)
/**
 * tv_hour, tv_min and tv_miao are three separate TextViews, each found anew whenever it is read.
 */
val Activity.tv_hour get() = Synthetic.find<TextView>(this, R.id.tv_hour)
val Activity.tv_min get() = Synthetic.find<TextView>(this, R.id.tv_min)
val Activity.tv_miao get() = Synthetic.find<TextView>(this, R.id.tv_miao)
