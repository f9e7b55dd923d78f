/*
 * A filter panel that slides in from the right, showing label groups that each hold a list of
 * options. Each option has two flags: sel, the current choice, and lastSel, the last confirmed
 * choice. Confirm copies sel into lastSel and reports the selected option ids as one comma-joined
 * string. Tapping ll rolls sel back to lastSel, and reset clears both flags. Each of these paths
 * walks the adapter's data, refreshes the list and closes the panel.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.LabelSelDialogAdapter;
import com.app.washcar.entity.GoodLabelFilterEntity;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.flyco.animation.BounceEnter.BounceRightEnter;
import com.flyco.animation.SlideExit.SlideRightExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗
 */
public class LabelSelDialog extends BottomBaseDialog<LabelSelDialog> {

    private RecyclerView mRv;

    /**
     * The dialog owns this list and gives it to the adapter; setDataListAndNotify appends into it.
     */
    private ArrayList<GoodLabelFilterEntity.ListBeanX> dataList = new ArrayList<>();
    private LabelSelDialogAdapter mAdapter;

    private onFilterListener listener;

    public void setOnConfirmListener(onFilterListener listener) {
        this.listener = listener;
    }

    public LabelSelDialog(Context context) {
        super(context);
        // The animations are set here so they already apply on the first show.
        showAnim(new BounceRightEnter());
        dismissAnim(new SlideRightExit());
    }

    private View ll;
    @Override
    public View onCreateView() {

        View inflate = getLayoutInflater().inflate(R.layout.dialog_label_sel, null);
        ll = inflate.findViewById(R.id.rv_dialog_label_left);
        // Throws away changes made since the last confirm by restoring each option's sel from
        // lastSel. Groups that are null or have no option list are skipped. No listener is called.
        ll.setOnClickListener(v -> {
            List<GoodLabelFilterEntity.ListBeanX> lb =  mAdapter.getDatas();
            for (GoodLabelFilterEntity.ListBeanX item : lb){
                if (item == null || item.getList() == null){
                    continue;
                }
                List<GoodLabelFilterEntity.ListBeanX.ListBean> lb2 =  item.getList();
                for (GoodLabelFilterEntity.ListBeanX.ListBean item2 : lb2){
                   item2.setSel(item2.isLastSel());
                }
            }
            mAdapter.notifyDataSetChanged();
            dismiss();
        });

        // Clears both flags on every option through reset, tells the listener onReset, then
        // closes.
        inflate.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            reset();
            if (listener != null){
                listener.onReset();
            }
            dismiss();
        });

        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the current choices as confirmed, so a later tap on ll restores them
                // rather than older ones.
                List<GoodLabelFilterEntity.ListBeanX> lb =  mAdapter.getDatas();
                for (GoodLabelFilterEntity.ListBeanX item : lb){
                    if (item == null || item.getList() == null){
                        continue;
                    }
                    List<GoodLabelFilterEntity.ListBeanX.ListBean> lb2 =  item.getList();
                    for (GoodLabelFilterEntity.ListBeanX.ListBean item2 : lb2){
                        item2.setLastSel(item2.isSel());
                    }
                }

                // The id string is built after the commit, from the same sel flags just copied.
                String data = getParentSelData();
                Log.e("yjm", "onClick: "+data );
                if (listener != null){
                   listener.onConfirm(data);
                }
                dismiss();
            }
        });

        mRv = (RecyclerView) inflate.findViewById(R.id.rv_dialog_label_sel);


        // Created only once, around dataList, so groups added before or after the view exists both
        // show up.
        if (mAdapter == null) {
            mAdapter = new LabelSelDialogAdapter(mContext, dataList);
        }
        RecyclerViewUtils.setVerticalLinearLayout(mRv);



        mRv.setAdapter(mAdapter);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {


    }

    /**
     * Appends rather than replaces, so calling it twice keeps the first call's groups as well. A
     * null entity is ignored. Before the adapter exists nothing is notified, and the adapter picks
     * up the list when it is created.
     */
    public void setDataListAndNotify(GoodLabelFilterEntity labelFilterEntity) {
        if(labelFilterEntity == null){
            return;
        }
        List<GoodLabelFilterEntity.ListBeanX> labelBeans = labelFilterEntity.getList();

        dataList.addAll(labelBeans);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }


    }

    public interface onFilterListener {
        void onConfirm(String selData);

        void onReset();
    }

    /**
     * Joins each group's selected ids with commas. Null groups, empty groups and groups with
     * nothing selected are skipped, so there are no empty segments. Example: group A selects ids 3
     * and 5, group B nothing, group C id 9, giving "3,5,9". An empty list gives "".
     */
    private String getParentSelData(){
        StringBuilder sb = new StringBuilder();
        if (mAdapter.getDatas().isEmpty()){
           return "";
        }else {
            for (int i = 0 ;i < mAdapter.getDatas().size();i++){
                if (mAdapter.getDatas().get(i) == null || mAdapter.getDatas().get(i).getList() == null
                    || mAdapter.getDatas().get(i).getList().isEmpty()){
                    continue;
                }
                String ss = getChildSelData(mAdapter.getDatas().get(i).getList());
                if (!TextUtils.isEmpty(ss)){
                    // A comma is added only once sb already has text, so the result never starts
                    // with a comma.
                    if (!TextUtils.isEmpty(sb.toString())){
                        sb.append(",");
                    }
                    sb.append(ss);
                }
            }

        }

        return sb.toString();
    }

    /**
     * Returns the ids of the options whose sel is set, in list order and comma-separated, or ""
     * when none is set.
     */
    private String getChildSelData(List<GoodLabelFilterEntity.ListBeanX.ListBean> childList){
        if (childList == null || childList.isEmpty()){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < childList.size();i++){
            if (childList.get(i).isSel()){
                if (!TextUtils.isEmpty(sb.toString())){
                    sb.append(",");
                }
                sb.append(childList.get(i).getId());
            }
        }

        return sb.toString();

    }

    /**
     * Clears both sel and lastSel, so a later tap on ll restores nothing. It can be called without
     * closing the dialog, and it does nothing before the adapter exists.
     */
    public void reset(){
        if (mAdapter == null || mAdapter.getDatas() == null){
            return;
        }

        List<GoodLabelFilterEntity.ListBeanX> lb =  mAdapter.getDatas();
        for (GoodLabelFilterEntity.ListBeanX item : lb){
            if (item == null || item.getList() == null){
                continue;
            }
            List<GoodLabelFilterEntity.ListBeanX.ListBean> lb2 =  item.getList();
            for (GoodLabelFilterEntity.ListBeanX.ListBean item2 : lb2){
               item2.setSel(false);
               item2.setLastSel(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

}
