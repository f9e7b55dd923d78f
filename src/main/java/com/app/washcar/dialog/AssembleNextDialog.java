/*
 * Shows one group-buy entry, chosen by index, and moves the user on to ShoppingCartDialog to join
 * it. Call setmGoodsInfoEntity with the entity and position before showing. setUiBeforShow reads
 * the entry at pos and stores its remaining seconds and idX in fields, then fills in the
 * initiator's name and avatar, the count still needed and the other participants' avatars. A
 * one-second runnable counts left_time down and writes it into t3. The confirm button opens the
 * cart dialog with the entity, pos and idX, then closes this one.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodsInfoEntity;
import com.app.washcar.widget.PersonLayout;
import com.caltezo.utils.GlideImageUtil;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AssembleNextDialog extends BaseDialog<AssembleNextDialog> implements View.OnClickListener {


    public TipsDialog.OnClickListener mlistener;

    public void setOnClick(TipsDialog.OnClickListener mlistener) {
        this.mlistener = mlistener;
    }


    private ArrayList<String> strings = new ArrayList<>();

    private TextView dialog_assemble_next_t1;
    private TextView dialog_assemble_next_t2;
    private TextView dialog_assemble_next_t3;
    private TextView dialog_assemble_next_t4;
    private TextView dialog_assemble_next_t5;
    private PersonLayout dialog_assemble_next_person;
    private ImageView dialog_assemble_next_img;
    private GoodsInfoEntity mGoodsInfoEntity;
    /**
     * Seconds remaining for the chosen entry; setUiBeforShow sets it and each tick of the runnable
     * lowers it by one.
     */
    private int left_time;
    /**
     * The entry's id from the server, kept so the confirm button can pass it to
     * ShoppingCartDialog.
     */
    private int idX;
    private int pos;


    public AssembleNextDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);

        View inflate = getLayoutInflater().inflate(R.layout.dialog_assemble_next, null);


        dialog_assemble_next_t1 = (TextView) inflate.findViewById(R.id.dialog_assemble_next_t1);
        dialog_assemble_next_t3 = (TextView) inflate.findViewById(R.id.dialog_assemble_next_t3);
        dialog_assemble_next_t2 = (TextView) inflate.findViewById(R.id.dialog_assemble_next_t2);
        dialog_assemble_next_t4 = (TextView) inflate.findViewById(R.id.dialog_assemble_next_t4);
        dialog_assemble_next_t5 = (TextView) inflate.findViewById(R.id.dialog_assemble_next_t5);
        dialog_assemble_next_person = (PersonLayout) inflate.findViewById(R.id.dialog_assemble_next_person);
        dialog_assemble_next_img = (ImageView) inflate.findViewById(R.id.dialog_assemble_next_img);

        inflate.findViewById(R.id.dialog_get_coupon_ok).setOnClickListener(this);

        // Each tick lowers left_time by one and shows it as HH:MM:SS in t3. It reschedules itself
        // every second while t1 is non-null.
        dialog_assemble_next_t1.postDelayed(new Runnable() {
            @Override
            public void run() {
                left_time--;
                String time = getTime(left_time);
                dialog_assemble_next_t3.setText(time);

                if (dialog_assemble_next_t1 != null) {
                    dialog_assemble_next_t1.postDelayed(this, 1000);//1秒循环
                }
            }
        }, 0);


        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        GoodsInfoEntity.GrouponInfoBean groupon_info = mGoodsInfoEntity.getGroupon_info();
        List<GoodsInfoEntity.GrouponInfoBean.GrouponListBean> groupon_list = groupon_info.getGroupon_list();

        // pos must be a valid index into groupon_list, so setmGoodsInfoEntity has to run before
        // the dialog is shown.
        GoodsInfoEntity.GrouponInfoBean.GrouponListBean grouponListBean = groupon_list.get(pos);
        left_time = grouponListBean.getLeft_time(); //剩余时间

        int t2 = grouponListBean.getLeft_count(); //剩余人数

        idX = grouponListBean.getIdX(); //id

        GoodsInfoEntity.EvaluateBean.UserBean user = grouponListBean.getUser();
        String username = user.getUsername(); //拼团人名字
        String avatar_url = user.getAvatar(); //头像


        GlideImageUtil.loadCircleImage(mContext, avatar_url, dialog_assemble_next_img);
        dialog_assemble_next_t1.setText("参与" + username + "的拼团");
        dialog_assemble_next_t2.setText("" + t2);

        // This shows the raw second count; the ticking runnable then replaces it with the HH:MM:SS
        // form.
        dialog_assemble_next_t3.setText("" + left_time);
        dialog_assemble_next_t4.setText(username);

        List<GoodsInfoEntity.GrouponInfoBean.GrouponListBean.ParticipateUserBean> participate_user = grouponListBean.getParticipate_user();


        // Entries with is_master 1 are skipped, so only non-initiator avatars are added for
        // PersonLayout. Example: three participants, one of them the master, add two avatars.
        for (int i = 0; i < participate_user.size(); i++) {
            GoodsInfoEntity.GrouponInfoBean.GrouponListBean.ParticipateUserBean participateUserBean = participate_user.get(i);
            int is_master = participateUserBean.getIs_master();
            if (is_master == 1) {
            } else {

                String avatar_url1 = participateUserBean.getAvatar();
                strings.add(avatar_url1);
            }
        }

        dialog_assemble_next_person.setData(strings);


        // This counts every participant, the master included, so the example above reads 3 even
        // though two avatars are shown.
        dialog_assemble_next_t5.setText("已拼" + participate_user.size() + "人");


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_get_coupon_ok:
                // pos and idX tell the cart dialog which group is being joined. Its update
                // callback is left empty, and this dialog dismisses right after opening it.
                ShoppingCartDialog shoppingCartDialog = new ShoppingCartDialog(mContext, mGoodsInfoEntity, pos,idX);
                shoppingCartDialog.setOnClick(new ShoppingCartDialog.OnClickListener() {
                    @Override
                    public void onUpdate(int count, int mspecPrice) {
                    }
                });
                shoppingCartDialog.show();
                dismiss();
                break;
        }
    }


    public interface OnClickListener {
        void onUpdate();
    }

    public GoodsInfoEntity getmGoodsInfoEntity() {
        return mGoodsInfoEntity;
    }

    /**
     * Sets both the data and the index that setUiBeforShow uses to pick the entry.
     */
    public void setmGoodsInfoEntity(GoodsInfoEntity mGoodsInfoEntity, int position) {
        this.mGoodsInfoEntity = mGoodsInfoEntity;
        this.pos = position;
    }


    /**
     * Same HH:MM:SS formatting as AssembleDialog's getTime. Example: 59 gives "00:00:59".
     */
    private String getTime(int left_time) {
        int hours, minutes, second;
        hours = (left_time / 60) / 60;
        minutes = (left_time / 60) % 60;
        second = left_time % 60;
        StringBuffer stringBuffer = new StringBuffer();
        if (hours < 10) {
            stringBuffer.append("0" + hours + ":");
        } else {
            stringBuffer.append(hours + ":");
        }

        if (minutes < 10) {
            stringBuffer.append("0" + minutes + ":");
        } else {
            stringBuffer.append(minutes + ":");
        }

        if (second < 10) {
            stringBuffer.append("0" + second);
        } else {
            stringBuffer.append(second);
        }
        String string = stringBuffer.toString();
        return string;
    }


}
