/** Replacement for BaseRecyclerViewAdapterHelper 2.x's IExpandable (2.x is not served by Maven Central): the level of an item of an expandable list. */
package com.chad.library.adapter.base.entity;

public interface IExpandable<T> {
    int getLevel();
}
