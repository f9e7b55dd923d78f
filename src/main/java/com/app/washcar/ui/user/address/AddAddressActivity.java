/*
 * Lets a logged-in user create a delivery address or edit and delete an existing one. When started
 * with an address bean the screen pre-fills its fields and adds a delete action to the title bar;
 * without one it starts empty. The first tap on the area row fetches the province, city and
 * district tree from "config/getAddress" and flattens it into three parallel lists for a
 * three-column picker; later taps reuse those lists. The region names and ids are shared state,
 * written by the edit pre-fill or by the picker and read on submit. Submit validates the inputs,
 * then posts to the add or update endpoint; a successful add, update or delete posts an
 * EventBusEvent with code 17 and closes the screen.
 */
package com.app.washcar.ui.user.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.TipsDialog;
import com.app.washcar.entity.AddressEntity;
import com.caltezo.entity.LoginManger;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ConfigAddressEntity;
import com.caltezo.http.bean.ProvinceCityDistEntity;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GsonUtils;
import com.caltezo.utils.LocalJsonResolutionUtils;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:新增地址
 */
public class AddAddressActivity extends BaseActivity {

    /**
     * Bound by AddAddressActivity_ViewBinding from activity_add_address; clicks on tv_area and
     * tv_submit go to onViewClick, and clicks on the two sex rows go to onViewClicked.
     */
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.sex_boy_img)
    ImageView sexBoyImg;
    @BindView(R.id.sex_boy)
    LinearLayout sexBoy;
    @BindView(R.id.sex_girl_img)
    ImageView sexGirlImg;
    @BindView(R.id.sex_girl)
    LinearLayout sexGirl;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_submit)
    StateTextView tvSubmit;

    /**
     * Intent extra key under which newInstance stores the address to edit; initView reads it back,
     * and a missing extra means create mode.
     */
    private static final String BEAN = "BEAN";
    /**
     * Chosen region names. They are filled from the edited bean in initView or by the picker, and
     * an empty province blocks submit.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    /**
     * Indices the picker opens at. doAddress sets them by matching the current names, so in edit
     * mode the picker starts on the stored region; without a match they stay 0.
     */
    private int provincePostion = 0;
    private int cityPostion = 0;
    private int areaPostion = 0;

    /**
     * Region ids sent with add and update requests; they are "0" until the bean or the picker sets
     * them.
     */
    private String provinceId = "0";
    private String cityId = "0";
    private String areaId = "0";

    /**
     * Static, so every instance shares it. Submit writes "1" or "0" from the switch before
     * sending, and initView compares it with "1" in edit mode to set the switch.
     */
    public static String is_default;

    /**
     * Three parallel picker levels: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the district names of city c of that province. Their
     * shapes must line up for setPicker.
     */
    private ArrayList<ProvinceCityDistEntity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Built on the first call to showSelectCityDialog and reused after that.
     */
    OptionsPickerView pvOptions;

    /**
     * Holds the observer subscribed in resolverCity so it can be disposed.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private AddressEntity.ListBean bean;

    /**
     * Opens the screen in edit mode for bean. If the user is not online, it posts an EventBusEvent
     * with code 7 and shows a toast instead of starting the activity.
     */
    public static void newInstance(Context context, AddressEntity.ListBean bean) {
        if (!LoginManger.checkOnLine()) {
            EventBusUtils.sendEvent(new EventBusEvent<>(7));
            ToastUtil.show("未登录，请先登录");
            return;
        }
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra(BEAN, bean);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * Same login gate as the edit variant. Because no BEAN extra is added, initView enters create
     * mode.
     */
    public static void newInstance(Context context) {
        if (!LoginManger.checkOnLine()) {
            EventBusUtils.sendEvent(new EventBusEvent<>(7));
            ToastUtil.show("未登录，请先登录");
            return;
        }
        Intent intent = new Intent(context, AddAddressActivity.class);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        bean = getIntent().getParcelableExtra(BEAN);
        if (bean == null) {
            setTitleTxt("新增地址");
        } else {
            setTitleTxt("编辑地址");
            // Shows a right-hand text action, "删除". Its click arrives in actionRightClickEvent,
            // which acts only while bean is non-null.
            getBaseTitleBar().setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            getBaseTitleBar().setRightTextString("删除");

            if (!TextUtils.isEmpty(bean.getMobile())) {
                mEtMobile.setText(bean.getMobile());
            }
            if (!TextUtils.isEmpty(bean.getUsername())) {
                mEtName.setText(bean.getUsername());
                // Puts the cursor after the pre-filled name.
                mEtName.setSelection(bean.getUsername().length());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                mEtAddress.setText(bean.getAddress());
            }
            // Joins the non-empty parts with no separator, so province A, city B and area C show
            // as "ABC". The picker instead writes "A-B-C".
            String addressStr = "";
            if (!TextUtils.isEmpty(bean.getProvince())) {
                addressStr = bean.getProvince();
            }
            if (!TextUtils.isEmpty(bean.getCity())) {
                addressStr = addressStr + bean.getCity();
            }
            if (!TextUtils.isEmpty(bean.getArea())) {
                addressStr = addressStr + bean.getArea();
            }
            mTvArea.setText(addressStr);
            // The raw bean values are copied even when empty, so submit's province check reflects
            // the stored address.
            province = bean.getProvince();
            city = bean.getCity();
            area = bean.getArea();

            // Concatenating with "" turns the ids into strings, the same type the picker assigns.
            provinceId = bean.getProvince_id() + "";
            cityId = bean.getCity_id() + "";
            areaId = bean.getArea_id() + "";

            if (is_default.equals("1")) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
    }

    @OnClick({R.id.sex_boy, R.id.sex_girl})
    public void onViewClicked(View view) {
        // Only swaps which of the two images shows the selected icon; no field records the choice.
        switch (view.getId()) {
            case R.id.sex_boy:
                sexBoyImg.setImageResource(R.mipmap.pub_xuanzhong);
                sexGirlImg.setImageResource(R.mipmap.pub_weixuanzhong);
                break;
            case R.id.sex_girl:
                sexBoyImg.setImageResource(R.mipmap.pub_weixuanzhong);
                sexGirlImg.setImageResource(R.mipmap.pub_xuanzhong);
                break;
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_area})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // An empty options1Items means the region tree has not been loaded yet. getAddress
                // fetches it and opens the picker itself once the data arrives.
                if (options1Items.size() == 0) {
                    getAddress();
                } else {
                    showSelectCityDialog();
                }
                break;
            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure with a toast: name
                // present, mobile present, mobile format per StringUtil.isCellphone, a province
                // chosen, and a detailed address present.
                String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入收货人");
                    return;
                }
                String mobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if (!StringUtil.isCellphone(mobile)) {
                    ToastUtil.show("请输入正确的手机号码格式");
                    return;
                }
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }
                String address = mEtAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show("请输入详细地址(楼号门牌)");
                    return;
                }
                // The flag goes into the static is_default, which addAddress and updateAddress
                // read directly rather than taking it as a parameter.
                if (switchButton.isChecked()) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }
                // A null bean means create mode; otherwise the edited address_id is sent to the
                // update endpoint.
                if (bean == null) {
                    addAddress(name, mobile, province, city, area, address);
                } else {
                    updateAddress(bean.getAddress_id(), name, mobile, province, city, area, address);
                }
                break;
        }
    }

    /**
     * 接收事件
     */
    @Subscribe()
    public void onEventThread(EventBusEvent event) {
        // The switch has no cases, so every received event is ignored.
        switch (event.getCode()) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in initView.
        EventBusUtils.unregister(this);
    }

    /**
     * Posts the fields, is_default and the three region ids to "user_address" behind a loading
     * dialog. Both the success and error paths close the dialog.
     */
    private void addAddress(String username, String mobile, String province,
                            String city, String area, String address) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("is_default", is_default);
        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        params.put("area_id", areaId);
        HttpRequestUtil.post(mContext, "user_address", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> bean) {
                closeLoadingDialog();
                ToastUtil.show("添加成功");
                // Posts code 17 before finishing so that other subscribers hear about the change.
                EventBusUtils.sendEvent(new EventBusEvent<>(17));
                finishCurrentAty(AddAddressActivity.this);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // When the error response has no body, no message is shown and only the dialog
                // closes.
                if (null != response.body())
                    ToastUtil.show(response.body().msg);
            }
        });
    }

    /**
     * Same request and callbacks as addAddress, plus address_id, sent to "user_address/update".
     */
    private void updateAddress(int address_id, String username, String mobile, String province,
                               String city, String area, String address) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("address_id", address_id);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("is_default", is_default);
        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        params.put("area_id", areaId);
        HttpRequestUtil.post(mContext, "user_address/update", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> bean) {
                closeLoadingDialog();
                ToastUtil.show("编辑成功");
                EventBusUtils.sendEvent(new EventBusEvent<>(17));
                finishCurrentAty(AddAddressActivity.this);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (null != response.body())
                    ToastUtil.show(response.body().msg);
            }
        });
    }

    @Override
    public void actionRightClickEvent() {
        super.actionRightClickEvent();
        if (bean != null) {
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.setOnClick(new TipsDialog.OnClickListener() {
                @Override
                public void onUpdate() {
                    onDelete(bean.getAddress_id());
                }
            });
            tipsDialog.setContent("确定删除该地址？");
        }
    }

    /**
     * Sends only address_id to "user_address" through HttpRequestUtil.delete. Success and error
     * are handled as in addAddress.
     */
    private void onDelete(int address_id) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("address_id", address_id);
        HttpRequestUtil.delete(mContext, "user_address", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> bean) {
                closeLoadingDialog();
                ToastUtil.show("删除成功");
                EventBusUtils.sendEvent(new EventBusEvent<>(17));
                finishCurrentAty(AddAddressActivity.this);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (null != response.body())
                    ToastUtil.show(response.body().msg);
            }
        });
    }

    /**
     * Fetches the region tree. A null response, null data or an empty list shows a failure toast
     * and opens no picker; otherwise it builds the picker lists and shows the picker. The loading
     * dialog closes on every path.
     */
    private void getAddress() {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "config/getAddress", mContext.hashCode(), params, new JsonCallback<ResponseBean<ConfigAddressEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ConfigAddressEntity> bean) {
                if (bean == null || bean.data == null || bean.data.getList() == null || bean.data.getList().size() <= 0) {
                    ToastUtil.show("获取地址失败");
                } else {
                    doAddress(bean.data.getList());
                    showSelectCityDialog();
                }
                closeLoadingDialog();
            }

            @Override
            public void onError(Response<ResponseBean<ConfigAddressEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (null != response.body())
                    ToastUtil.show(response.body().msg);
            }
        });
    }

    /**
     * Rebuilds options1Items from list and appends one city list and one district-list-of-lists
     * per province to options2Items and options3Items. Example: province P with city C1 (districts
     * D1, D2) and city C2 (no districts) gives options2Items [[C1, C2]] and options3Items [[[D1,
     * D2], [""]]]. Each name match overwrites the stored position, so the last match in iteration
     * order is kept.
     */
    private void doAddress(List<ProvinceCityDistEntity> list) {
        try {
            // A null or empty list leaves every list and position unchanged.
            if (null != list && list.size() > 0) {
                options1Items.clear();
                options1Items.addAll(list);
                //  选项2
                for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                    if (options1Items.get(i).getProvince().equals(province)) {
                        provincePostion = i;
                    }
                    ArrayList<String> options2Items_01 = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();//该省的所有地区列表（第三极）
                    // A province without cities still gets empty lists at index i, which keeps the
                    // three levels aligned by province index.
                    if (null != options1Items.get(i).getCities() && options1Items.get(i).getCities().size() > 0) {
                        for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                            if (options1Items.get(i).getCities().get(c).getCity().equals(city)) {
                                cityPostion = c;
                            }
                            options2Items_01.add(options1Items.get(i).getCities().get(c).getCity());//添加城市
                            ArrayList<String> options3Items_01_01 = new ArrayList<>();//该城市的所有地区列表
                            //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                            if (null == options1Items.get(i).getCities().get(c).getDistrict() || options1Items.get(i).getCities().get(c).getDistrict().size() == 0) {
                                // The blank entry has no district object behind it. That is why
                                // onOptionsSelect checks options3 against the real district list
                                // size.
                                options3Items_01_01.add("");
                            } else {
                                for (int k = 0; k < options1Items.get(i).getCities().get(c).getDistrict().size(); k++) {//该城市对应地区所有数据
                                    if (options1Items.get(i).getCities().get(c).getDistrict().get(k).getArea().equals(area)) {
                                        areaPostion = k;
                                    }
                                    options3Items_01_01.add(options1Items.get(i).getCities().get(c).getDistrict().get(k).getArea());
                                }
                            }
                            options3Items_01.add(options3Items_01_01);
                        }
                    }
                    options2Items.add(options2Items_01);
                    options3Items.add(options3Items_01);
                }
            }
        } catch (Exception ep) {
            // An exception, such as a null name reaching equals, is only printed, and the lists
            // stay as far as they were built.
            ep.printStackTrace();
        }
    }

    /**
     * 解析省市
     */
    private void resolverCity() {
        // Loads the region tree from a bundled JSON file rather than the network. The file is read
        // and parsed with Gson on the io scheduler, and the result is delivered to doAddress on
        // the main thread. If the JSON is empty or fails to parse into a list, nothing is emitted,
        // but onComplete still follows.
        Observable observable = Observable.create(new ObservableOnSubscribe<List<ProvinceCityDistEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProvinceCityDistEntity>> emitter) throws Exception {
                String jsonData = LocalJsonResolutionUtils.getInstance().getCityJson(AddAddressActivity.this);
                if (!TextUtils.isEmpty(jsonData)) {
                    ArrayList<ProvinceCityDistEntity> entityList = (ArrayList<ProvinceCityDistEntity>) GsonUtils.jsonToArrayList(jsonData, ProvinceCityDistEntity.class);
                    if (entityList != null) {
                        emitter.onNext(entityList);
                    }
                }
                // Completion always follows the optional onNext, so the picker opens even when no
                // data was emitted.
                emitter.onComplete();
            }
        });
        DisposableObserver observer = new DisposableObserver<List<ProvinceCityDistEntity>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showWaitLoadingDialog();
            }

            @Override
            public void onNext(List<ProvinceCityDistEntity> entityList) {
                doAddress(entityList);
            }

            @Override
            public void onError(Throwable e) {
                closeLoadingDialog();
            }

            @Override
            public void onComplete() {
                showSelectCityDialog();
                closeLoadingDialog();
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The observer is tracked so the composite can dispose it.
        mCompositeDisposable.add(observer);
    }

    /**
     * setSelectOptions takes the positions as they are at build time. Because the picker is built
     * only once, later changes to the position fields do not change its initial selection.
     */
    private void showSelectCityDialog() {
        if (pvOptions == null) {
            //条件选择器
            pvOptions = new OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Maps the three selected indices back to the entities to get the names and
                    // ids.
                    province = options1Items.get(options1).getPickerViewText();
                    city = options1Items.get(options1).getCities().get(options2).getCity();
                    // True when the city's district list is null or options3 lies beyond it. For
                    // example, a city with no districts shows the single "" entry at index 0, and
                    // 0 >= size 0 makes area "" and areaId "0".
                    boolean noDistrict = null == options1Items.get(options1).getCities().get(options2).getDistrict()
                            || options3 >= options1Items.get(options1).getCities().get(options2).getDistrict().size();
                    area = noDistrict ? "" : options1Items.get(options1).getCities().get(options2).getDistrict().get(options3).getArea();

                    provinceId = options1Items.get(options1).getProvinceid();
                    cityId = options1Items.get(options1).getCities().get(options2).getCityid();
                    areaId = noDistrict ? "0" : options1Items.get(options1).getCities().get(options2).getDistrict().get(options3).getAreaid();

                    // The picker writes "-" between the parts, while initView joins them with no
                    // separator.
                    mTvArea.setText(province + "-" + city + "-" + area);
                }
            })
                    .setTitleText("城市选择")
                    .setTitleColor(getResources().getColor(R.color.theme_color))
                    .setTitleSize(16)
                    .setSubCalSize(15)
                    .setCancelColor(Color.parseColor("#9E9E9E"))
                    .setSubmitColor(Color.parseColor("#9E9E9E"))
                    .setDividerColor(getResources().getColor(R.color.list_divider_color))
                    .setTextColorCenter(Color.BLACK)
                    .setSelectOptions(provincePostion, cityPostion, areaPostion)
                    .setContentTextSize(18)
                    .build();
            // setPicker runs only when the picker is first built, so it gets whatever lists
            // doAddress has filled by then.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }
}
