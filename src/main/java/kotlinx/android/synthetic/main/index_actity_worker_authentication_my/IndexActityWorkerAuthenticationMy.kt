/*
 * Lookups for index_actity_worker_authentication_my: three images and several text fields, each
 * found again on every read.
 */
@file:Suppress("unused")
package kotlinx.android.synthetic.main.index_actity_worker_authentication_my

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.app.index.R
import kotlinx.android.synthetic.Synthetic

// layout/index_actity_worker_authentication_my.xml
val Activity.img_photo get() = Synthetic.find<ImageView>(this, R.id.img_photo)
/**
 * img1 and img2 are plain ImageView lookups, and each is null if its id is absent from the content
 * view.
 */
val Activity.img1 get() = Synthetic.find<ImageView>(this, R.id.img1)
val Activity.img2 get() = Synthetic.find<ImageView>(this, R.id.img2)
val Activity.worker_name get() = Synthetic.find<TextView>(this, R.id.worker_name)
val Activity.tv_tel get() = Synthetic.find<TextView>(this, R.id.tv_tel)
val Activity.tv_id_card get() = Synthetic.find<TextView>(this, R.id.tv_id_card)
val Activity.tv_sex get() = Synthetic.find<TextView>(this, R.id.tv_sex)
/**
 * tv_address, tv_money and tv_submit repeat names from index_actity_agent and
 * index_actity_worker_authentication, so import only one of these packages per file.
 */
val Activity.tv_address get() = Synthetic.find<TextView>(this, R.id.tv_address)
val Activity.tv_money get() = Synthetic.find<TextView>(this, R.id.tv_money)
val Activity.tv_submit get() = Synthetic.find<TextView>(this, R.id.tv_submit)
