/*
 * Shows the user's collected cards as twelve count-and-image slots, plus the prize that the
 * exchange leads to. getData posts to the cards endpoint, fills the prize name and image, and
 * shows or hides each slot from its count. The exchange button calls getJl only after the cards
 * are loaded and only when no card count is zero. getJl posts the exchange, reloads the counts and
 * then shows a reward dialog whose cancel path opens MyCardOkActivity. The right title action
 * opens the exchange records.
 */
package com.app.washcar.ui.user.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.RewardDialog;
import com.app.washcar.entity.MyCardEntity;
import com.app.washcar.ui.sys.WebDataViewActivity;
import com.app.washcar.widget.SquareImageView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends BaseActivity {

    @BindView(R.id.my_card_jl)
    TextView myCardJl;
    @BindView(R.id.my_card_sm)
    ImageView myCardSm;
    @BindView(R.id.my_card_button)
    StateTextView myCardButton;
    @BindView(R.id.my_card_img)
    ImageView myCardImg;
    @BindView(R.id.my_card_t1)
    TextView myCardT1;
    @BindView(R.id.my_card_img1)
    SquareImageView myCardImg1;
    @BindView(R.id.my_card_t2)
    TextView myCardT2;
    @BindView(R.id.my_card_img2)
    SquareImageView myCardImg2;
    @BindView(R.id.my_card_t3)
    TextView myCardT3;
    @BindView(R.id.my_card_img3)
    SquareImageView myCardImg3;
    @BindView(R.id.my_card_t4)
    TextView myCardT4;
    @BindView(R.id.my_card_img4)
    SquareImageView myCardImg4;
    @BindView(R.id.my_card_t5)
    TextView myCardT5;
    @BindView(R.id.my_card_img5)
    SquareImageView myCardImg5;
    @BindView(R.id.my_card_t6)
    TextView myCardT6;
    @BindView(R.id.my_card_img6)
    SquareImageView myCardImg6;
    @BindView(R.id.my_card_t7)
    TextView myCardT7;
    @BindView(R.id.my_card_img7)
    SquareImageView myCardImg7;
    @BindView(R.id.my_card_t8)
    TextView myCardT8;
    @BindView(R.id.my_card_img8)
    SquareImageView myCardImg8;
    @BindView(R.id.my_card_t9)
    TextView myCardT9;
    @BindView(R.id.my_card_img9)
    SquareImageView myCardImg9;
    @BindView(R.id.my_card_t10)
    TextView myCardT10;
    @BindView(R.id.my_card_img10)
    SquareImageView myCardImg10;
    @BindView(R.id.my_card_t11)
    TextView myCardT11;
    @BindView(R.id.my_card_img11)
    SquareImageView myCardImg11;
    @BindView(R.id.my_card_t12)
    TextView myCardT12;
    @BindView(R.id.my_card_img12)
    SquareImageView myCardImg12;

    /**
     * Null until the first successful getData, and the button handler treats null as not loaded
     * yet.
     */
    private List<MyCardEntity.ListBean> list;

    /**
     * tView and imgView are parallel lists, and index i in both refers to the card at index i of
     * list.
     */
    private ArrayList<TextView> tView = new ArrayList<TextView>();
    private ArrayList<SquareImageView> imgView = new ArrayList<SquareImageView>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的卡片");
        setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
        mTitleBar.setRightTextString("兑换记录");

        // The order of these adds fixes which slot shows which card, so it must follow the order
        // of the server's list.
        tView.add(myCardT1);
        tView.add(myCardT2);
        tView.add(myCardT3);
        tView.add(myCardT4);
        tView.add(myCardT5);
        tView.add(myCardT6);
        tView.add(myCardT7);
        tView.add(myCardT8);
        tView.add(myCardT9);
        tView.add(myCardT10);
        tView.add(myCardT11);
        tView.add(myCardT12);

        imgView.add(myCardImg1);
        imgView.add(myCardImg2);
        imgView.add(myCardImg3);
        imgView.add(myCardImg4);
        imgView.add(myCardImg5);
        imgView.add(myCardImg6);
        imgView.add(myCardImg7);
        imgView.add(myCardImg8);
        imgView.add(myCardImg9);
        imgView.add(myCardImg10);
        imgView.add(myCardImg11);
        imgView.add(myCardImg12);

        getData();
    }

    @Override
    public void actionRightClickEvent() {
        startNewAcitvity(RecordActivity.class);
    }

    @OnClick({R.id.my_card_sm, R.id.my_card_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_card_sm:
                // Opens a web page whose content is looked up by the "card_explain" key.
                WebDataViewActivity.newInstance(mContext, "卡片说明", "card_explain");

                break;
            case R.id.my_card_button:
                // 卡片数据尚未加载
                if (list == null) {
                    break;
                }

                // bl becomes true if any card count is zero. For example, counts 1,0,2 set bl and
                // skip the exchange, while counts that are all 1 or more call getJl.
                boolean bl = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getNum() == 0) {
                        bl = true;
                    }
                }
                if (!bl) {
                    getJl();

                }
                break;
        }
    }

    /**
     * Sends the exchange with no parameters; the server decides what to take and what to award.
     */
    private void getJl() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.post(mContext, "user_center/cardChange", mContext.hashCode(), params, new JsonCallback<ResponseBean<MyCardEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<MyCardEntity> data) {
                //加载成功后的数据处理
                getData();

                RewardDialog openDialog = new RewardDialog(mContext);
                openDialog.setOnClick(new RewardDialog.OnClickListener() {
                    @Override
                    public void onUpdate() {

                    }

                    @Override
                    public void cancel() {
                        // Only the dialog's cancel callback navigates; onUpdate is empty.
                        startNewAcitvity(MyCardOkActivity.class);
                    }
                });
                openDialog.show();
            }

            @Override
            public void onError(Response<ResponseBean<MyCardEntity>> response) {
                super.onError(response);

            }
        });
    }

    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.post(mContext, "user_center/cards", mContext.hashCode(), params, new JsonCallback<ResponseBean<MyCardEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<MyCardEntity> data) {
                //加载成功后的数据处理

                MyCardEntity myCardEntity = data.data;

                // A missing prize leaves the prize text and image as the layout defined them.
                MyCardEntity.PrizeBean prize = myCardEntity.getPrize();
                if (prize != null) {
                    String name = prize.getName();
                    String pic = prize.getPic();
                    myCardJl.setText(name);
                    GlideImageUtil.loadImage(mContext, pic, myCardImg);
                }

                // Replacing list here also changes the state the exchange button checks.
                list = myCardEntity.getList();

                // Indexes tView and imgView by the same i, so the server list must hold at most
                // twelve entries, one per slot. Slots past the list's end keep whatever visibility
                // they had.
                for (int i = 0; i < list.size(); i++) {
                    TextView t = tView.get(i);
                    SquareImageView img = imgView.get(i);
                    int num = list.get(i).getNum();

                    // A count of zero hides both the number and the card image for that slot.
                    if (num == 0) {
                        t.setVisibility(View.GONE);
                        img.setVisibility(View.GONE);

                    } else {
                        // Appending an empty string turns the int count into text, so setText
                        // receives a string and not a resource id.
                        t.setText(num + "");
                        t.setVisibility(View.VISIBLE);
                        img.setVisibility(View.VISIBLE);

                    }
                }


            }

            @Override
            public void onError(Response<ResponseBean<MyCardEntity>> response) {
                super.onError(response);

            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_card;
    }
}
