/*
 * Binds each collection entry to a row from its nested model: the name, the description and a
 * centre-cropped picture loaded through GlideImageUtil.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.washcar.R;
import com.app.washcar.entity.Collection1Entity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class Collection1Adapter extends BaseQuickAdapter<Collection1Entity.ListBean, BaseViewHolder> {

    public Collection1Adapter(int layoutResId, @Nullable List<Collection1Entity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection1Entity.ListBean item) {
        // The model is read once and used for every field. An entry whose getModel() is null fails
        // on the next line.
        Collection1Entity.ListBean.ModelBean model = item.getModel();
        String url = model.getImage();
        helper.setText(R.id.item_collection_name,model.getName());
        helper.setText(R.id.item_collection_des,model.getDescription());
        ImageView imageView = helper.getView(R.id.item_collection_img);
        GlideImageUtil.loadCenterCropImage(mContext,url,imageView);
    }
}
