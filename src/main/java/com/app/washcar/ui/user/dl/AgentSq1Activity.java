/*
 * Collects a merchant application: text fields, a province/city/district choice and three photos,
 * then submits them in two network steps. On start it fetches the agent record only to learn
 * agent_id, which submission requires. Choosing an area loads the region tree from the server on
 * first use, flattens it into three parallel lists for an options picker, and the chosen row fills
 * the province, city and area names and ids. On submit the fields are checked in order, the three
 * image paths are uploaded together, and the returned URLs plus the saved form values are posted
 * to agent/uploadMsg; success sends an event-bus message and opens AgentShActivity.
 */
package com.app.washcar.ui.user.dl;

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
import com.app.washcar.entity.AgentDataEntity;
import com.app.washcar.entity.FileEntity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ConfigAddressEntity;
import com.caltezo.http.bean.ProvinceCityDistEntity;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.GsonUtils;
import com.caltezo.utils.LocalJsonResolutionUtils;
import com.caltezo.utils.PictureSelectorUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.getactivity.PermissionCallback;
import com.caltezo.widget.state_view.StateTextView;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AgentSq1Activity extends BaseActivity {
    @BindView(R.id.shop_name)
    EditText shopName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_bar)
    LinearLayout tvAreaBar;
    @BindView(R.id.et_des1)
    EditText etDes1;
    @BindView(R.id.et_des2)
    EditText etDes2;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_kefu)
    EditText etKefu;
    @BindView(R.id.img_yyzz)
    ImageView imgYyzz;
    @BindView(R.id.img_sfz1)
    ImageView imgSfz1;
    @BindView(R.id.img_sfz2)
    ImageView imgSfz2;
    @BindView(R.id.img_yyzz_s)
    ImageView imgYyzzS;
    @BindView(R.id.img_sfz1_s)
    ImageView imgSfz1S;
    @BindView(R.id.img_sfz2_s)
    ImageView imgSfz2S;
    @BindView(R.id.et_yx)
    EditText etYx;
    @BindView(R.id.tv_submit)
    StateTextView tvSubmit;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_sq1;
    }

    /**
     * Sets the title and starts the agent lookup; until that lookup succeeds, agent_id stays 0 and
     * submit taps are ignored.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("商户资料填写");
        getData();
    }

    /**
     * Sends a GET to agent/agentMsg with no parameters, tagged with the context hash code. On
     * success only agent_id is kept from the returned record. On error a toast is shown and
     * agent_id keeps its previous value, 0 on a fresh screen.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "agent/agentMsg", mContext.hashCode(), params, new JsonCallback<ResponseBean<AgentDataEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AgentDataEntity> responseBean) {
                AgentDataEntity data = responseBean.data;
                agent_id = data.getAgent_id();
            }

            @Override
            public void onError(Response<ResponseBean<AgentDataEntity>> response) {
                super.onError(response);
                showToast("获取资料失败");
            }
        });
    }

    /**
     * Names and ids from the last picker selection, read later by setData; the ids stay "0" until
     * a choice is made, and area and areaId fall back to "" and "0" when the chosen city has no
     * districts.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String provinceId = "0";
    private String cityId = "0";
    private String areaId = "0";
    /**
     * Parallel picker data filled by doAddress: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(j) holds the district names of city j of that
     * province, so indexes must stay aligned with options1Items.
     */
    private ArrayList<ProvinceCityDistEntity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Copied from the form in the submit branch and read by setData only after the image upload
     * returns, so they must not change in between.
     */
    private String shName;
    private String mApplyArea;
    private String des1;
    private String des2;
    private String frMame;
    private String mMobile;
    private String code;
    private String kehu;

    /**
     * Local paths of the chosen images: imgUrl1 becomes files[0] and the business licence URL,
     * imgUrl2 files[1] and card_pic, imgUrl3 files[2] and card_pic_back.
     */
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String mMail;

    /**
     * Holds the observer created in resolverCity.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Built once, on the first showSelectCityDialog call; setPicker runs only at that time, so
     * later calls reuse the lists passed then.
     */
    private OptionsPickerView pvOptions;

    @OnClick({R.id.img_yyzz, R.id.img_sfz1, R.id.img_sfz2, R.id.tv_area_bar, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_yyzz:
                // Each image slot asks for camera and MANAGE_EXTERNAL_STORAGE; the picker opens
                // only when all requested permissions are granted, and a partial grant does
                // nothing.
                XXPermissions.with(this)
                        .permission("android.permission.CAMERA")
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                super.onGranted(permissions, all);
                                if (all) {
                                    // Opens the selector for one image. From the result it takes
                                    // the first item and prefers the compressed path, using the
                                    // original path when the compressed one is empty. It stores
                                    // that path, shows it in the slot and hides the imgYyzzS
                                    // overlay.
                                    PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(AgentSq1Activity.this, 1, null, new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            if (result != null && result.size() >= 1) {
                                                LocalMedia localMedia = result.get(0);
                                                String path = localMedia.getCompressPath();
                                                if (TextUtils.isEmpty(path)) {
                                                    path = localMedia.getPath();
                                                }
                                                imgUrl1 = path;
                                                GlideImageUtil.loadCenterCropImage(mContext, path, imgYyzz);
                                                imgYyzzS.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, true);
                                }
                            }
                        });
                break;
            case R.id.img_sfz1:
                XXPermissions.with(this)
                        .permission("android.permission.CAMERA")
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                super.onGranted(permissions, all);
                                if (all) {
                                    // Same flow as the licence slot, but the path goes to imgUrl2
                                    // and the imgSfz1S overlay is hidden.
                                    PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(AgentSq1Activity.this, 1, null, new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            if (result != null && result.size() >= 1) {
                                                LocalMedia localMedia = result.get(0);
                                                String path = localMedia.getCompressPath();
                                                if (TextUtils.isEmpty(path)) {
                                                    path = localMedia.getPath();
                                                }
                                                imgUrl2 = path;
                                                GlideImageUtil.loadCenterCropImage(mContext, path, imgSfz1);
                                                imgSfz1S.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, true);
                                }
                            }
                        });

                break;
            case R.id.img_sfz2:
                XXPermissions.with(this)
                        .permission("android.permission.CAMERA")
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                super.onGranted(permissions, all);
                                if (all) {
                                    // Same flow again, storing into imgUrl3 and hiding the
                                    // imgSfz2S overlay.
                                    PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(AgentSq1Activity.this, 1, null, new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            if (result != null && result.size() >= 1) {
                                                LocalMedia localMedia = result.get(0);
                                                String path = localMedia.getCompressPath();
                                                if (TextUtils.isEmpty(path)) {
                                                    path = localMedia.getPath();
                                                }
                                                imgUrl3 = path;
                                                GlideImageUtil.loadCenterCropImage(mContext, path, imgSfz2);
                                                imgSfz2S.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, true);
                                }
                            }
                        });

                break;
            case R.id.tv_area_bar:
                // The first tap loads the region tree, and getAddress opens the picker itself once
                // the data is in. Later taps open the picker directly with the lists already
                // loaded.
                if (options1Items.size() == 0) {
                    getAddress();
                } else {
                    showSelectCityDialog();
                }
                break;
            case R.id.tv_submit:
                // agent_id is 0 until getData succeeds, so submit returns without any message
                // before then.
                if (agent_id == 0) {
                    return;
                }
                // Checks run in a fixed order and stop at the first empty value with that field's
                // toast. Values read before the failing check are still saved to the fields.
                shName = shopName.getText().toString();
                if (StringUtil.isEmpty(shName)) {
                    showToast("请输入您的商户名称");
                    return;
                }
                // tvArea is written only by the picker selection in the code shown, so this check
                // in effect requires an area choice.
                mApplyArea = tvArea.getText().toString();
                if (StringUtil.isEmpty(mApplyArea)) {
                    showToast("请输入您的门店所在地区");
                    return;
                }
                des1 = etDes1.getText().toString();
                if (StringUtil.isEmpty(des1)) {
                    showToast("请输入您的详细地址");
                    return;
                }
                des2 = etDes2.getText().toString();
                if (StringUtil.isEmpty(des2)) {
                    showToast("请输入您的商户简介");
                    return;
                }
                frMame = etName.getText().toString();
                if (StringUtil.isEmpty(frMame)) {
                    showToast("请输入您的法人姓名");
                    return;
                }
                mMobile = etMobile.getText().toString();
                if (StringUtil.isEmpty(mMobile)) {
                    showToast("请输入您的联系方式");
                    return;
                }
                code = etCode.getText().toString();
                if (StringUtil.isEmpty(code)) {
                    showToast("请输入您的银行卡号");
                    return;
                }
                kehu = etKefu.getText().toString();
                if (StringUtil.isEmpty(kehu)) {
                    showToast("请输入您的客服电话");
                    return;
                }
                mMail = etYx.getText().toString();
                if (StringUtil.isEmpty(mMail)) {
                    showToast("请输入您的邮箱");
                    return;
                }
                // Image checks come after every text check; each slot's path is set only by its
                // own selector result.
                if (StringUtil.isEmpty(imgUrl1)) {
                    showToast("请选择营业执照");
                    return;
                }
                if (StringUtil.isEmpty(imgUrl2)) {
                    showToast("请选择身份证正面照");
                    return;
                }
                if (StringUtil.isEmpty(imgUrl3)) {
                    showToast("请选择身份证反面照");
                    return;
                }
                // Argument order matters: upData maps position 0, 1, 2 to the licence, card front
                // and card back URLs.
                upData(imgUrl1, imgUrl2, imgUrl3);
                break;
            default:
                break;
        }
    }



    /**
     * Shows a loading dialog and sends a GET to config/getAddress. An empty or missing list shows
     * a toast. Otherwise the list is flattened into the picker lists and the picker opens. The
     * dialog is closed in both branches.
     */
    private void getAddress() {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "config/getAddress", mContext.hashCode(), params, new JsonCallback<ResponseBean<ConfigAddressEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ConfigAddressEntity> responseBean) {
                if (responseBean == null || responseBean.data == null || responseBean.data.getList() == null || responseBean.data.getList().size() <= 0) {
                    ToastUtil.show("获取地址失败");
                } else {
                    doAddress(responseBean.data.getList());
                    showSelectCityDialog();
                }
                closeLoadingDialog();
            }

            @Override
            public void onError(Response<ResponseBean<ConfigAddressEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The body can be null, for example when no response arrived, so the server
                // message is shown only when one exists.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Replaces options1Items with the given provinces. For each province it appends one city-name
     * list to options2Items and one list of district lists to options3Items.
     */
    private void doAddress(List<ProvinceCityDistEntity> entity) {
        try {
            if (entity != null && entity.size() > 0) {
                options1Items.clear();
                options1Items.addAll(entity);
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<String> options2Items_01 = new ArrayList<>();
                    ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                    // A province with a null or empty city list still gets an empty entry in both
                    // lists, so index i stays aligned with options1Items.
                    if (options1Items.get(i).getCities() != null && options1Items.get(i).getCities().size() > 0) {
                        for (int j = 0; j < options1Items.get(i).getCities().size(); j++) {
                            options2Items_01.add(options1Items.get(i).getCities().get(j).getCity());
                            ArrayList<String> district3Items_01_cn = new ArrayList<>();
                            // A city with no districts gets a single "" entry so the third picker
                            // column still has a row. Selecting it leaves hasArea false in
                            // onOptionsSelect, which gives area "" and areaId "0".
                            if (options1Items.get(i).getCities().get(j).getDistrict() == null || options1Items.get(i).getCities().get(j).getDistrict().size() == 0) {
                                district3Items_01_cn.add("");
                            } else {
                                for (int k = 0; k < options1Items.get(i).getCities().get(j).getDistrict().size(); k++) {
                                    district3Items_01_cn.add(options1Items.get(i).getCities().get(j).getDistrict().get(k).getArea());
                                }
                            }
                            options3Items_01.add(district3Items_01_cn);
                        }
                    }
                    options2Items.add(options2Items_01);
                    options3Items.add(options3Items_01);
                }
            }
        } catch (Exception e) {
            // An exception while walking the tree is printed and swallowed, so the lists keep
            // whatever was added before it.
            e.printStackTrace();
        }

    }

    /**
     * Reads the bundled city JSON on an io thread, parses it into provinces and emits them once if
     * parsing returned a list, then completes. On the main thread onNext feeds doAddress and
     * onComplete opens the picker. The observer is kept in mCompositeDisposable.
     */
    private void resolverCity() {
        Observable<List<ProvinceCityDistEntity>> cityObservable = Observable.create(new ObservableOnSubscribe<List<ProvinceCityDistEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProvinceCityDistEntity>> e) throws Exception {
                String cityJson = LocalJsonResolutionUtils.getInstance().getCityJson(mContext);
                if (!TextUtils.isEmpty(cityJson)) {
                    ArrayList<ProvinceCityDistEntity> resolut = GsonUtils.jsonToArrayList(cityJson, ProvinceCityDistEntity.class);
                    if (resolut != null) {
                        e.onNext(resolut);
                    }
                }
                // Completion is signalled even when the JSON is empty or unparsed, so onComplete
                // still opens the picker with whatever the lists already hold.
                e.onComplete();
            }
        });
        DisposableObserver<List<ProvinceCityDistEntity>> disposableObserver = new DisposableObserver<List<ProvinceCityDistEntity>>() {
            // onStart runs on subscription, before the io work, so the loading dialog appears at
            // once; onComplete and onError close it.
            @Override
            protected void onStart() {
                super.onStart();
                showWaitLoadingDialog();
            }

            @Override
            public void onNext(List<ProvinceCityDistEntity> entity) {
                doAddress(entity);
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
        cityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }

    private void showSelectCityDialog() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Picker indexes are resolved against the entity tree rather than the string
                    // lists, so names and ids come from the same objects.
                    province = options1Items.get(options1).getPickerViewText();
                    city = options1Items.get(options1).getCities().get(options2).getCity();
                    // Checks that the chosen city has a district at options3. Example: a city with
                    // 3 districts and options3 = 2 gives true and reads district 2; a null
                    // district list gives false.
                    boolean hasArea = options1Items.get(options1).getCities().get(options2).getDistrict() != null
                            && options1Items.get(options1).getCities().get(options2).getDistrict().size() > options3;
                    area = hasArea ? options1Items.get(options1).getCities().get(options2).getDistrict().get(options3).getArea() : "";
                    provinceId = options1Items.get(options1).getProvinceid();
                    cityId = options1Items.get(options1).getCities().get(options2).getCityid();
                    areaId = hasArea ? options1Items.get(options1).getCities().get(options2).getDistrict().get(options3).getAreaid() : "0";
                    // Shows the selection joined with dashes; for a city without districts the
                    // text ends in a trailing dash, because area is "".
                    tvArea.setText(province + "-" + city + "-" + area);
                }
            }).setTitleText("城市选择")
                    .setTitleColor(getResources().getColor(R.color.theme_color))
                    .setTitleSize(16)
                    .setSubCalSize(15)
                    .setCancelColor(Color.parseColor("#9E9E9E"))
                    .setSubmitColor(Color.parseColor("#9E9E9E"))
                    .setDividerColor(getResources().getColor(R.color.list_divider_color))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .build();

            // The three lists are passed once, when the picker is built; they are not passed again
            // on later calls.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }


    /**
     * Expects at least three paths and sends them as files[0] to files[2] in one multipart POST to
     * upload, with is_only_url set to "0". The loading dialog stays open on success and is closed
     * by setData's callbacks.
     */
    private void upData(String... paths) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        File file1 = new File(paths[0]);
        File file2 = new File(paths[1]);
        File file3 = new File(paths[2]);
        params.put("files[0]", file1);
        params.put("files[1]", file2);
        params.put("files[2]", file3);
        params.put("is_only_url", "0");
        HttpRequestUtil.post(mContext, "upload", mContext.hashCode(), params, new JsonCallback<ResponseBean<FileEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<FileEntity> responseBean) {
                // The returned list is read by position, which assumes entries come back in the
                // same order as files[0..2]. The error branch closes the dialog here, because
                // setData is never reached.
                FileEntity data = responseBean.data;
                List<FileEntity.ListBean> list = data.getList();
                String businessLicenseUrl = list.get(0).getUrl();
                String cardFront = list.get(1).getUrl();
                String cardBack = list.get(2).getUrl();
                setData(businessLicenseUrl, cardFront, cardBack);
            }

            @Override
            public void onError(Response<ResponseBean<FileEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Posts the agent id, the saved form text, the picker names and ids, and the three uploaded
     * URLs to agent/uploadMsg. The ids are strings and are "0" for any level not chosen.
     */
    private void setData(String businessLicenseUrl, String cardFront, String cardBack) {
        HttpParams params = new HttpParams();
        params.put("agent_id", agent_id);
        params.put("realname", frMame);
        params.put("mobile", mMobile);
        params.put("bank_card_number", code);
        params.put("shop_province_id", provinceId);
        params.put("shop_city_id", cityId);
        params.put("shop_area_id", areaId);
        params.put("shop_province_name", province);
        params.put("shop_city_name", city);
        params.put("shop_area_name", area);
        params.put("business_license_pic", businessLicenseUrl);
        params.put("card_pic", cardFront);
        params.put("card_pic_back", cardBack);
        params.put("address", des1);
        params.put("shop_name", shName);
        params.put("email", mMail);
        params.put("kefu_phone", kehu);
        params.put("shop_desc", des2);
        HttpRequestUtil.post(mContext, "agent/uploadMsg", mContext.hashCode(), params, new JsonCallback<ResponseBean<AgentDataEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AgentDataEntity> responseBean) {
                // On success it closes the dialog and shows a toast. It then sends an event
                // carrying code 26, opens AgentShActivity and finishes this screen, in that order.
                closeLoadingDialog();
                showToast("资料提交成功");
                EventBusUtils.sendEvent(new EventBusEvent<>(26));
                startNewAcitvity(AgentShActivity.class);
                finishCurrentAty(mContext);
            }

            @Override
            public void onError(Response<ResponseBean<AgentDataEntity>> response) {
                // On failure the screen stays open with the form intact, so the user can submit
                // again; that repeats the image upload.
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Set only by getData; its default 0 blocks the submit branch.
     */
    private int agent_id;
}
