/** Replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (2.x is not served by Maven Central): the view type of a list item. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
