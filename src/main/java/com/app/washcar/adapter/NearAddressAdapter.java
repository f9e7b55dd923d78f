/*
 * Lists nearby points of interest from the AMap search SDK, each row showing the place title and a
 * full address line.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.app.washcar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NearAddressAdapter extends CommonAdapter<PoiItem> {

    public NearAddressAdapter(Context context, List<PoiItem> datas){
        super(context, R.layout.item_near_address, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PoiItem item, int position) {
        TextView tv_build = holder.getView(R.id.tv_build);
        TextView tv_address = holder.getView(R.id.tv_address);

        tv_build.setText(item.getTitle());
        // Province, city, administrative area name and snippet are joined with no separators into
        // one address string.
        tv_address.setText(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
    }

    public void setSelectedPosition(int position){
    }
}
