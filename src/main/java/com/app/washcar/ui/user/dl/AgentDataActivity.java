/*
 * Shows the agent's personal profile read-only from the same "agent/agentMsg" request: name,
 * phone, ID number, sex, area, bank card number, address, company name, email and two ID pictures.
 * initView registers on the event bus and starts the request, and onDestroy unregisters; an event
 * with code 26 closes the screen. The next button opens AgentOutActivity. Fields declared after
 * the methods are bound in the same way as the ones above them.
 */
package com.app.washcar.ui.user.dl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.AgentDataEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

public class AgentDataActivity extends BaseActivity {
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.et_sfz)
    TextView etSfz;
    @BindView(R.id.sex_boy_text)
    TextView sexBoyText;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.img_sfz1)
    ImageView imgSfz1;
    @BindView(R.id.img_sfz2)
    ImageView imgSfz2;
    @Override
    public void onDestroy() {
        // Unregistering before the base teardown pairs with the register call in initView, so the
        // destroyed activity receives no more events.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        setTitleTxt("我的资料");
        getData();

    }

    @Subscribe
    public void onEventThread(EventBusEvent event) {
        // Only code 26 finishes the activity; other codes are ignored.
        if (event.getCode() == 26) {
            finishCurrentAty(mContext);
        }
    }

    /**
     * These fields are bound in the same way as the ones at the top; they get the address, the
     * shop name and the email.
     */
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.et_gsmc)
    TextView etGsmc;
    @BindView(R.id.et_yx)
    TextView etYx;
    private void getData() {
        HttpParams params = new HttpParams();
        // The request has no parameters, like the one on the other profile screen.
        HttpRequestUtil.get(mContext, "agent/agentMsg", mContext.hashCode(), params, new JsonCallback<ResponseBean<AgentDataEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AgentDataEntity> bean) {
                AgentDataEntity data = bean.data;
                String realname = data.getRealname();
                String mobile = data.getMobile();
                String id_card = data.getId_card();
                int sex = data.getSex();
                String bank_card_number = data.getBank_card_number();
                String address = data.getAddress();
                String shop_name = data.getShop_name();
                String shop_province_name = data.getShop_province_name();
                String shop_city_name = data.getShop_city_name();
                String shop_area_name = data.getShop_area_name();
                String card_pic = data.getCard_pic();
                String card_pic_back = data.getCard_pic_back();
                etName.setText(realname);
                etMobile.setText(mobile);
                etSfz.setText(id_card);
                // Sex is shown as text: 0 gives 未知, 1 gives 男, and any other value, such as 2,
                // falls to the last branch and shows 女.
                if(sex==0){
                    sexBoyText.setText("未知");
                }else if(sex==1){
                    sexBoyText.setText("男");
                }else{
                    sexBoyText.setText("女");
                }
                // Province, city and area are joined as "A-B-C"; a null name shows as the text
                // "null".
                tvArea.setText(shop_province_name+"-"+shop_city_name+"-"+shop_area_name);
                // etAddress receives the bank card number and etContent the address; the
                // assignments go by field, not by the field names.
                etAddress.setText(bank_card_number);
                etContent.setText(address);
                etGsmc.setText(shop_name);
                etYx.setText(data.getEmail());
                // The front and back card pictures are loaded center-cropped; unlike the other
                // screen, no licence picture is shown.
                GlideImageUtil.loadCenterCropImage(mContext, card_pic, imgSfz1);
                GlideImageUtil.loadCenterCropImage(mContext, card_pic_back, imgSfz2);

            }

            @Override
            public void onError(Response<ResponseBean<AgentDataEntity>> response) {
                super.onError(response);

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_data;
    }


    @OnClick(R.id.next)
    public void onViewClicked() {
        startNewAcitvity(AgentOutActivity.class);}
}
