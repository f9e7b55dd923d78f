/*
 * Shows classification entries as icon-and-name cells that are a fifth of the screen wide. On a
 * tap it passes the chosen classification to FenleiActivity through static fields, then starts
 * that screen with a plain intent. The id and type are written to IndexItem4Fragment's static
 * fields and the title to FenleiActivity's, so they must be set before startActivity, because the
 * intent carries no extras.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.ui.main.FenleiActivity;
import com.app.washcar.ui.main.IndexItem4Fragment;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IndexSortAdapter extends CommonAdapter<ClassifyEntity.ListBean> {

    public IndexSortAdapter(Context context, List<ClassifyEntity.ListBean> datas) {
        super(context, R.layout.item_index_sort, datas);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(ViewHolder holder, final ClassifyEntity.ListBean bean, int position) {
        GlideImageView image = holder.getView(R.id.image_item_index_sort);
        TextView tv1 = holder.getView(R.id.tv_item_index_sort);
        tv1.setText(bean.getName());

        View convertView = holder.getConvertView();
        // Five cells fit across the screen; on a 1080 px wide screen each cell is 216 px.
        convertView.getLayoutParams().width = DisplayUtil.getScreenWidth(mContext) / 5;
        // An entry whose image is the literal text ALL gets the bundled classify-all icon; any
        // other value is loaded as a remote circular image.
        if ("ALL".equals(bean.getImage()))
            image.loadLocalCircleImage(R.mipmap.ic_classify_all);
        else image.loadCircleImage(bean.getImage());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = bean.getName();
                int type = bean.getType();
                // These static fields are shared across the whole process, so the last tapped cell
                // wins. They are written before the activity starts so the new screen can read
                // them.
                IndexItem4Fragment.classification_id = bean.getId();
                IndexItem4Fragment.type = type;
                FenleiActivity.title = name;
                Intent intent = new Intent(mContext, FenleiActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
