/*
 * Holds a single cart count, which is 0 when unset.
 */
package com.app.washcar.entity;

public class ShopCarCountEntity {

    private int count;

    public int getCount() {
        return count;
    }
}
