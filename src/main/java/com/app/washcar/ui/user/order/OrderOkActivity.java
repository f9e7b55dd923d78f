/*
 * Shows the order-success screen for a group order. It reads a ResultEntity from the "data" intent
 * extra and writes how many more participants are needed. It fills a five-column grid with the
 * joined participants plus one blank entry for each missing slot. It keeps the entity's share info
 * so the two share icons can hand its title, description, URL and picture to ShareManager.
 * ShareManager reports the outcome back through this activity's listener methods, which show a
 * toast for success, cancel or failure. initView has to run before any click, because the click
 * handler reads the share_info it sets.
 */
package com.app.washcar.ui.user.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.OrderOkAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.ResultEntity;
import com.app.washcar.utils.ShareManager;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the share listener so the activity itself can be passed as the callback in every
 * shareUrlTo call below.
 */
public class OrderOkActivity extends BaseActivity implements ShareManager.IOAuthShareListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.wechat_iv)
    ImageView wechatIv;
    @BindView(R.id.wechatcircle_iv)
    ImageView wechatcircleIv;
    @BindView(R.id.order_ok_t1)
    TextView orderOkT1;
    /**
     * Set once in initView from the same entity as the participants; both share buttons read from
     * it.
     */
    private ResultEntity.ShareInfoBean share_info;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The "data" extra has to hold a serializable ResultEntity that carries groupon info,
        // because the next line reads it straight away.
        ResultEntity resultEntity = (ResultEntity) getIntent().getSerializableExtra("data");
        ResultEntity.GrouponInfoBean grouponInfoBean = resultEntity.getGroupon_info();

        int left_count = grouponInfoBean.getLeft_count();
        // Reads "still N people short, hurry and invite friends to join the order"; for example,
        // left_count 2 gives "还差2人，赶快邀请好友来拼单吧".
        orderOkT1.setText("还差" + left_count + "人，赶快邀请好友来拼单吧");
        //填充拼单人信息
        dataList = grouponInfoBean.getParticipate_user();

        /**还差几个就添加几个头像*/
        for (int i = 0; i < left_count; i++) {
            // A placeholder with zero and empty values, so the adapter draws an empty avatar slot;
            // for example, 3 joined users and left_count 2 give 5 items, exactly one grid row.
            ResultEntity.GrouponInfoBean.ParticipateUserBean participateUserBean = new ResultEntity.GrouponInfoBean.ParticipateUserBean(
                    0,
                    "",
                    "",
                    0,
                    "");
            dataList.add(participateUserBean);
        }

        share_info = resultEntity.getShare_info();

        setTitleTxt("下单成功");

        // Five columns per row, so each group of five participants or placeholders fills one row.
        RecyclerViewUtils.setGridLayout(recyclerView, 5);
        // The adapter gets the same list that now holds the placeholders, so the empty slots
        // appear after the real participants.
        mTestAdapter = new OrderOkAdapter(R.layout.item_dialog_order_ok, dataList);
        recyclerView.setAdapter(mTestAdapter);

    }

    private OrderOkAdapter mTestAdapter;
    /**
     * This empty list is replaced in initView by the entity's participant list, and the
     * placeholders are then added to that list.
     */
    private List<ResultEntity.GrouponInfoBean.ParticipateUserBean> dataList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_ok;
    }

    /**
     * Nothing is shown when a share starts; only the outcome callbacks give feedback.
     */
    @Override
    public void onShareStart() {

    }

    @Override
    public void onOAuthShareSuccess(SHARE_MEDIA platform) {
        // The toasts read "share succeeded", "share cancelled" and "share failed", in that order
        // of methods.
        ToastUtil.show("分享成功");
    }

    @Override
    public void onOAuthShareCancel() {
        ToastUtil.show("分享取消");
    }

    @Override
    public void onShareFailure() {
        ToastUtil.show("分享失败");
    }

    @OnClick({
            R.id.wechat_iv,
            R.id.wechatcircle_iv})
    public void onViewClicked(View view) {
        // Both icons reach this method; the two cases differ only in the SHARE_MEDIA target.
        switch (view.getId()) {
            case R.id.wechat_iv://微信
                // share_info has to be set already; it is filled in initView from the "data"
                // extra.
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN, share_info.getShare_title(), share_info.getShare_desc(), share_info.getShare_url(), share_info.getShare_pic(), this);
                break;
            case R.id.wechatcircle_iv://微信朋友圈
                // Same payload as the case above, sent to the WEIXIN_CIRCLE target instead.
                ShareManager.getInstance().shareUrlTo((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, share_info.getShare_title(), share_info.getShare_desc(), share_info.getShare_url(), share_info.getShare_pic(), this);

                break;
        }
    }

}
