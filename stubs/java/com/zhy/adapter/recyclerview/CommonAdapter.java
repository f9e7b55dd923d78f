/** Replacement for hongyang's baseAdapter CommonAdapter (not served by Maven Central): a single-layout MultiItemTypeAdapter. */
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
