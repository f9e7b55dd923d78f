/*
 * Holds a list of strings for the given layout but binds nothing, because convert is empty. Every
 * row shows the layout exactly as it was inflated.
 */
package com.app.washcar.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CollectionItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
