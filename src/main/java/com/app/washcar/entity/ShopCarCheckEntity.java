/*
 * Keeps the selected cart goods and a select-all flag, and turns the selection into a
 * comma-separated string of cart ids.
 */
package com.app.washcar.entity;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 对数据的处理
 */
public class ShopCarCheckEntity {
    /**
     * Stored on its own; nothing here updates it from the list.
     */
    private boolean selAll;
    /**
     * Callers change the selection by editing the list that getList returns, since no other
     * mutator exists.
     */
    private ArrayList<ShopCarEntity.ValidListBean.GoodsBean> list = new ArrayList<>();
    private String ids = "";

    public boolean isSelAll() {
        return selAll;
    }

    public void setSelAll(boolean selAll) {
        this.selAll = selAll;
    }

    public ArrayList<ShopCarEntity.ValidListBean.GoodsBean> getList() {
        return list;
    }

    /**
     * Rebuilt on every call, skipping null entries and adding a comma before every id but the
     * first. For example, ids 3, null, 8 give "3,8".
     */
    public String getIds() {
        StringBuilder sb=new StringBuilder();
        for(ShopCarEntity.ValidListBean.GoodsBean validBean:list){
            if(validBean==null){
                continue;
            }
            if (!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(validBean.getCart_id());
        }
        ids =sb.toString();
        return ids;
    }


}
