/*
 * Callback interface with one method, onLoadMore, that takes nothing and returns nothing.
 */
package com.caltezo.widget.recyclerviewwithfooter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
