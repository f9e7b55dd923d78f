/*
 * Bottom sheet that lists cancel reasons in a RecyclerView and reports the chosen reason's text.
 * Tapping a row stores its index in the adapter's pos field and redraws the list. The sure button
 * reads the reason at that index, passes its content to the listener and dismisses.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.YfAdapter;
import com.app.washcar.entity.OrderInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderDialog extends BottomBaseDialog<CancelOrderDialog> {


    private RecyclerView recyclerView;
    private YfAdapter mTestAdapter;
    private ArrayList<OrderInfoEntity.CancelOrderReasonOptionBean> mDataLists = new ArrayList<>();


    public CancelOrderDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_cancel_order, null);

        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Uses whatever index is in the adapter's pos field, which the row taps below
                // update.
                OrderInfoEntity.CancelOrderReasonOptionBean cancelOrderReasonOptionBean = mTestAdapter.getData().get(mTestAdapter.pos);
                String content = cancelOrderReasonOptionBean.getContent();

                if (mlistener != null) {
                    mlistener.onUpdate(content);
                }
                dismiss();
            }
        });
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the list reference held at this moment, so setData must run before
        // the dialog is first shown.
        mTestAdapter = new YfAdapter(R.layout.item_yf_dialog, mDataLists);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTestAdapter.pos = position;
                mTestAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mTestAdapter);

        return inflate;
    }




    public CancelOrderDialog.OnClickListener mlistener;

    public void setOnClick(CancelOrderDialog.OnClickListener mlistener) {
        this.mlistener = mlistener;
    }



    public void setData(List<OrderInfoEntity.CancelOrderReasonOptionBean> optionBeanList) {
        // The argument must be an ArrayList, or the cast throws ClassCastException. This replaces
        // the reference rather than copying the items.
        this.mDataLists = (ArrayList<OrderInfoEntity.CancelOrderReasonOptionBean>) optionBeanList;
    }

    @Override
    public void setUiBeforShow() {

    }


    public interface OnClickListener {
        /**
         * Receives the selected reason's content text, which the sure button passes in.
         */
        void onUpdate(String id);
    }
}
