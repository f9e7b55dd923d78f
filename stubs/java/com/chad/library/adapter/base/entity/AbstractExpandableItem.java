/** Replacement for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem (2.x is not served by Maven Central): base of expandable items; the app's entity gives the level. */
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
}
