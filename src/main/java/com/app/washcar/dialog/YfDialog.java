/*
 * Shows a bottom sheet listing express options fetched from the server and hands the tapped one
 * back to the caller. onCreateView inflates the layout and sets up a vertical RecyclerView with a
 * Yf1Adapter that starts on an empty list. It then starts the GET request to "order/express", and
 * a successful response replaces the adapter's data. Tapping a row passes that row's express id
 * and name to the listener set through setOnClick, then closes the dialog.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.Yf1Adapter;
import com.app.washcar.entity.YfEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class YfDialog extends BottomBaseDialog<YfDialog> {

    public YfDialog(Context context) {
        super(context);
    }

    private RecyclerView recyclerView;

    /**
     * Starts empty and only seeds the adapter; fetched rows reach the adapter through setNewData,
     * not through this list.
     */
    private ArrayList<YfEntity.ListBean> mDataLists = new ArrayList<>();
    private Yf1Adapter mTestAdapter;
    public interface OnClickListener{
        /**
         * 确认
         * @param expressId 快递 id
         * @param expressName 快递名称
         */
        void onUpdate(int expressId,String expressName);
    }
    public OnClickListener mlistener;

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_yf, null);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mTestAdapter = new Yf1Adapter(R.layout.item_yf1_dialog, mDataLists);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, which after the fetch is the
                // server's list rather than mDataLists.
                YfEntity.ListBean listBean = mTestAdapter.getData().get(position);
                int express_id = listBean.getExpress_id();
                String express_name = listBean.getExpress_name();
                // The listener runs before dismiss, so the caller receives the choice while the
                // dialog is still showing.
                mlistener.onUpdate(express_id,express_name);
                dismiss();
            }
        });
        recyclerView.setAdapter(mTestAdapter);

        // The request starts each time the view is created. Rows appear only on success; on
        // failure the list is left as it was and the response message is shown as a toast.
        getData();
        return inflate;
    }

    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "order/express", mContext.hashCode(), params, new JsonCallback<ResponseBean<YfEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<YfEntity> responseBean) {
                List<YfEntity.ListBean> list = responseBean.data.getList();
                mTestAdapter.setNewData(list);
            }

            @Override
            public void onError(Response<ResponseBean<YfEntity>> response) {
                super.onError(response);
                ToastUtil.show(response.body().msg);
            }
        });

    }

    public void setOnClick(OnClickListener listener) {
        this.mlistener = listener;
    }
}
