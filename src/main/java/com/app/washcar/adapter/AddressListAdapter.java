/*
 * Binds each address entry to a row with the user name, phone, one address line built from
 * province, city, area and street, and a default badge. Taps on the edit button and on the whole
 * row go to the screen through the adapter's child-click listener.
 */
package com.app.washcar.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.washcar.R;
import com.app.washcar.entity.AddressEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressEntity.ListBean, BaseViewHolder> {
    public AddressListAdapter(int layoutResId, @Nullable List<AddressEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity.ListBean item) {
        TextView user_name = helper.getView(R.id.tv_user_name),mobile = helper.getView(R.id.tv_mobile),
                address = helper.getView(R.id.tv_address);
        // Both ids are registered so one child-click handler can tell an edit tap from a row tap
        // by the view id.
        helper.addOnClickListener(R.id.tv_edit_address);
        helper.addOnClickListener(R.id.item_addresslist_item);
        user_name.setText(item.getUsername());
        mobile.setText(item.getMobile());
        // The parts are joined with no separator, so province "A", city "B", area "C" and address
        // "D" show as "ABCD", and a null part shows as the text null.
        address.setText(item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        // In BaseQuickAdapter, setGone(id, true) makes the view visible, so the badge shows only
        // when is_default is 1. Both branches set it because rows are recycled.
        if(item.getIs_default() == 1){
            helper.setGone(R.id.tv_is_default,true);
        }else {
            helper.setGone(R.id.tv_is_default,false);
        }
    }
}
