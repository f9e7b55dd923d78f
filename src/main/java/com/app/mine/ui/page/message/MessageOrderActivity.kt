package com.app.mine.ui.page.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.mine.R
import com.app.mine.entity.MessageEntity
import com.app.mine.ui.contract.MessageContract
import com.app.mine.ui.fragment.ShopOrderFragment
import com.app.mine.ui.fragment.WashOrderFragment
import com.app.mine.ui.presenter.MessagePresenter
import com.caltezo.base.CommonViewPagerAdapter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.mine_activity_message_order.*

class MessageOrderActivity : MvpActivity<MessageContract.Presenter, MessageContract.MvpView>(), MessageContract.MvpView {

    override fun getMvpView(): MessageContract.MvpView = this

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): MessageContract.Presenter? {
        return MessagePresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.mine_activity_message_order
    }

    override fun doSuccess(list: List<MessageEntity>?) {

    }

    override fun doOrderByWasher(id: String) {

    }

    override fun doUnReadCount(sysCount: Int, orderCount: Int) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
    }

    override fun OnClickListener() {

    }

    override fun setTitleTxt(): String {
        return "订单消息"
    }

    private fun initViewPager() {
        val washList = ArrayList<Fragment>()
        val washFragment = WashOrderFragment()
        val shopFragment = ShopOrderFragment()
        washList.add(washFragment)
        washList.add(shopFragment)
        val title = arrayOf("洗车订单", "商城订单")
        viewPager.adapter = CommonViewPagerAdapter(supportFragmentManager, washList, title)
        tabs.setupWithViewPager(viewPager)
        tabs.tabMode = TabLayout.MODE_FIXED
        tabs.getTabAt(0)!!.customView = getTabView(title[0])
        tabs.getTabAt(1)!!.customView = getTabView(title[1])
    }

    fun getTabView(title : String) : View{
        val view = LayoutInflater.from(this).inflate(R.layout.mine_item_order_check, null)
        (view.findViewById<View>(R.id.txt_title) as TextView).text = title
        return view
    }
}
