/*
 * Shows a group-order result card with the initiating user's avatar and name at the top and the
 * participant list below; a close button dismisses it. Callers must pass the group info through
 * setDataList before the dialog is shown, because onCreateView reads that info and attaches the
 * adapter that setDataList builds.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.AssembleDialogAdapter;
import com.app.washcar.entity.OrderInfoEntity;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

//拼单
public class PtOkDialog extends BaseDialog<PtOkDialog> {
    private AssembleDialogAdapter mTestAdapter;
    /**
     * Backing list handed to the adapter; setDataList clears and refills it in place on each call.
     */
    private ArrayList<OrderInfoEntity.GrouponInfoBean.ParticipateUserBean> dataList = new ArrayList<>();
    private OrderInfoEntity.GrouponInfoBean data;
    private onGetCouponListener couponListener;

    public PtOkDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);//调节宽度，比如0.8为占据屏幕的80%宽度
        View inflate = getLayoutInflater().inflate(R.layout.dialog_pt_ok, null);

        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        ImageView dialog_pt_ok_img = (ImageView) inflate.findViewById(R.id.dialog_pt_ok_img);
        TextView dialog_pt_ok_t1 = (TextView) inflate.findViewById(R.id.dialog_pt_ok_t1);
        TextView dialog_pt_ok_t2 = (TextView) inflate.findViewById(R.id.dialog_pt_ok_t2);
        dialog_pt_ok_t2.setText(" 发起拼单");

        // data is only set by setDataList, so that call must come before show; the avatar is
        // loaded as a circular image through Glide.
        OrderInfoEntity.GrouponInfoBean.UserBean user = data.getUser();
        String avatar = user.getAvatar();
        dialog_pt_ok_t1.setText(user.getUsername());
        GlideImageUtil.loadCircleImage(mContext,avatar, dialog_pt_ok_img);

        RecyclerViewUtils.setVerticalLinearLayout(recyclerView);
        recyclerView.setAdapter(mTestAdapter);

        return inflate;
    }

    /**
     * Copies the participant list into dataList and builds a fresh adapter around it, replacing
     * any earlier one. Calling this after the view exists does not rebind, because only
     * onCreateView sets the adapter on the RecyclerView. A null participant list makes addAll
     * throw.
     */
    public void setDataList(OrderInfoEntity.GrouponInfoBean datas) {
        data = datas;
        List<OrderInfoEntity.GrouponInfoBean.ParticipateUserBean> list = data.getParticipate_user();
        dataList.clear();
        dataList.addAll(list);
        mTestAdapter = new AssembleDialogAdapter(R.layout.item_dialog_pt_ok, dataList);
        mTestAdapter.setNewData(dataList);
    }

    public void setOnGetCouponListener(onGetCouponListener couponListener) {
        this.couponListener = couponListener;
    }

    public interface onGetCouponListener {
        void onGetCoupon(int num, int position);
    }
}
