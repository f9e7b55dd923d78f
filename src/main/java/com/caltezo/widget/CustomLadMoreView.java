/*
 * Tells the list adapter's load-more footer which layout to inflate, and which view ids in that
 * layout stand for the loading, failed and finished states.
 */
package com.caltezo.widget;

import com.caltezo.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表加载更多的底部样式
 */
public class CustomLadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.base_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
